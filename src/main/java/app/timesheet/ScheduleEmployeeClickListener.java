/*
 * Opens the schedule employee detail screen for a shift row clicked in ScheduleFragment. It passes
 * the schedule under "bean" with action code 2, and reaches the activity through the adapter's
 * fragment.
 */
package app.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevo.timeemployee.ScheduleEmployeeDetailActivity;
import com.dormevo.timeemployee.bean.Schedule;

public class ScheduleEmployeeClickListener implements View.OnClickListener {

    public final ScheduleFragment.ScheduleAdapter owner;
    public final Schedule schedule;

    public ScheduleEmployeeClickListener(ScheduleFragment.ScheduleAdapter owner, Schedule schedule) {
        this.owner = owner;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v) {
        // The activity is read when the click happens, through the adapter's reference to its
        // fragment.
        final Activity activity = owner.fragment.activity;
        Intent intent = new Intent();
        intent.setClass(activity, ScheduleEmployeeDetailActivity.class);
        intent.putExtra("action_type", 2);
        intent.putExtra("bean", schedule);
        activity.startActivity(intent);
    }

}
