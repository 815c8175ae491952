package app.timesheet;

import android.view.View;

import app.ui2.AppIntents;
import com.dormevo.timeemployee.bean.Time;

/**
 * Listener to listen Time edit click event.
 */
public class TimeEditClickListener3 implements View.OnClickListener {

    public final EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter;
    public final Time time;

    public TimeEditClickListener3(EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter, Time time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        EmployeeTimesheetFragment fragment = adapter.fragment;
        // Action code 2 is passed along with a null third argument.
        AppIntents.openTimeAdd(fragment.activity, time, null,
                2, fragment.employeeShow);
    }
}
