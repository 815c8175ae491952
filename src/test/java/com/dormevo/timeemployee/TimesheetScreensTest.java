/*
 * Robolectric tests of the time-sheet screens. setUp clears FileProvider's cache, stores employer
 * preferences for company 7, loads employees Ann (u1) and Bob (u2) through SyncStore and
 * TransferTask as a sync would, and sets a purchase; tearDown removes it. Each test saves Time
 * entries through TimeSheetStore and then builds TodayReportActivity, TimesheetActivity,
 * TimesheetDetailActivity, MapsActivity or TimeAddActivity. It reads text by view id, forces list
 * layout at a fixed size so rows exist, and reads exported CSV back from the cache directory
 * through the shared Uri.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.store.SyncStore;
import app.sync.store.TimeSheetStore;
import app.sync.store.TransferTask;
import app.timeemployee.util.AppUtils;
import app.timesheet.EmployeeTimesheetFragment;
import app.timesheet.TimesheetSummaryFragment;
import app.ui2.TimeDateComparator;
import app.ui2.TimeEmployeeComparator;

import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.GooglePurchase;
import com.dormevo.timeemployee.bean.Time;
import com.dormevo.timeemployee.bean.TransferData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimesheetScreensTest {

    private Application app;
    /**
     * Compared with compareTo in the period test, so those checks depend on the date format
     * sorting as text in date order.
     */
    private String today;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the cache root of the first test's app in a static map
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefAccountType", 1)
                .putLong("prefCompanyId", 7L).putString("prefLoginEmail", "boss@example.com")
                .putBoolean("prefTimeFormat", true).commit();
        // Taken once per test, so every entry and expected date in a test uses the same day.
        today = AppUtils.getCurrentDate();
        // the employees come as the sync brings them
        TransferData<Employee> data = new TransferData<>();
        data.setTableName("EMPLOYEE");
        data.setTableVersion(1L);
        data.setAddClientList(Arrays.asList(employee("u1", "Ann", 1), employee("u2", "Bob", 1)));
        SyncStore store = new SyncStore(app);
        // TransferTask applies the add list inside one database transaction.
        store.daoManager.runInTransaction(new TransferTask(store, data));
        // a licence for two employees, bought by the test
        GooglePurchase purchase = new GooglePurchase();
        purchase.setProductId("dormevo.timeemployee.year2");
        purchase.setPurchaseState(1);
        // One day (86,400,000 ms) from now, so the licence is valid for the test.
        purchase.setExpireTimestamp(System.currentTimeMillis() + 86400000L);
        FinanceApp.setPurchases(Collections.singletonList(purchase));
    }

    @After
    public void tearDown() {
        // Clears the static purchase list so it does not leak into other test classes.
        FinanceApp.setPurchases(null);
    }

    private static Employee employee(String uid, String name, int status) {
        Employee employee = new Employee();
        employee.setUid(uid);
        employee.setName(name);
        employee.setStatus(status);
        return employee;
    }

    /**
     * Saves a one-day entry: date1 and date2 are the same date, and working is in minutes, for
     * example 08:00 to 12:30 gives 270. Only the start coordinates are set.
     */
    private Time entry(String uid, String name, String date, String time1, String time2, int working) {
        Time time = new Time();
        time.setEmployeeUid(uid);
        time.setEmployeeName(name);
        time.setDate1(date);
        time.setTime1(time1);
        time.setDate2(date);
        time.setTime2(time2);
        time.setWorking(working);
        time.setStatus(1);
        time.setLatitude1(48.2);
        time.setLongitude1(16.37);
        new TimeSheetStore(app).saveTimeSheet(time);
        return time;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates child rows only after measure and layout. Forcing an exact 720 by
     * 1280 pass lets getChildAt return rows that would otherwise be absent.
     */
    private static RecyclerView list(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
        return recyclerView;
    }

    @Test
    public void todayReportShowsTodaysEntryAndARowForEachEmployeeWithout() {
        entry("u1", "Ann", today, "08:00", "12:30", 270);
        // Yesterday's 480 minutes must not count: 4.5 h is today's 270 minutes alone.
        entry("u1", "Ann", AppUtils.addDaysToDate(today, -1), "08:00", "16:00", 480);
        TodayReportActivity activity = Robolectric.buildActivity(TodayReportActivity.class).setup().get();

        View root = activity.findViewById(R.id.container);
        assertEquals("4.5 h", text(root, R.id.tvHour));
        RecyclerView recyclerView = list(root);
        // One row for Ann's entry and one for Bob, who has none today.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        View ann = recyclerView.getChildAt(0);
        assertEquals("Ann", text(ann, R.id.tvName));
        assertEquals("08:00 - 12:30", text(ann, R.id.tvDurationTime));
        View bob = recyclerView.getChildAt(1);
        assertEquals("Bob", text(bob, R.id.tvName));
        // A row without an entry hides both its time range and its map icon.
        assertEquals(View.GONE, bob.findViewById(R.id.tvDurationTime).getVisibility());
        assertEquals(View.GONE, bob.findViewById(R.id.ivMap).getVisibility());

        // the map icon opens the route of the entry
        ann.findViewById(R.id.ivMap).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("action_type", 0));
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        assertEquals(11, maps.actionType);
        // Two points: the entry's start, with the saved latitude and Ann's name, and a second
        // point with latitude 0 because the entry sets only start coordinates.
        assertEquals(2, maps.beanList.size());
        assertEquals(48.2, maps.beanList.get(0).getLatitude(), 1e-9);
        assertEquals("Ann", maps.beanList.get(0).getName());
        assertEquals(0d, maps.beanList.get(1).getLatitude(), 0d);

        // a tap on the row edits the entry
        ann.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeAddActivity.class.getName(), intent.getComponent().getClassName());
        // Action 2 is the same action the edit step of the time-screen test passes with the bean.
        assertEquals(2, intent.getIntExtra("action_type", 0));
    }

    @Test
    public void entriesWithoutDateNameOrTimeSortTheSameBothWays() {
        Time none = new Time();
        Time timed = new Time();
        timed.setDate1(today);
        timed.setEmployeeName("Ann");
        Time untimed = new Time();
        untimed.setDate1(today);
        untimed.setEmployeeName("Ann");
        timed.setTime1("08:00");
        TimeDateComparator byDate = new TimeDateComparator();
        TimeEmployeeComparator byName = new TimeEmployeeComparator();
        // Empty entries compare equal under both comparators, which must not throw on null fields.
        assertEquals(0, byDate.compare(none, new Time()));
        assertEquals(0, byName.compare(none, new Time()));
        // With equal date and name, an entry without time1 sorts before one with it. Both orders
        // are checked, so each comparator returns exactly -1 and 1.
        assertEquals(-1, byDate.compare(untimed, timed));
        assertEquals(1, byDate.compare(timed, untimed));
        assertEquals(-1, byName.compare(untimed, timed));
        assertEquals(1, byName.compare(timed, untimed));
    }

    @Test
    public void todayReportWithMoreWorkingEmployeesThanLicencesOpensTheLicenceScreen() {
        // With no purchase, the two employees exceed the licences, so home starts PurchaseActivity
        // and finishes.
        FinanceApp.setPurchases(null);
        TodayReportActivity activity = Robolectric.buildActivity(TodayReportActivity.class).setup().get();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private TimesheetSummaryFragment primaryPage(TimesheetActivity activity) {
        // The idle lets the pager attach its fragment before the activity's fragment field is
        // read.
        ShadowLooper.idleMainLooper();
        return activity.fragment;
    }

    @Test
    public void periodPageListsEachEmployeesTotalAndNextPageMovesThePeriod() {
        entry("u1", "Ann", today, "08:00", "12:30", 270);
        entry("u1", "Ann", today, "13:00", "14:00", 60);
        // Ann has 270 + 60 = 330 min (5.5 h), Bob 60 min (1 h), so the period total is 6.5 h.
        entry("u2", "Bob", today, "09:00", "10:00", 60);
        TimesheetActivity activity = Robolectric.buildActivity(TimesheetActivity.class).setup().get();

        TimesheetSummaryFragment page = primaryPage(activity);
        // The first page's period must contain today.
        assertTrue(page.startDate.compareTo(today) <= 0 && page.endDate.compareTo(today) >= 0);
        View root = page.getView();
        assertEquals("6.5 h", text(root, R.id.tvHour));
        RecyclerView recyclerView = list(root);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertEquals("Ann", text(recyclerView.getChildAt(0), R.id.tvName));
        assertEquals("5.5 h", text(recyclerView.getChildAt(0), R.id.tvHour));
        assertEquals("Bob", text(recyclerView.getChildAt(1), R.id.tvName));
        assertEquals("1 h", text(recyclerView.getChildAt(1), R.id.tvHour));

        shadowOf(activity).clickMenuItem(R.id.menuNext);
        TimesheetSummaryFragment next = primaryPage(activity);
        assertEquals(1, next.pagePosition);
        assertTrue(next.startDate.compareTo(page.endDate) > 0);
        // root still belongs to the first page, so its period label can be compared with the new
        // page's.
        assertNotEquals(text(root, R.id.tvPeriod), text(next.getView(), R.id.tvPeriod));
        // No entries fall in the next period, so it shows 0 h.
        assertEquals("0 h", text(next.getView(), R.id.tvHour));
    }

    /**
     * Export starts a chooser wrapping ACTION_SEND with a text/csv stream Uri under the app's
     * FileProvider authority. The file is read from the cache directory by the Uri's last path
     * segment, so it must sit directly in that directory.
     */
    private String sharedCsv(android.app.Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dormevo.timeemployee.provider", uri.getAuthority());
        File file = new File(app.getCacheDir(), uri.getLastPathSegment());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exportOfAllEmployeesWritesTheirRowsAndTotalsAndSharesTheFile() throws Exception {
        entry("u1", "Ann", today, "08:00", "12:30", 270);
        entry("u2", "Bob", today, "09:00", "10:00", 60);
        TimesheetActivity activity = Robolectric.buildActivity(TimesheetActivity.class).setup().get();
        primaryPage(activity);

        shadowOf(activity).clickMenuItem(R.id.menuExport);
        String csv = sharedCsv(activity);
        // The file starts with a UTF-8 byte order mark.
        assertTrue(csv.startsWith("\uFEFF"));
        assertTrue(csv.contains("\"Date\",\"Time in\",\"Time out\",\"Hours\",\"Note\"\n"));
        // Each employee's rows are followed by a total row with the name and hours; 270 min shows
        // as 4.5. An empty note ends the row with a bare comma.
        assertTrue(csv.contains("\"" + today + "\",\"08:00\",\"12:30\",\"4.5\",\n\"Ann\",\"\",\"\",\"4.5\"\n"));
        assertTrue(csv.contains("\"" + today + "\",\"09:00\",\"10:00\",\"1\",\n\"Bob\",\"\",\"\",\"1\"\n"));
    }

    @Test
    public void tappedEmployeeOpensTheirTimesheetWhichExportsTheirRows() throws Exception {
        entry("u2", "Bob", today, "09:00", "10:00", 60);
        ActivityController<TimesheetActivity> controller = Robolectric.buildActivity(TimesheetActivity.class).setup();
        // an entry made while the screen was away: the tap follows the new list
        entry("u1", "Ann", today, "08:00", "12:30", 270);
        // pause and resume make the screen reload, so the list now includes Ann, who sorts first
        // and moves Bob to row 1.
        TimesheetActivity activity = controller.pause().resume().get();
        RecyclerView recyclerView = list(primaryPage(activity).getView());
        View bobRow = recyclerView.getChildAt(1);
        long now = android.os.SystemClock.uptimeMillis();
        // A real down and up 10 px inside Bob's row go through the list's own touch handling,
        // which performClick would bypass.
        float x = bobRow.getLeft() + 10, y = bobRow.getTop() + 10;
        recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimesheetDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tap must start only one screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        TimesheetDetailActivity detail = Robolectric.buildActivity(TimesheetDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Bob", detail.getTitle().toString());
        EmployeeTimesheetFragment page = detail.fragment;
        // a date header, then the entry
        assertEquals(2, list(page.getView()).getAdapter().getItemCount());
        assertEquals("1 h", text(page.getView(), R.id.tvHour));

        shadowOf(detail).clickMenuItem(R.id.menuExport);
        String csv = sharedCsv(detail);
        // Bob's export has a title line, his entry and a total row, and nothing from Ann.
        assertTrue(csv.contains("\"Time sheet of Bob\""));
        assertTrue(csv.contains("\"" + today + "\",\"09:00\",\"10:00\",\"1\""));
        assertTrue(csv.contains("\"\",\"\",\"Total\",\"1\""));
        assertFalse(csv.contains("Ann") || csv.contains("08:00"));
    }

    /**
     * The click opens a TimePickerDialog. The time is set and confirmed, and the idle lets the
     * choice reach the screen.
     */
    private void pickTime(TimeAddActivity activity, int viewId, int hour, int minute) {
        activity.findViewById(viewId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private List<Time> times() {
        // listTimeSheets takes a SQL where clause; u2 is Bob.
        return new TimeSheetStore(app).listTimeSheets("employeeUid='u2'");
    }

    @Test
    public void entryAddedEditedAndDeletedThroughTheTimeScreen() {
        // Action 1 with employeeShow adds a new entry and shows the employee picker.
        Intent intent = new Intent(app, TimeAddActivity.class).putExtra("action_type", 1)
                .putExtra("employeeShow", true);
        TimeAddActivity add = Robolectric.buildActivity(TimeAddActivity.class, intent).setup().get();
        // Position 1, which the assertions below expect to be Bob.
        add.employeeSpinner.setSelection(1);
        pickTime(add, R.id.tvTime1, 22, 0);
        // 22:00 to 06:30 crosses midnight: 8 h 30 min, that is 510 min, ending the next day.
        pickTime(add, R.id.tvTime2, 6, 30);
        shadowOf(add).clickMenuItem(R.id.menuSave);
        assertTrue(add.isFinishing());
        List<Time> list = times();
        assertEquals(1, list.size());
        Time time = list.get(0);
        assertEquals("Bob", time.getEmployeeName());
        assertEquals(today, time.getDate1());
        // the time out before the time in ends the next day
        assertEquals(AppUtils.addDaysToDate(today, 1), time.getDate2());
        assertEquals(510, time.getWorking());

        // Passing the saved bean with action 2 opens it for editing, and the employee picker stays
        // hidden.
        intent = new Intent(app, TimeAddActivity.class).putExtra("action_type", 2).putExtra("bean", time);
        TimeAddActivity edit = Robolectric.buildActivity(TimeAddActivity.class, intent).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.layoutEmployee).getVisibility());
        // With 22:00 to 23:00 the entry no longer crosses midnight, so date2 returns to today and
        // working becomes 60.
        pickTime(edit, R.id.tvTime2, 23, 0);
        shadowOf(edit).clickMenuItem(R.id.menuSave);
        list = times();
        assertEquals(1, list.size());
        assertEquals(today, list.get(0).getDate2());
        assertEquals(60, list.get(0).getWorking());

        // A new screen is built from the same edit intent; delete asks for confirmation before
        // removing the entry.
        TimeAddActivity delete = Robolectric.buildActivity(TimeAddActivity.class, intent).setup().get();
        shadowOf(delete).clickMenuItem(R.id.menuDelete);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(delete.isFinishing());
        assertTrue(times().isEmpty());
    }
}
