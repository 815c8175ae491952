/*
 * Removes every timesheet and schedule row of one employee in a transaction. Both tables get the
 * same version, computed once from the stored sync and elapsed times, written to the matching rows
 * before those rows are deleted; the employee row itself is not touched.
 */
package app.sync.store;

import android.content.ContentValues;

import app.db.dao.BaseDao;
import app.db.dao.DaoManager;
import app.timeemployee.util.AppUtils;

public class EmployeeDeleteTask implements DaoManager.TransactionWork {

    public final EmployeeRepository repository;
    public final String employeeUid;

    public EmployeeDeleteTask(EmployeeRepository repository, String employeeUid) {
        this.repository = repository;
        this.employeeUid = employeeUid;
    }

    @Override
    public void execute() {
        long nextVersion = AppUtils.getAdjustedElapsedTime(repository.helper.getSyncTime(), repository.helper.getElapsedTime());
        // String.valueOf turns a null uid into the text "null", so rows whose uid is SQL NULL are
        // not matched.
        String[] whereArgs = new String[]{String.valueOf(employeeUid)};

        BaseDao timeDao = repository.timesheetDao;
        ContentValues values = new ContentValues();
        values.put("updateVersion", nextVersion);
        timeDao.db.update("TIMESHEET", values, "employeeUid=?", whereArgs);
        timeDao.db.delete("TIMESHEET", "employeeUid=?", whereArgs);

        BaseDao scheduleDao = repository.scheduleDao;
        ContentValues scheduleValues = new ContentValues();
        scheduleValues.put("updateVersion", nextVersion);
        scheduleDao.db.update("SCHEDULE", scheduleValues, "employeeUid=?", whereArgs);
        scheduleDao.db.delete("SCHEDULE", "employeeUid=?", whereArgs);
    }

}
