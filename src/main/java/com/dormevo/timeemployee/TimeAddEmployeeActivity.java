package com.dormevo.timeemployee;

import android.view.MenuItem;

import app.timeemployee.TimeAddEmployeeCallback;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.MessageDialog;

/**
 * The employee's time entry editor: the screen of TimeAddActivity, with its delete confirmed
 * through TimeAddEmployeeCallback.
 */
public class TimeAddEmployeeActivity extends TimeAddActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDelete) {
            MessageDialog dialog = new MessageDialog(this, R.string.msgDeleteTime, true);
            dialog.callback = new TimeAddEmployeeCallback(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
