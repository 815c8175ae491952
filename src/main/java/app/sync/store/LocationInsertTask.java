/*
 * Inserts a location in a transaction after stamping it with the account's company id and a
 * version from the stored sync and elapsed times; the caller's Location object is changed in
 * place.
 */
package app.sync.store;

import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.bean.Location;

public class LocationInsertTask implements DaoManager.TransactionWork {
    public final LocationRepository repository;
    public final Location location;

    public LocationInsertTask(LocationRepository repository, Location location) {
        this.repository = repository;
        this.location = location;
    }

    @Override
    public void execute() {
        location.setCompanyId(repository.helper.getCompanyId());
        location.setUpdateVersion(AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime()));

        repository.locationDao.insert(location);

    }
}
