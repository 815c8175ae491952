/*
 * Holds only the image table's column list; every operation comes from BaseDao.
 */
package app.db.dao;

import android.database.sqlite.SQLiteDatabase;

public class ImageDao extends BaseDao {

    public static final String[] columns = {
            "type", "image",
            "updateVersion", "companyId", "uid"};

    public ImageDao(SQLiteDatabase aDb) {
        super(aDb);
    }

}
