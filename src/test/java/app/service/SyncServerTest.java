/*
 * Robolectric tests that sign this phone in through LoginCallback, run SyncAdapter.onPerformSync
 * directly and read the result from the local "broadcastSync" broadcast. A second HttpService
 * posts straight to the sync endpoints as another phone, writing rows and reading back what this
 * phone sent. One CompanyServer serves the whole class, so each test signs in with a new email
 * from a static counter to keep its company's data apart from the other test's. The receiver in
 * setUp stores the last intent in broadcast, which manualSync clears before each run.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.db.dao.DatabaseProvider;
import app.settings.HttpService;
import app.sync.store.LocationDeleteTask;
import app.sync.store.LocationInsertTask;
import app.sync.store.LocationRepository;
import app.sync.store.ScheduleInsertTask;
import app.sync.store.ScheduleRepository;
import app.sync.store.ScheduleUpdateTask;
import app.sync.store.TimeSheetStore;
import app.timeemployee.LoginCallback;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.SplashActivity;
import com.dormevo.timeemployee.bean.Account;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;
import com.dormevo.timeemployee.bean.Time;
import com.dormevo.timeemployee.bean.TransferData;
import com.dormevo.timeemployee.bean.TransferVersion;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.CompanyServer;

/**
 * Sign-in and two-way sync against the company server stand-in; a second HttpService is another
 * phone of the same company.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServerTest {

    /**
     * Base of the account and employee service actions posted to by the helpers and tests.
     */
    static final String API = "https://api.backend.example/employeetime/";
    /**
     * Base of the sync actions, synchronise.action and fetchTableVersion.action.
     */
    static final String SYNC = "https://sync.example/employeetime/syncDataV2Service/";
    /**
     * Static so a single server is started before the first test and stopped after the last.
     */
    static CompanyServer server;
    static int emailCount;
    final Gson gson = new Gson();
    Application app;
    SharedPreferences prefs;
    /**
     * Written by the receiver on the main looper; null after manualSync clears it until a new
     * "broadcastSync" intent arrives.
     */
    Intent broadcast;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CompanyServer(0);
        // Set once, before any test runs, to the address the server reports.
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Done in every test because each test gets its own application instance.
        DatabaseProvider.initializeInstance(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The receiver is registered against this test's application, so it only sees broadcasts
        // sent during this test.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast = intent;
            }
        }, new IntentFilter("broadcastSync"));
    }

    /** Signs this phone in as the splash screen does. */
    String signIn(String email) {
        // Clears every preference so a sign-in from an earlier test leaves no email or company
        // behind.
        prefs.edit().clear().commit();
        Account account = new Account();
        account.setEmail(email);
        account.setUserName(email.substring(0, email.indexOf('@')));
        LoginCallback login = new LoginCallback(Robolectric.buildActivity(SplashActivity.class).create().get(), account);
        // Runs the sign-in on the test thread; the tests treat a status of "1" as a successful
        // login.
        login.runTask();
        return login.status;
    }

    /** Signs another phone in with its own cookie jar. */
    HttpService otherPhone(String email) throws Exception {
        // A new HttpService rather than HttpService.instance, so this phone's session is separate
        // from the one the app uses.
        HttpService phone = new HttpService();
        Account account = new Account();
        account.setEmail(email);
        account.setAndroidId("other");
        // The body is a JSON object with the account under the key "account"; the reply is not
        // read.
        phone.postJson(API + "accountService/login.action", gson.toJson(Collections.singletonMap("account", account)));
        return phone;
    }

    /** A manual sync as the sync manager runs it; returns the status that it broadcasts. */
    String manualSync() {
        Bundle extras = new Bundle();
        // Marks the run as a manual sync, the kind this helper simulates.
        extras.putInt("syncType", 3);
        broadcast = null;
        // Uses the email stored at sign-in, or "" when none is stored.
        android.accounts.Account account = AppUtils.getOrCreateAccount(app, prefs.getString("prefLoginEmail", ""));
        new SyncAdapter(app, true).onPerformSync(account, extras, "com.dormevo.timeemployee.provider", null, new SyncResult());
        // Local broadcasts are delivered through the main looper, so it must be run before
        // broadcast is read; if no broadcast was sent, the next line throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return broadcast.getStringExtra("syncServerStatus");
    }

    <T> TransferData<T> synchronise(HttpService phone, String table, List<T> rows, List<String> addUids) throws Exception {
        TransferData<T> data = new TransferData<>();
        data.setTableName(table);
        data.setUpdateServerList(rows);
        data.setAddUidList(addUids);
        String reply = phone.postJson(SYNC + "synchronise.action", gson.toJson(Collections.singletonMap("transferData", data)));
        return gson.fromJson(reply, new TransferTypes().getTransferType(table));
    }

    long count(String table, String uid) {
        // Counts local rows in the given table with that uid.
        return DatabaseUtils.queryNumEntries(DatabaseProvider.getInstance().getDatabase(), table, "uid=?", new String[]{uid});
    }

    Time time(String uid, String name, String clockIn) {
        Time time = new Time();
        time.setUid(uid);
        time.setEmployeeName(name);
        time.setDate1("2026-12-14");
        time.setTime1(clockIn);
        // Stamped with the current time so the row carries a fresh update version.
        time.setUpdateVersion(System.currentTimeMillis());
        return time;
    }

    @Test
    public void syncSendsLocalChangesAndBringsDownOtherPhonesRows() throws Exception {
        String email = "boss" + (++emailCount) + "@example.com";
        assertEquals("1", signIn(email));
        ScheduleRepository schedules = new ScheduleRepository(app);
        Schedule schedule = new Schedule();
        schedule.setEmployeeName("Ann");
        schedule.setDate1("2026-12-14");
        schedule.setTime1("09:00");
        // The insert goes through a task in a transaction, as the app writes; the schedule object
        // keeps the uid it is given, which the sync and the last lookup use.
        schedules.daoManager.runInTransaction(new ScheduleInsertTask(schedules, schedule));
        LocationRepository locations = new LocationRepository(app);
        Location office = new Location();
        office.setName("Office");
        locations.daoManager.runInTransaction(new LocationInsertTask(locations, office));
        // The first sync uploads the schedule and the office, so the server knows both before they
        // change.
        assertEquals("1", manualSync());

        // another phone of the company adds a time entry and a location
        HttpService other = otherPhone(email);
        Location site = new Location();
        // A fixed uid lets the count below find the row once it has synced down.
        site.setUid("site");
        site.setName("Site");
        site.setUpdateVersion(System.currentTimeMillis());
        synchronise(other, "TIMESHEET", Collections.singletonList(time("bob", "Bob", "08:00")), null);
        synchronise(other, "LOCATION", Collections.singletonList(site), null);

        // this phone adds a time entry, moves the schedule and deletes the office
        Time mine = time(null, "Ann", "09:05");
        // No uid is set on this entry; saveTimeSheet gives it one, which is then looked up on the
        // server.
        new TimeSheetStore(app).saveTimeSheet(mine);
        schedule.setTime1("10:00");
        schedules.daoManager.runInTransaction(new ScheduleUpdateTask(schedules, schedule));
        // A delete through the repository records a delete version for the office's uid, which the
        // next sync sends up.
        locations.daoManager.runInTransaction(new LocationDeleteTask(locations, office));
        assertEquals("1", manualSync());
        // a sync with nothing new on either side tells no other phone to sync
        int sent = server.messages.size();
        manualSync();
        assertEquals(sent, server.messages.size());

        // The rows the other phone wrote were brought down into the local tables.
        assertEquals(1, count("TIMESHEET", "bob"));
        assertEquals(1, count("LOCATION", "site"));
        TransferVersion asked = new TransferVersion();
        // Asking from version 0 makes the server report every version it has for these two tables.
        asked.setTableVersionMap(Map.of("TIMESHEET", 0L, "LOCATION", 0L));
        TransferVersion seen = gson.fromJson(other.postJson(SYNC + "fetchTableVersion.action",
                gson.toJson(Collections.singletonMap("transferVersion", asked))), TransferVersion.class);
        assertTrue(seen.getUpdateVersionMap().get("TIMESHEET").containsKey(mine.getUid()));
        // The office appears in the delete map, so the delete reached the server.
        assertTrue(seen.getDeleteVersionMap().get("LOCATION").containsKey(office.getUid()));
        // Asking for the schedule's uid in addUidList returns it in addClientList with the time
        // moved on this phone.
        TransferData<Schedule> moved = synchronise(other, "SCHEDULE", null, Collections.singletonList(schedule.getUid()));
        assertEquals("10:00", moved.getAddClientList().get(0).getTime1());
    }

    @Test
    public void expiredSessionLogsInAgainOnceAndArchivedEmployeeStaysOut() throws Exception {
        String boss = "boss" + (++emailCount) + "@example.com";
        assertEquals("1", signIn(boss));
        // a new process has no session cookie
        HttpService.instance = new HttpService();
        assertEquals("1", manualSync());

        Employee ann = new Employee();
        ann.setName("Ann");
        ann.setEmail("ann" + emailCount + "@example.com");
        assertEquals("1", new EmployeeService().addEmployee(ann).get("serviceStatus"));
        // The first employee listed is taken to be the one just added.
        List<Employee> employees = (List<Employee>) new EmployeeService().fetchEmployees().get("serviceData");
        // Keeps the boss's session before this process switches to the employee.
        HttpService bossPhone = HttpService.instance;
        HttpService.instance = new HttpService();
        assertEquals("1", signIn(ann.getEmail()));
        ann.setUid(employees.get(0).getUid());
        // The boss archives the employee through the saved session, while the phone stays signed
        // in as the employee.
        bossPhone.postJson(API + "employeeService/archive.action", gson.toJson(Collections.singletonMap("employee", ann)));
        // The archived employee's sync reports "10" rather than the "1" of a successful run.
        assertEquals("10", manualSync());
    }
}
