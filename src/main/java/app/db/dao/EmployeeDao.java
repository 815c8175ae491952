/*
 * Maps EMPLOYEE cursor rows onto Employee beans by column position.
 */
package app.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.timeemployee.bean.Employee;

public class EmployeeDao extends BaseDao {

    /**
     * Order matters: cursorToEmployee reads by index, so a query must project exactly these
     * columns in this order.
     */
    public static final String[] columns = {
            "name", "email", "status",
            "updateVersion", "companyId", "accountId", "uid"};

    public EmployeeDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    /**
     * Reads only the cursor's current row; it does not move or close the cursor.
     */
    public final Employee cursorToEmployee(Cursor cursor) {
        Employee e = new Employee();
        int columnIndex = 0;
        e.setName(cursor.getString(columnIndex++));
        e.setEmail(cursor.getString(columnIndex++));
        e.setStatus(cursor.getInt(columnIndex++));
        e.setUpdateVersion(cursor.getLong(columnIndex++));
        e.setCompanyId(cursor.getInt(columnIndex++));
        e.setAccountId(cursor.getInt(columnIndex++));
        e.setUid(cursor.getString(columnIndex));
        return e;
    }
}
