package app.timesheet;

import android.view.View;

import app.ui2.AppIntents;
import com.dormevo.timeemployee.bean.Time;

/**
 * Opens the time edit screen for one row of an employee's time sheet in TimesheetDetailActivity.
 */
public class DetailTimeEditClickListener implements View.OnClickListener {

    public final EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter;
    public final Time time;

    public DetailTimeEditClickListener(EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter, Time time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        // The fragment is read at click time, so the current employeeShow value is passed rather
        // than one captured when the row was bound.
        EmployeeTimesheetFragment fragment = adapter.fragment;
        // Action code 2 is passed along with a null third argument.
        AppIntents.openTimeAdd(fragment.activity, time, null,
                2, fragment.employeeShow);
    }
}
