/*
 * Walks a shift through add, edit and delete on the employer's schedule screens and checks the
 * hours shown on the current period's page after each step. A working employee row is first
 * inserted straight into the EMPLOYEE table, as a sync would, so the editor has an employee and
 * the row can show its name. pickTime opens a time picker from a field and confirms it at a whole
 * hour; currentPage finds the pager fragment of the current period by its page_position argument;
 * shiftRow reads a view from the row below the date header. After each edit the schedule screen is
 * paused and resumed and the same page fragment is checked again.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.sync.store.EmployeeRepository;
import app.timesheet.EmployeeScheduleFragment;

@RunWith(RobolectricTestRunner.class)
public class MgmtScheduleTest {

    static void pickTime(ScheduleAddActivity editor, int viewId, int hour) {
        editor.findViewById(viewId).performClick();
        // The picker is taken as the latest dialog, so the field click must have shown it without
        // a looper idle.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the hour with zero minutes; the positive button then hands the time to the editor.
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the current period (pager position 1000). */
    static EmployeeScheduleFragment currentPage(ScheduleActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page_position") == 1000) {
                return (EmployeeScheduleFragment) f;
            }
        }
        // Reached when no page for the current period has been created.
        throw new AssertionError("no current page");
    }

    static TextView shiftRow(EmployeeScheduleFragment page, int id) {
        RecyclerView list = page.recyclerView;
        // row 0 is the date header, row 1 the shift
        return list.getChildAt(1).findViewById(id);
    }


    @Test
    public void shiftAddedEditedAndDeletedShowsChangesAndLeavesThePeriodList() {
        // Account type 1, the same employer type the other management tests use.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("prefAccountType", 1).commit();
        // a working employee, as the sync brings it
        EmployeeRepository employees = new EmployeeRepository(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        row.put("uid", "emp1");
        row.put("name", "Anna");
        row.put("email", "anna@example.com");
        // Status 1 with zero company and account ids; the shift row is expected to show this
        // employee's name.
        row.put("status", 1);
        row.put("companyId", 0);
        row.put("accountId", 0);
        employees.employeeDao.db.insert("EMPLOYEE", null, row);

        ScheduleAddActivity add = Robolectric.buildActivity(ScheduleAddActivity.class,
                new Intent().putExtra("action_type", 1)).setup().get();
        // 9 to 17 is eight hours, which the row is expected to show through the hours string with
        // "8".
        pickTime(add, R.id.tvTime1, 9);
        pickTime(add, R.id.tvTime2, 17);
        shadowOf(add).clickMenuItem(R.id.menuSave);
        // Saving finishes the editor at once, with no background wait.
        assertTrue(add.isFinishing());

        ActivityController<ScheduleActivity> controller = Robolectric.buildActivity(ScheduleActivity.class).setup();
        ScheduleActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeScheduleFragment page = currentPage(screen);
        String hours = screen.getString(R.string.hours);
        // Two items: the date header and the shift.
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Anna", shiftRow(page, R.id.tvName).getText().toString());
        assertTrue(shiftRow(page, R.id.tvTime).getText().toString().contains(String.format(hours, "8")));

        // tap → edit the end time
        page.recyclerView.getChildAt(1).findViewById(R.id.layout).performClick();
        ScheduleAddActivity editor = Robolectric.buildActivity(ScheduleAddActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Moving the end to 18 makes nine hours, checked below with "9".
        pickTime(editor, R.id.tvTime2, 18);
        shadowOf(editor).clickMenuItem(R.id.menuSave);
        // Pausing and resuming reloads the page so the edited hours appear.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertTrue(shiftRow(page, R.id.tvTime).getText().toString().contains(String.format(hours, "9")));

        // tap → delete
        page.recyclerView.getChildAt(1).findViewById(R.id.layout).performClick();
        editor = Robolectric.buildActivity(ScheduleAddActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(editor).clickMenuItem(R.id.menuDelete);
        // Idling lets the delete confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The page fragment kept across the resume now shows its empty view and hides the list.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.recyclerView.getVisibility());
    }
}
