/*
 * Gathers the database access objects for the synced tables from one DaoManager, plus a
 * CompanyPrefsStore built from the context. It exposes them as public fields so that transaction
 * tasks such as TransferTask can write through them. clearAllTables wipes every versioned table in
 * one transaction and resets its stored version to 0. getUidVersions reads uid to updateVersion
 * pairs for a table, limited to the given uids when any are passed.
 */
package app.sync.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.db.dao.CompanyPreferenceDao;
import app.db.dao.DaoManager;
import app.db.dao.DatabaseProvider;
import app.db.dao.DeleteVersionDao;
import app.db.dao.EmployeeDao;
import app.db.dao.ImageDao;
import app.db.dao.LocationDao;
import app.db.dao.ScheduleDao;
import app.db.dao.TableVersionDao;
import app.db.dao.TimeDao;
import app.ui2.CompanyPrefsStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SyncStore {

    /**
     * Field initialisers run before the constructor body, so this manager already exists when the
     * constructor checks its DAO slots below.
     */
    public final DaoManager daoManager = new DaoManager();

    public final TableVersionDao versionDao;
    public final DeleteVersionDao deleteVersionDao;
    public final EmployeeDao employeeDao;
    public final ImageDao photoDao;
    public final CompanyPreferenceDao companyPreferenceDao;
    public final ScheduleDao scheduleDao;
    public final TimeDao timeDao;
    public final LocationDao locationDao;
    public final CompanyPrefsStore settings;

    public Map<String, Long> versionCache;

    public SyncStore(Context context) {
        // Each DAO slot on the manager is filled on first use with a DAO over
        // daoManager.getDatabase(). That same instance is then kept in this store's final field,
        // so the store and the manager share it.
        if (daoManager.tableVersionDao == null) {
            daoManager.tableVersionDao = new TableVersionDao(daoManager.getDatabase());
        }
        versionDao = daoManager.tableVersionDao;
        if (daoManager.deleteVersionDao == null) {
            daoManager.deleteVersionDao = new DeleteVersionDao(daoManager.getDatabase());
        }
        deleteVersionDao = daoManager.deleteVersionDao;
        if (daoManager.employeeDao == null) {
            daoManager.employeeDao = new EmployeeDao(daoManager.getDatabase());
        }
        employeeDao = daoManager.employeeDao;
        if (daoManager.locationDao == null) {
            daoManager.locationDao = new LocationDao(daoManager.getDatabase());
        }
        locationDao = daoManager.locationDao;
        scheduleDao = daoManager.getScheduleDao();
        timeDao = daoManager.getTimeDao();
        if (daoManager.imageDao == null) {
            daoManager.imageDao = new ImageDao(daoManager.getDatabase());
        }
        photoDao = daoManager.imageDao;
        if (daoManager.companyPreferenceDao == null) {
            daoManager.companyPreferenceDao = new CompanyPreferenceDao(daoManager.getDatabase());
        }
        companyPreferenceDao = daoManager.companyPreferenceDao;

        settings = new CompanyPrefsStore(context);
    }

    public void clearAllTables() {
        daoManager.runInTransaction(new DaoManager.TransactionWork() {
            @Override
            public void execute() {
                for (String name : DatabaseProvider.versionedTables) {
                    // flag the rows before deleting them
                    ContentValues values = new ContentValues();
                    values.put("triggerAction", 1);
                    // A null where clause updates every row, so the whole table is flagged before
                    // the following delete empties it.
                    versionDao.db.update(name, values, null, null);
                    versionDao.db.delete(name, null, null);
                    // Resetting the stored version to 0 makes the table look as if it has never
                    // been synced.
                    versionDao.setVersion(name, 0L);
                }
                // Pending delete records would be stale once every table is empty, so they are
                // cleared in the same transaction.
                deleteVersionDao.db.delete("TABLE_DELETE_VERSION", null, null);
            }
        });
    }

    public Map<String, Long> getUidVersions(String tableName, List<String> uidList) {
        String ids = "";
        for (String id : uidList) {
            // Each uid is wrapped in single quotes with any inner quote doubled. For ["a", "b'c"]
            // the result is ",'a','b''c'". A null element goes through String.valueOf and becomes
            // the text null.
            ids += "," + "'" + String.valueOf(id).replace("'", "''") + "'";
        }

        // Drops the leading comma that the loop always adds before the first uid, turning
        // ",'a','b''c'" into "'a','b''c'".
        if (!"".equals(ids) && ',' == ids.charAt(0)) {
            ids = ids.substring(1);
        }
        // an empty list selects every row
        String selection = !TextUtils.isEmpty(ids) ? "uid in (" + ids + ")" : null;
        Map<String, Long> versions = new LinkedHashMap<>();
        Cursor cursor = versionDao.db.query(false, tableName, new String[]{"uid", "updateVersion"}, selection,
                null, null, null, null, null);
        // An empty cursor gives an empty map. If a uid comes back twice, it keeps its first
        // position in the LinkedHashMap but takes the later version.
        if (cursor.moveToFirst()) {
            do {
                versions.put(cursor.getString(0), cursor.getLong(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return versions;
    }
}
