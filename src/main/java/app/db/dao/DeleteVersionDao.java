/*
 * Adds nothing to BaseDao, so it offers only softDelete and generateUid.
 */
package app.db.dao;

import android.database.sqlite.SQLiteDatabase;

public class DeleteVersionDao extends BaseDao {

    public DeleteVersionDao(SQLiteDatabase aDb) {
        super(aDb);
    }

}
