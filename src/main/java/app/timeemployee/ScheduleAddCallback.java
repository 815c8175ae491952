/*
 * Responds to a dialog result on the schedule add screen by running the schedule delete task on
 * the screen's current schedule inside its repository's transaction, then returns RESULT_OK with
 * an empty intent and closes the screen. The result value passed in is not read.
 */
package app.timeemployee;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.BaseDialog;
import app.sync.store.ScheduleDeleteTask;
import app.sync.store.ScheduleRepository;
import com.dormevo.timeemployee.ScheduleAddActivity;
import com.dormevo.timeemployee.bean.Schedule;

/**
 * Used to handle dialog callback.
 */
public class ScheduleAddCallback implements BaseDialog.ResultCallback {

    public final ScheduleAddActivity activity;

    /**
     * Constructor.
     *
     * @param activity activity.
     */
    public ScheduleAddCallback(ScheduleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ScheduleRepository repository = this.activity.scheduleRepository;
        Schedule schedule = this.activity.schedule;
        // Uses the activity's own repository, so the task writes through that repository's DAO
        // manager and sync callback.
        repository.daoManager.runInTransaction(new ScheduleDeleteTask(repository, schedule));

        Intent intent = new Intent();
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
