package app.timesheet;

import android.view.View;

import com.dormevo.timeemployee.bean.Time;

import app.ui2.AppIntents;

/**
 * Opens the time edit screen for one timesheet row.
 */
public class TimeEditClickListener2 implements View.OnClickListener {
    public final TimesheetEmployeeFragment.TimesheetAdapter holder;
    public final Time time;

    public TimeEditClickListener2(TimesheetEmployeeFragment.TimesheetAdapter holder, Time time) {
        this.holder = holder;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // Passes null, mode 2 and false, and always edits the row's time.
        AppIntents.openTimeAdd(holder.fragment.activity, time, null, 2, false);
    }
}
