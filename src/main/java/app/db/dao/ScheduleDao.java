/*
 * Reads and writes SCHEDULE rows for Schedule beans. insert fills in a uid when one is missing,
 * update rewrites a row found by uid, and cursorToSchedule maps a row back by position. Each write
 * sets updateVersion, which the SCHEDULE triggers carry into TABLE_VERSION for rows whose
 * triggerAction is 0.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.Schedule;

public class ScheduleDao extends BaseDao {

    /**
     * cursorToSchedule reads by index, so queries must project these columns in exactly this
     * order, ending with uid at index 10.
     */
    public static final String[] columns = {
            "employeeUid", "employeeName", "locationUid",
            "date1", "time1", "date2", "time2", "notes",
            "updateVersion", "companyId", "uid"};

    public ScheduleDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    public void insert(Schedule schedule) {
        ContentValues values = new ContentValues();
        values.put("employeeUid", schedule.getEmployeeUid());
        values.put("employeeName", schedule.getEmployeeName());
        values.put("locationUid", schedule.getLocationUid());
        values.put("date1", schedule.getDate1());
        values.put("time1", schedule.getTime1());
        values.put("date2", schedule.getDate2());
        values.put("time2", schedule.getTime2());
        values.put("notes", schedule.getNotes());
        values.put("updateVersion", schedule.getUpdateVersion());
        values.put("companyId", schedule.getCompanyId());
        values.put("uid", schedule.getUid());
        // A null or empty uid is replaced by a generated 32-character one, which is written back
        // to the bean so the caller holds the stored key.
        if (TextUtils.isEmpty(schedule.getUid())) {
            schedule.setUid(generateUid());
            values.put("uid", schedule.getUid());
        }
        // A duplicate (companyId, uid) makes insert return -1 rather than throw, and the result is
        // discarded.
        db.insert("SCHEDULE", null, values);
    }

    /**
     * Reads only the cursor's current row and leaves the cursor where it is.
     */
    public final Schedule cursorToSchedule(Cursor cursor) {
        Schedule t = new Schedule();
        int columnIndex = 0;
        t.setEmployeeUid(cursor.getString(columnIndex++));
        t.setEmployeeName(cursor.getString(columnIndex++));
        t.setLocationUid(cursor.getString(columnIndex++));
        t.setDate1(cursor.getString(columnIndex++));
        t.setTime1(cursor.getString(columnIndex++));
        t.setDate2(cursor.getString(columnIndex++));
        t.setTime2(cursor.getString(columnIndex++));
        t.setNotes(cursor.getString(columnIndex++));
        t.setUpdateVersion(cursor.getLong(columnIndex++));
        t.setCompanyId(cursor.getInt(columnIndex++));
        t.setUid(cursor.getString(columnIndex));
        return t;
    }

    public void update(Schedule t) {
        ContentValues values = new ContentValues();
        values.put("employeeUid", t.getEmployeeUid());
        values.put("employeeName", t.getEmployeeName());
        values.put("locationUid", t.getLocationUid());
        values.put("date1", t.getDate1());
        values.put("time1", t.getTime1());
        values.put("date2", t.getDate2());
        values.put("time2", t.getTime2());
        values.put("notes", t.getNotes());
        values.put("updateVersion", t.getUpdateVersion());
        // companyId and uid are not rewritten, and the row is matched on uid alone, whatever its
        // companyId.
        db.update("SCHEDULE", values,
                "uid=?", new String[]{String.valueOf(t.getUid())});
    }

}
