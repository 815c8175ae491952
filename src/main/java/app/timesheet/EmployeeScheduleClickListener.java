/*
 * Handles a click on one shift row of the employee schedule list by passing the clicked schedule
 * and action code 2 to AppIntents.openScheduleAdd, using the activity held by the adapter's
 * fragment.
 */
package app.timesheet;

import android.app.Activity;
import android.view.View;

import com.dormevo.timeemployee.bean.Schedule;

import app.ui2.AppIntents;

public class EmployeeScheduleClickListener implements View.OnClickListener {

    public final EmployeeScheduleFragment.EmployeeScheduleAdapter owner;
    public final Schedule schedule;

    public EmployeeScheduleClickListener(EmployeeScheduleFragment.EmployeeScheduleAdapter owner, Schedule schedule) {
        this.owner = owner;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v) {
        final Activity activity = owner.fragment.activity;
        AppIntents.openScheduleAdd(activity, schedule, 2);
    }

}
