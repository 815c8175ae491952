/*
 * Gives the location tasks and screens a location DAO, creating it on the shared manager when
 * absent. getLocations reads every location row with no filter, ordered by name, converts each one
 * through the DAO, and stores the list in the locations field before returning it.
 */
package app.sync.store;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.LocationDao;
import com.dormevo.timeemployee.bean.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationRepository extends BaseRepository {
    public final LocationDao locationDao;
    public List<Location> locations;

    public LocationRepository(Context context) {
        super(context);
        if (daoManager.locationDao == null) {
            daoManager.locationDao = new LocationDao(daoManager.getDatabase());
        }
        locationDao = daoManager.locationDao;
    }

    public List<Location> getLocations() {
        try {

            Cursor cursor = locationDao.db.query(false, "LOCATION", LocationDao.columns, null, null, null, null, "name", null);
            ArrayList<Location> list = new ArrayList<>();
            // An empty table skips the loop and yields an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    Location location = locationDao.cursorToLocation(cursor);
                    list.add(location);
                } while (cursor.moveToNext());
            }

            cursor.close();
            locations = list;
        } finally {
        }
        return this.locations;
    }
}
