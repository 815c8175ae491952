/*
 * Robolectric tests of the local data layer: TimeSheetStore, the schedule and location
 * repositories with their insert, update and delete tasks, CompanyPrefsStore and SyncStore, all on
 * the database from DatabaseProvider. setUp stores company id 7 and an employee in the default
 * preferences, and saved rows are expected to carry that company id. Each write is checked against
 * TABLE_VERSION, which holds a table's latest version, and TABLE_DELETE_VERSION, which records
 * deleted uids. tick moves the Robolectric clock between writes so that later versions are
 * strictly larger, which several assertions rely on.
 */
package app.sync.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import app.db.dao.DatabaseProvider;
import app.ui2.AccountPrefs;
import app.ui2.CompanyPrefsStore;

import com.dormevo.timeemployee.bean.CompanyPreference;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;
import com.dormevo.timeemployee.bean.Time;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Company id 7 is the value the tests later expect in each row's companyId.
        prefs.edit().putLong("prefCompanyId", 7L).putString("prefEmployeeUid", "e1")
                .putString("prefEmployeeName", "Ann").commit();
    }

    private SQLiteDatabase db() {
        return DatabaseProvider.getInstance().getDatabase();
    }

    /**
     * Returns the first column of the first row, or -1 when the query finds no row, so a table
     * with no TABLE_VERSION row reads as -1.
     */
    private long longValue(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        long value = c.moveToFirst() ? c.getLong(0) : -1;
        c.close();
        return value;
    }

    private long tableVersion(String table) {
        return longValue("select updateVersion from TABLE_VERSION where tableName=?", table);
    }

    private long deleteVersion(String table, String uid) {
        return longValue("select updateVersion from TABLE_DELETE_VERSION where tableName=? and uid=?", table, uid);
    }

    private void tick() {
        // Five seconds of simulated clock between writes keeps an update's version apart from the
        // delete that follows it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    @Test
    public void timeEntrySavedListedUpdatedAndDeleted() {
        TimeSheetStore store = new TimeSheetStore(app);
        // Fresh preferences hold no sync-needed flag, so this starts false.
        assertFalse(new AccountPrefs(app).isSyncNeeded());
        Time time = new Time();
        time.setEmployeeUid("e1");
        time.setEmployeeName("Ann");
        time.setDate1("2026-03-02");
        time.setTime1("22:00");
        time.setStatus(0);
        store.saveTimeSheet(time);
        assertNotNull(time.getUid());
        // a write through a repository marks the sync as needed
        assertTrue(new AccountPrefs(app).isSyncNeeded());

        Time other = new Time();
        other.setEmployeeUid("e2");
        other.setDate1("2026-03-09");
        other.setTime1("08:00");
        // This entry's date falls outside the week queried next, so the week's list holds only the
        // first entry.
        store.saveTimeSheet(other);

        // The argument is a SQL where clause passed as is.
        List<Time> period = store.listTimeSheets("date1>='2026-03-01' and date1<='2026-03-07'");
        assertEquals(1, period.size());
        assertEquals(time.getUid(), period.get(0).getUid());
        // The store filled in the company id from the preferences seeded in setUp.
        assertEquals(7L, period.get(0).getCompanyId());
        assertEquals(1, store.listTimeSheets("employeeUid='e2'").size());
        // While the first entry is open (status 0, no end time), getLastTime returns it.
        assertEquals(time.getUid(), store.getLastTime().getUid());

        tick();
        time.setDate2("2026-03-03");
        time.setTime2("06:00");
        // 480 minutes matches 22:00 to 06:00 the next day.
        time.setWorking(480);
        time.setStatus(1);
        store.updateTimeSheet(time);
        Time stored = store.listTimeSheets("employeeUid='e1'").get(0);
        assertEquals("06:00", stored.getTime2());
        assertEquals(480, stored.getWorking());
        // Once the entry has status 1 and an end time, getLastTime finds nothing.
        assertNull(store.getLastTime());
        // The update stamps the row's version and raises the table version to that same value.
        assertEquals(time.getUpdateVersion(), tableVersion("TIMESHEET"));

        tick();
        // Deletes run as a task inside a transaction, like the inserts and updates.
        store.daoManager.runInTransaction(new TimeSheetDeleteTask(store, time));
        assertEquals(0, store.listTimeSheets("employeeUid='e1'").size());
        long deleted = deleteVersion("TIMESHEET", time.getUid());
        // The delete's version is later than the update's because of the tick above.
        assertTrue(deleted > time.getUpdateVersion());
        assertEquals(deleted, tableVersion("TIMESHEET"));
    }

    @Test
    public void scheduleAddedEditedAndDeletedThroughTasks() {
        ScheduleRepository repository = new ScheduleRepository(app);
        Schedule schedule = new Schedule();
        schedule.setEmployeeUid("e1");
        schedule.setDate1("2026-03-02");
        schedule.setTime1("09:00");
        schedule.setDate2("2026-03-02");
        schedule.setTime2("17:00");
        repository.daoManager.runInTransaction(new ScheduleInsertTask(repository, schedule));
        List<Schedule> list = repository.getSchedules("date1>='2026-03-01' and date1<='2026-03-07'");
        assertEquals(1, list.size());
        assertEquals(7L, list.get(0).getCompanyId());

        tick();
        schedule.setTime2("18:00");
        repository.daoManager.runInTransaction(new ScheduleUpdateTask(repository, schedule));
        // A null filter lists every schedule.
        assertEquals("18:00", repository.getSchedules(null).get(0).getTime2());
        assertEquals(schedule.getUpdateVersion(), tableVersion("SCHEDULE"));

        tick();
        repository.daoManager.runInTransaction(new ScheduleDeleteTask(repository, schedule));
        assertEquals(0, repository.getSchedules(null).size());
        // The delete record and the table version get the same value.
        assertEquals(tableVersion("SCHEDULE"), deleteVersion("SCHEDULE", schedule.getUid()));
        assertTrue(tableVersion("SCHEDULE") > schedule.getUpdateVersion());
    }

    @Test
    public void locationAddedEditedAndDeletedThroughTasks() {
        LocationRepository repository = new LocationRepository(app);
        Location office = new Location();
        office.setName("Office");
        office.setAddress("1 Main St");
        office.setLatitude(52.5);
        office.setLongitude(13.4);
        Location depot = new Location();
        depot.setName("Depot");
        repository.daoManager.runInTransaction(new LocationInsertTask(repository, office));
        repository.daoManager.runInTransaction(new LocationInsertTask(repository, depot));
        List<Location> list = repository.getLocations();
        assertEquals(2, list.size());
        // ordered by name
        assertEquals("Depot", list.get(0).getName());
        // Index 1 is the office, because "Depot" sorts before "Office".
        assertEquals(13.4, list.get(1).getLongitude(), 0.0);
        assertEquals(7L, list.get(1).getCompanyId());

        tick();
        office.setAddress("2 Main St");
        repository.daoManager.runInTransaction(new LocationUpdateTask(repository, office));
        // The update changed the row in place rather than adding a second one.
        assertEquals("2 Main St", repository.getLocations().get(1).getAddress());
        assertEquals(office.getUpdateVersion(), tableVersion("LOCATION"));

        tick();
        repository.daoManager.runInTransaction(new LocationDeleteTask(repository, office));
        list = repository.getLocations();
        assertEquals(1, list.size());
        assertEquals("Depot", list.get(0).getName());
        assertEquals(tableVersion("LOCATION"), deleteVersion("LOCATION", office.getUid()));
    }

    @Test
    public void companyPreferenceSavedTwiceUnderOneKey() {
        CompanyPrefsStore store = new CompanyPrefsStore(app);
        prefs.edit().putString("prefDateFormat", "dd/MM/yyyy").commit();
        // Copies the preference's current value into COMPANY_PREFERENCE.
        store.syncPreference("prefDateFormat");
        tick();
        prefs.edit().putString("prefDateFormat", "MM/dd/yyyy").commit();
        store.syncPreference("prefDateFormat");

        Cursor c = db().rawQuery("select keyValue, type, uid, companyId, updateVersion from COMPANY_PREFERENCE"
                + " where keyName=?", new String[]{"prefDateFormat"});
        // The second save replaced the first row for this key rather than adding another.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("MM/dd/yyyy", c.getString(0));
        // The type is stored as the value's simple class name.
        assertEquals("String", c.getString(1));
        // The uid is the company id followed by the key name: 7 and "prefDateFormat" give
        // "7prefDateFormat".
        assertEquals("7prefDateFormat", c.getString(2));
        assertEquals(7L, c.getLong(3));
        assertEquals(c.getLong(4), tableVersion("COMPANY_PREFERENCE"));
        c.close();

        // a long preference comes back from the company's copy
        CompanyPreference channel = new CompanyPreference();
        channel.setKeyName("prefAlarmChannelId");
        channel.setKeyValue("3");
        // "Long" tells restorePreferences to store the text "3" as a long.
        channel.setType(Long.class.getSimpleName());
        store.restorePreferences(Collections.singletonList(channel));
        assertEquals(3L, prefs.getLong("prefAlarmChannelId", 0));
    }

    @Test
    public void clearAllTablesEmptiesTablesWithoutRecordingDeletes() {
        TimeSheetStore timeStore = new TimeSheetStore(app);
        Time time = new Time();
        time.setEmployeeUid("e1");
        time.setDate1("2026-03-02");
        timeStore.saveTimeSheet(time);
        LocationRepository locations = new LocationRepository(app);
        Location location = new Location();
        location.setName("Office");
        locations.daoManager.runInTransaction(new LocationInsertTask(locations, location));
        // A delete record is added by hand so the test can see it removed.
        db().execSQL("insert into TABLE_DELETE_VERSION (tableName, uid, updateVersion) values (?,?,?)",
                new Object[]{"SCHEDULE", "s1", 5L});
        // Reset after the setup writes, so the check at the end shows whether clearAllTables
        // itself raised the flag.
        prefs.edit().putBoolean("prefSyncNeed", false).commit();

        new SyncStore(app).clearAllTables();

        for (String table : DatabaseProvider.versionedTables) {
            assertEquals(0L, longValue("select count(*) from " + table));
            // The version reads 0 rather than the -1 longValue gives when there is no row, so a
            // version row with value 0 remains.
            assertEquals(0L, tableVersion(table));
        }
        assertEquals(0L, longValue("select count(*) from TABLE_DELETE_VERSION"));
        // the sync's own writes do not ask for another sync
        assertFalse(new AccountPrefs(app).isSyncNeeded());
    }
}
