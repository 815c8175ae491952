/*
 * On a dialog result from TimeAddEmployeeActivity, runs a timesheet delete task for that
 * activity's current time entry inside its store's transaction. It then reports RESULT_OK with an
 * empty intent and finishes the activity, the same steps as the time add callback; the result
 * argument is not read.
 */
package app.timeemployee;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.BaseDialog;
import app.sync.store.TimeSheetStore;
import app.sync.store.TimeSheetDeleteTask;
import com.dormevo.timeemployee.TimeAddEmployeeActivity;
import com.dormevo.timeemployee.bean.Time;

/**
 * Used to handle dialog callback.
 */
public class TimeAddEmployeeCallback implements BaseDialog.ResultCallback {

    public final TimeAddEmployeeActivity activity;

    /**
     * Constructor.
     *
     * @param activity activity.
     */
    public TimeAddEmployeeCallback(TimeAddEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        TimeSheetStore store = this.activity.timeSheetStore;
        Time time = this.activity.time;
        store.daoManager.runInTransaction(new TimeSheetDeleteTask(store, time));

        Intent intent = new Intent();
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
