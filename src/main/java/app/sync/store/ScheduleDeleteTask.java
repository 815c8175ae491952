/*
 * Marks one schedule deleted inside a manager transaction by passing its uid and a version
 * computed from the stored sync and elapsed times to the DAO's softDelete.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.Schedule;

public class ScheduleDeleteTask implements DaoManager.TransactionWork {
    public final ScheduleRepository repository;
    public final Schedule schedule;

    public ScheduleDeleteTask(ScheduleRepository repository, Schedule schedule) {
        this.repository = repository;
        this.schedule = schedule;
    }

    @Override
    public void execute() {
        long nextVersion = AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime());

        repository.scheduleDao.softDelete("SCHEDULE", schedule.getUid(), nextVersion);

    }
}
