/*
 * Writes a table's sync version directly into TABLE_VERSION.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class TableVersionDao extends BaseDao {

    public TableVersionDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    public void setVersion(String tableName, long version) {
        ContentValues values = new ContentValues();
        values.put("updateVersion", version);
        values.put("tableName", tableName);
        // replace inserts the row or, because tableName is the primary key, overwrites the
        // existing one.
        db.replace("TABLE_VERSION", null, values);
    }

}
