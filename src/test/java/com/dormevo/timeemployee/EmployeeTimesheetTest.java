/*
 * Checks that the employee time sheet lists only the signed-in employee's entries and offers
 * editing only when the edit setting allows it. setUp signs in as e1 and stores one closed entry
 * each for e1 and for another employee, so the filtering can be seen. open writes the edit setting
 * before building the activity, so it is in place when the screen creates its menu and list. Rows
 * are tapped only after list() forces a layout, and the started intent is read from the shadow
 * instead of being launched.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;
import app.timesheet.TimesheetEmployeeFragment;

import com.dormevo.timeemployee.bean.Time;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployeeTimesheetTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefAccountType", 2)
                .putString("prefEmployeeUid", "e1").putString("prefEmployeeName", "Ann").commit();
        TimeSheetStore store = new TimeSheetStore(app);
        // The two entries have different working minutes, 90 and 300, so they can be told apart;
        // only the e1 entry should be listed.
        store.saveTimeSheet(entry("e1", "Ann", 90));
        store.saveTimeSheet(entry("e2", "Bob", 300));
    }

    private Time entry(String uid, String name, int minutes) {
        Time t = new Time();
        t.setEmployeeUid(uid);
        t.setEmployeeName(name);
        t.setDate1(AppUtils.getCurrentDate());
        t.setDate2(AppUtils.getCurrentDate());
        // The working minutes are set directly and are not worked out from these two times.
        t.setTime1("08:00");
        t.setTime2("09:30");
        t.setWorking(minutes);
        // Status 1 stores each entry as closed.
        t.setStatus(1);
        return t;
    }

    private TimesheetEmployeeActivity open(boolean updateAllowed) {
        // commit writes synchronously, so the setting is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("prefEmployeeUpdateTime", updateAllowed).commit();
        TimesheetEmployeeActivity activity = Robolectric.buildActivity(TimesheetEmployeeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(TimesheetEmployeeActivity activity) {
        RecyclerView rv = activity.fragment.recyclerView;
        // measure and layout give the list a size so it binds its first rows; without them
        // findViewHolderForAdapterPosition finds nothing.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void listsOnlyOwnEntriesAndHidesEditingUnlessAllowed() {
        TimesheetEmployeeActivity activity = open(false);
        TimesheetEmployeeFragment fragment = activity.fragment;
        // one date header and this employee's one entry
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(1, fragment.times.size());
        assertEquals("e1", fragment.times.get(0).getEmployeeUid());

        Menu menu = activity.toolbar.getMenu();
        // With editing off, the add item is hidden from the toolbar.
        assertFalse(menu.findItem(R.id.menuAdd).isVisible());
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        // With editing off, tapping the row starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editsOwnEntryWhenAllowed() {
        TimesheetEmployeeActivity activity = open(true);
        assertTrue(activity.toolbar.getMenu().findItem(R.id.menuAdd).isVisible());
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeAddActivity.class.getName(), started.getComponent().getClassName());
        // The tapped entry travels as a parcelable extra under the key "bean".
        assertEquals("e1", ((Time) started.getParcelableExtra("bean")).getEmployeeUid());
    }
}
