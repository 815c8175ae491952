package app.timesheet;

import android.view.View;

import com.dormevo.timeemployee.bean.Time;

import app.ui2.AppIntents;

/**
 * Opens the time edit screen for one row of the employee's own time sheet.
 */
public class OwnTimeEditClickListener implements View.OnClickListener {
    public final TimesheetEmployeeFragment.TimesheetAdapter adapter;
    public final Time time;

    /**
     * Each bind creates a new listener holding that row's time; the adapter is kept only to reach
     * the fragment's activity.
     */
    public OwnTimeEditClickListener(TimesheetEmployeeFragment.TimesheetAdapter adapter, Time time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // Passes null, mode 2 and false, and always edits the row's time.
        AppIntents.openTimeAdd(adapter.fragment.activity, time, null, 2, false);
    }
}
