/*
 * Updates a location in a transaction after refreshing its version from the stored sync and
 * elapsed times; unlike the insert task, it keeps whatever company id the object already holds.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.Location;

public class LocationUpdateTask implements DaoManager.TransactionWork {

    public final LocationRepository repository;
    public final Location location;

    public LocationUpdateTask(LocationRepository repository, Location location) {
        this.repository = repository;
        this.location = location;
    }

    @Override
    public void execute() {
        location.setUpdateVersion(AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime()));
        repository.locationDao.update(location);

    }
}
