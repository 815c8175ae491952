/*
 * Loads employee lists from the local database through the employee DAO set up here, and also
 * exposes the timesheet and schedule DAOs used by the employee delete task. Both queries sort by
 * name and map each cursor row with the DAO's converter. Each query stores its result in the
 * employees field, replacing whatever the other query put there.
 */
package app.sync.store;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.EmployeeDao;
import app.db.dao.ScheduleDao;
import app.db.dao.TimeDao;
import com.dormevo.timeemployee.bean.Employee;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRepository extends BaseRepository {
    public final EmployeeDao employeeDao;
    public final TimeDao timesheetDao;
    public final ScheduleDao scheduleDao;
    /**
     * Holds whichever list was loaded last; null until either getter runs.
     */
    public List<Employee> employees;

    public EmployeeRepository(Context context) {
        super(context);
        if (daoManager.employeeDao == null) {
            daoManager.employeeDao = new EmployeeDao(daoManager.getDatabase());
        }
        employeeDao = daoManager.employeeDao;
        timesheetDao = daoManager.getTimeDao();
        scheduleDao = daoManager.getScheduleDao();
    }

    public List<Employee> getAllEmployees() {
        try {
            // Excludes only status 0, so any other status value, not just 1, is listed.
            Cursor cursor = employeeDao.db.query(false, "EMPLOYEE", EmployeeDao.columns, "status!=0", null, null, null, "name", null);
            ArrayList<Employee> list = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    Employee employee = employeeDao.cursorToEmployee(cursor);
                    list.add(employee);
                } while (cursor.moveToNext());
            }

            cursor.close();
            employees = list;
        } finally {
        }
        return this.employees;
    }

    public List<Employee> getWorkingEmployees() {
        try {
            // Matches status 1 exactly, a narrower set than getAllEmployees returns.
            Cursor cursor = employeeDao.db.query(false, "EMPLOYEE", EmployeeDao.columns, "status==1", null, null, null, "name", null);
            ArrayList<Employee> list = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    Employee employee = employeeDao.cursorToEmployee(cursor);
                    list.add(employee);
                } while (cursor.moveToNext());
            }

            cursor.close();
            employees = list;
        } finally {
        }
        return this.employees;
    }
}
