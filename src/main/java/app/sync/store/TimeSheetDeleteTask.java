/*
 * Transaction step that soft-deletes one TIMESHEET row by the Time's uid, stamping it with an
 * update version computed from the helper's sync and elapsed times.
 */
package app.sync.store;

import com.dormevo.timeemployee.bean.Time;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;

public class TimeSheetDeleteTask implements DaoManager.TransactionWork {

    public final TimeSheetStore store;
    public final Time time;

    public TimeSheetDeleteTask(TimeSheetStore store, Time time) {
        this.store = store;
        this.time = time;
    }

    @Override
    public void execute() {
        long updateVersion = AppUtils.getAdjustedElapsedTime(store.helper.getSyncTime(), store.helper.getElapsedTime());
        store.timeDao.softDelete("TIMESHEET", time.getUid(), updateVersion);
    }
}
