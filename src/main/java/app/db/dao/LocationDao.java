/*
 * Maps Location beans to and from rows of the LOCATION table through the db handle that BaseDao
 * holds. insert and update build ContentValues from the bean, and update matches the row by uid.
 * cursorToLocation reads a row back by position, so any cursor it gets must be queried with
 * columns in the order given here.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.Location;

/**
 * Column order in columns must match cursorToLocation's read order.
 */
public class LocationDao extends BaseDao {

    /**
     * Order matters: cursorToLocation reads index 0 as name through index 7 as uid.
     */
    public static final String[] columns = {
            "name", "address", "latitude", "longitude", "phone",
            "updateVersion", "companyId", "uid"};

    public LocationDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    public void insert(Location location) {
        ContentValues values = new ContentValues();
        values.put("name", location.getName());
        values.put("address", location.getAddress());
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("phone", location.getPhone());
        values.put("updateVersion", location.getUpdateVersion());
        values.put("companyId", location.getCompanyId());
        values.put("uid", location.getUid());
        // A null or empty uid gets generateUid's value, stored both in the row and on the bean, so
        // the caller holds the uid that later updates match on.
        if (TextUtils.isEmpty(location.getUid())) {
            location.setUid(generateUid());
            values.put("uid", location.getUid());
        }
        db.insert("LOCATION", null, values);
    }

    public final Location cursorToLocation(Cursor cursor) {
        Location l = new Location();
        int columnIndex = 0;
        l.setName(cursor.getString(columnIndex++));
        l.setAddress(cursor.getString(columnIndex++));
        l.setLatitude(cursor.getDouble(columnIndex++));
        l.setLongitude(cursor.getDouble(columnIndex++));
        l.setPhone(cursor.getString(columnIndex++));
        l.setUpdateVersion(cursor.getLong(columnIndex++));
        l.setCompanyId(cursor.getLong(columnIndex++));
        // This is the last column, so the index is not advanced.
        l.setUid(cursor.getString(columnIndex));
        return l;
    }

    public void update(Location l) {
        ContentValues values = new ContentValues();
        values.put("name", l.getName());
        values.put("address", l.getAddress());
        values.put("latitude", l.getLatitude());
        values.put("longitude", l.getLongitude());
        values.put("phone", l.getPhone());
        values.put("updateVersion", l.getUpdateVersion());
        // Only the six fields put above are written, to the rows whose uid equals the bean's.
        db.update("LOCATION", values,
                "uid=?", new String[]{String.valueOf(l.getUid())});
    }

}
