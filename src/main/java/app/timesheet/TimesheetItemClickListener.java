/*
 * Opens the timesheet detail screen for a tapped summary row. It looks up the row's employee uid
 * in the summary fragment's employee list, taking the first match. The employee found is passed as
 * the "bean" extra, with "action_type" set to 2.
 */
package app.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.settings.RecyclerTouchListener;
import com.dormevo.timeemployee.TimesheetDetailActivity;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;

import java.util.List;

public class TimesheetItemClickListener implements RecyclerTouchListener.ItemClickListener {

    public final List items;
    public final TimesheetSummaryFragment fragment;

    public TimesheetItemClickListener(TimesheetSummaryFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each item is cast to Time, so the list given to the constructor must hold only Time
        // objects.
        Time time = (Time) items.get(position);
        List<Employee> employees = fragment.employees;
        Employee employee = null;
        String uid = time.getEmployeeUid();
        // An empty uid, or one that matches no employee, leaves employee null, and null is still
        // put into the intent.
        if (!TextUtils.isEmpty(uid)) {
            for (Employee e : employees) {
                if (uid.equals(e.getUid())) {
                    employee = e;
                    break;
                }
            }
        }

        Activity activity = fragment.activity;
        Intent intent = new Intent();
        intent.setClass(activity, TimesheetDetailActivity.class);
        intent.putExtra("action_type", 2);
        intent.putExtra("bean", employee);
        activity.startActivity(intent);
    }
}
