/*
 * Marks one location deleted inside a manager transaction by handing its uid and a version
 * computed from the stored sync and elapsed times to the DAO's softDelete.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.Location;

public class LocationDeleteTask implements DaoManager.TransactionWork {
    public final LocationRepository repository;
    public final Location location;

    public LocationDeleteTask(LocationRepository repository, Location location) {
        this.repository = repository;
        this.location = location;
    }

    @Override
    public void execute() {
        long nextVersion = AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime());

        repository.locationDao.softDelete("LOCATION", location.getUid(), nextVersion);
    }
}
