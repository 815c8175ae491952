/*
 * Sends an invitation e-mail to one employee from the employee list. It builds a plain-text
 * ACTION_SEND intent addressed to the employee's e-mail, with a localized subject and a body that
 * carries the store link, and then shows a chooser so the user can pick a mail app.
 */
package app.timesheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;

public class InviteEmployeeListener implements View.OnClickListener {

    public final EmployeeListFragment.EmployeeAdapter owner;
    public final Employee employee;

    public InviteEmployeeListener(EmployeeListFragment.EmployeeAdapter owner, Employee employee) {
        this.owner = owner;
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        // The subject template takes the app name as its only argument.
        String subject = String.format(owner.fragment.getString(R.string.inviteSubject), owner.fragment.getString(R.string.app_name));
        final Context activity = owner.fragment.activity;
        final String email = employee.getEmail();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one.
        String[] recipients = new String[]{email};
        emailIntent.setType("text/plain");
        String subText = activity.getString(R.string.inviteMessage);
        // The body template receives the app name first and the store link second.
        String msgBody = String.format(subText, activity.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=com.dormevo.timeemployee");
        emailIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser is titled with the invite button label.
        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.btnInvite)));
    }

}
