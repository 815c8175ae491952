/*
 * Checks that a shift stored for the signed-in employee shows in the schedule list and that
 * tapping it opens a detail screen with its time, location name, notes and date. The location and
 * the shift are written straight through their repositories inside DAO transactions before the
 * list activity is built, so the list loads them during setup. The intent that the tap starts is
 * taken from the shadow and used to build the detail activity, which is how the shift travels
 * between the two screens.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.store.LocationInsertTask;
import app.sync.store.LocationRepository;
import app.sync.store.ScheduleInsertTask;
import app.sync.store.ScheduleRepository;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployeeScheduleTest {

    @Test
    public void detailShowsTheShiftTapped() {
        Application app = RuntimeEnvironment.getApplication();
        // The employee uid ties the shift to this account; with prefTimeFormat true, the detail is
        // expected to show 09:00 - 17:00.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefAccountType", 2)
                .putString("prefEmployeeUid", "e1").putString("prefEmployeeName", "Ann")
                .putBoolean("prefTimeFormat", true).commit();
        LocationRepository locations = new LocationRepository(app);
        Location shop = new Location();
        shop.setUid("l1");
        shop.setName("Main shop");
        // The uid l1 is what the shift references below, which lets the detail show the location's
        // name.
        locations.daoManager.runInTransaction(new LocationInsertTask(locations, shop));
        ScheduleRepository schedules = new ScheduleRepository(app);
        Schedule shift = new Schedule();
        shift.setEmployeeUid("e1");
        shift.setEmployeeName("Ann");
        shift.setLocationUid("l1");
        // Dated today so the shift is in the list loaded on open, as the row lookup below assumes.
        shift.setDate1(AppUtils.getCurrentDate());
        shift.setDate2(AppUtils.getCurrentDate());
        shift.setTime1("09:00");
        shift.setTime2("17:00");
        shift.setNotes("Stock count");
        schedules.daoManager.runInTransaction(new ScheduleInsertTask(schedules, shift));

        ScheduleEmployeeActivity host = Robolectric.buildActivity(ScheduleEmployeeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = host.findViewById(R.id.recyclerView);
        // Robolectric does not lay views out by itself; without measure and layout no view holder
        // exists and the lookup below returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // row 0 is the date header, row 1 the shift
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        // The tap only records this intent; Robolectric does not launch the detail screen.
        Intent tapped = shadowOf(host).getNextStartedActivity();
        assertEquals(ScheduleEmployeeDetailActivity.class.getName(), tapped.getComponent().getClassName());

        ScheduleEmployeeDetailActivity detail = Robolectric.buildActivity(ScheduleEmployeeDetailActivity.class, tapped).setup().get();
        assertEquals("09:00 - 17:00", ((TextView) detail.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("Main shop", ((TextView) detail.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("Stock count", ((TextView) detail.findViewById(R.id.tvNotes)).getText().toString());
        // Compared against the detail's own date format, so the test holds whichever format is
        // set.
        assertEquals(AppUtils.formatDateWithPattern(shift.getDate1(), detail.dateFormat),
                ((TextView) detail.findViewById(R.id.tvDate)).getText().toString());
    }
}
