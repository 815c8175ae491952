/*
 * Reads and writes TIMESHEET rows through the TimeDao taken from the inherited daoManager, and
 * uses the inherited helper for the company id, the employee uid and the timing values. Both
 * writes run inside runInTransaction and stamp updateVersion with AppUtils.getAdjustedElapsedTime,
 * the same stamp TimeSheetDeleteTask uses. Each read keeps its latest result in timeSheets or
 * lastTime.
 */
package app.sync.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.dormevo.timeemployee.bean.Time;

import app.db.dao.DaoManager;
import app.db.dao.TimeDao;
import app.timeemployee.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeSheetStore extends BaseRepository {

    public final TimeDao timeDao;
    public List<Time> timeSheets;
    public Time lastTime;

    public TimeSheetStore(Context context) {
        super(context);
        timeDao = daoManager.getTimeDao();
    }

    public void saveTimeSheet(final Time time) {
        daoManager.runInTransaction(new DaoManager.TransactionWork() {
            @Override
            public void execute() {
                // The company id always comes from the helper and overwrites whatever the caller
                // set on the Time.
                time.setCompanyId(helper.getCompanyId());
                time.setUpdateVersion(AppUtils.getAdjustedElapsedTime(helper.getSyncTime(), helper.getElapsedTime()));
                timeDao.insert(time);
            }
        });
    }

    @SuppressLint("Recycle")
    public List<Time> listTimeSheets(String selection) {
        ArrayList<Time> list = new ArrayList<>();
        // The selection is passed unchanged as the SQL where clause, so a null selection lists
        // every timesheet row.
        Cursor cursor = timeDao.db.query(false, "TIMESHEET", TimeDao.columns, selection, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(timeDao.cursorToTime(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Each call replaces the cached list rather than adding to it.
        timeSheets = list;
        return timeSheets;
    }

    /**
     * The signed-in employee's open entry (status 0), newest first, or null when the clock is out.
     */
    public Time getLastTime() {
        // The limit of "1", combined with sorting on date1 then time1 both descending, keeps only
        // the newest open entry for the current employee.
        Cursor cursor = timeDao.db.query(false, "TIMESHEET", TimeDao.columns, "status=0 and employeeUid=?",
                new String[]{helper.getEmployeeUid()}, null, null, "date1 desc, time1 desc", "1");
        lastTime = cursor.moveToFirst() ? timeDao.cursorToTime(cursor) : null;
        cursor.close();
        return lastTime;
    }

    public void updateTimeSheet(final Time time) {
        daoManager.runInTransaction(new DaoManager.TransactionWork() {
            @Override
            public void execute() {
                // Unlike saveTimeSheet, this leaves companyId as the caller set it and refreshes
                // only the version stamp.
                time.setUpdateVersion(AppUtils.getAdjustedElapsedTime(helper.getSyncTime(), helper.getElapsedTime()));
                timeDao.update(time);
            }
        });
    }

}
