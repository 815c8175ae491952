/*
 * Updates a schedule in a transaction after refreshing its version from the stored sync and
 * elapsed times; unlike the insert task, it keeps whatever company id the object already holds.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.Schedule;

public class ScheduleUpdateTask implements DaoManager.TransactionWork {

    public final ScheduleRepository repository;
    public final Schedule schedule;

    public ScheduleUpdateTask(ScheduleRepository repository, Schedule schedule) {
        this.repository = repository;
        this.schedule = schedule;
    }

    @Override
    public void execute() {
        schedule.setUpdateVersion(AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime()));
        repository.scheduleDao.update(schedule);

    }
}
