/*
 * Stores company preference rows in COMPANY_PREFERENCE, keying each row by a uid built from the
 * company id and the key name.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dormevo.timeemployee.bean.CompanyPreference;

public class CompanyPreferenceDao extends BaseDao {

    public static final String[] columns = {
            "keyName", "keyValue", "type",
            "updateVersion", "companyId", "uid"};

    public CompanyPreferenceDao(SQLiteDatabase aDb) {
        super(aDb);
    }

    public void insert(CompanyPreference cp) {
        ContentValues values = new ContentValues();
        values.put("keyName", cp.getKeyName());
        values.put("keyValue", cp.getKeyValue());
        values.put("type", cp.getType());
        values.put("updateVersion", cp.getUpdateVersion());
        values.put("companyId", cp.getCompanyId());
        values.put("uid", cp.getUid());
        // The uid is always derived from the company and the key name
        String uid = cp.getCompanyId() + cp.getKeyName();
        // For example, companyId 7 and key name "theme" give uid "7theme"; writing it back onto cp
        // lets the caller see the stored key, and the put below replaces the uid copied earlier.
        cp.setUid(uid);
        values.put("uid", cp.getUid());
        db.insert("COMPANY_PREFERENCE", null, values);
    }

}
