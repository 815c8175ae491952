/*
 * Gives each DAO a shared SQLiteDatabase handle, a uid generator, and a soft delete that stamps a
 * version on a row before removing it.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.UUID;

public class BaseDao {

    public final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase aDb) {
        db = aDb;
    }

    /**
     * Updating updateVersion first lets the delete triggers record the given version for the
     * removed uid.
     */
    public void softDelete(final String table, final String uid, final long version) {
        ContentValues values = new ContentValues();
        values.put("updateVersion", version);
        db.update(table, values, "uid=?", new String[]{String.valueOf(uid)});
        db.delete(table, "uid=?", new String[]{String.valueOf(uid)});
    }

    public synchronized String generateUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
