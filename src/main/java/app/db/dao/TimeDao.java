/*
 * Reads and writes TIMESHEET rows for Time beans, covering start and end dates, times and
 * coordinates plus working and status values. insert assigns a generated uid when none is set,
 * update rewrites a row found by uid, and cursorToTime maps a row back by position. Each write
 * carries updateVersion, which the TIMESHEET triggers copy into TABLE_VERSION for rows whose
 * triggerAction is 0.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.Time;

public class TimeDao extends BaseDao {

    /**
     * Order matters: cursorToTime reads by index, so a query must project exactly these sixteen
     * columns in this order, for example working at index 6 and uid at 15.
     */
    public static final String[] columns = {
            "employeeUid", "employeeName",
            "date1", "time1", "date2", "time2",
            "working",
            "latitude1", "longitude1", "latitude2", "longitude2",
            "notes", "status",
            "updateVersion", "companyId", "uid"};

    public TimeDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    public void insert(Time timesheet) {
        ContentValues values = new ContentValues();
        values.put("employeeUid", timesheet.getEmployeeUid());
        values.put("employeeName", timesheet.getEmployeeName());
        values.put("date1", timesheet.getDate1());
        values.put("time1", timesheet.getTime1());
        values.put("date2", timesheet.getDate2());
        values.put("time2", timesheet.getTime2());
        values.put("working", timesheet.getWorking());
        values.put("latitude1", timesheet.getLatitude1());
        values.put("longitude1", timesheet.getLongitude1());
        values.put("latitude2", timesheet.getLatitude2());
        values.put("longitude2", timesheet.getLongitude2());
        values.put("notes", timesheet.getNotes());
        values.put("status", timesheet.getStatus());
        values.put("updateVersion", timesheet.getUpdateVersion());
        values.put("companyId", timesheet.getCompanyId());
        values.put("uid", timesheet.getUid());
        // TextUtils.isEmpty treats null and "" alike, so either gets a fresh 32-character uid from
        // generateUid, which is written back to the bean for the caller.
        if (TextUtils.isEmpty(timesheet.getUid())) {
            timesheet.setUid(generateUid());
            values.put("uid", timesheet.getUid());
        }
        // On a duplicate (companyId, uid) key, insert returns -1 instead of throwing, and that
        // result is not checked.
        db.insert("TIMESHEET", null, values);
    }

    public final Time cursorToTime(Cursor cursor) {
        Time t = new Time();
        int columnIndex = 0;
        t.setEmployeeUid(cursor.getString(columnIndex++));
        t.setEmployeeName(cursor.getString(columnIndex++));
        t.setDate1(cursor.getString(columnIndex++));
        t.setTime1(cursor.getString(columnIndex++));
        t.setDate2(cursor.getString(columnIndex++));
        t.setTime2(cursor.getString(columnIndex++));
        t.setWorking(cursor.getInt(columnIndex++));
        // The coordinate columns are declared FLOAT and are read back as doubles.
        t.setLatitude1(cursor.getDouble(columnIndex++));
        t.setLongitude1(cursor.getDouble(columnIndex++));
        t.setLatitude2(cursor.getDouble(columnIndex++));
        t.setLongitude2(cursor.getDouble(columnIndex++));
        t.setNotes(cursor.getString(columnIndex++));
        t.setStatus(cursor.getInt(columnIndex++));
        t.setUpdateVersion(cursor.getLong(columnIndex++));
        t.setCompanyId(cursor.getInt(columnIndex++));
        t.setUid(cursor.getString(columnIndex));
        return t;
    }

    public void update(Time t) {
        ContentValues values = new ContentValues();
        values.put("employeeUid", t.getEmployeeUid());
        values.put("employeeName", t.getEmployeeName());
        values.put("date1", t.getDate1());
        values.put("time1", t.getTime1());
        values.put("date2", t.getDate2());
        values.put("time2", t.getTime2());
        values.put("working", t.getWorking());
        values.put("latitude1", t.getLatitude1());
        values.put("longitude1", t.getLongitude1());
        values.put("latitude2", t.getLatitude2());
        values.put("longitude2", t.getLongitude2());
        values.put("notes", t.getNotes());
        values.put("status", t.getStatus());
        values.put("updateVersion", t.getUpdateVersion());
        // Leaves companyId and uid untouched and matches the row on uid only.
        db.update("TIMESHEET", values,
                "uid=?", new String[]{String.valueOf(t.getUid())});
    }

}
