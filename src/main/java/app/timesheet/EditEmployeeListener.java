/*
 * Opens the employee add screen for one employee when that employee's row view is clicked. The
 * employee and an action code travel in the intent extras, and the activity comes from the
 * fragment that owns the adapter.
 */
package app.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevo.timeemployee.EmployeeAddActivity;
import com.dormevo.timeemployee.bean.Employee;

public class EditEmployeeListener implements View.OnClickListener {

    public final EmployeeListFragment.EmployeeAdapter owner;
    public final Employee employee;

    public EditEmployeeListener(EmployeeListFragment.EmployeeAdapter owner, Employee employee) {
        this.owner = owner;
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        final Activity activity = owner.fragment.activity;
        Intent intent = new Intent();
        intent.setClass(activity, EmployeeAddActivity.class);
        // Sends action code 2 under "action_type", the same code the location and schedule click
        // listeners send, together with the employee under "bean".
        intent.putExtra("action_type", 2);
        intent.putExtra("bean", employee);
        activity.startActivity(intent);
    }

}
