/*
 * Click handler for a timesheet row that has a date; it opens the time entry screen for that
 * entry, using the activity held by the adapter's outer fragment.
 */
package app.timesheet;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.AppIntents;

import com.dormevo.timeemployee.bean.Time;

public class TimeEditClickListener implements View.OnClickListener {
	
	public final Time time;
	public final TimesheetFragment.TimesheetAdapter adapter;
	
	public TimeEditClickListener(TimesheetFragment.TimesheetAdapter adapter, final Time time) {
		this.adapter= adapter;
		this.time= time;
	}
	
    @Override
    public void onClick(final View v) {
    	final AppCompatActivity activity = adapter.fragment.activity;
    	AppIntents.openTimeAdd(activity, time, null, 2, false);
    }
	
}
