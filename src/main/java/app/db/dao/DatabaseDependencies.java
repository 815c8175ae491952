/*
 * Sets up change tracking once the tables exist. For each versioned table it installs triggers
 * that copy a changed row's updateVersion into TABLE_VERSION, and for delete-tracked tables it
 * also logs each removed uid in TABLE_DELETE_VERSION. Rows whose triggerAction is not 0 are
 * ignored by every trigger. Finally it resets TABLE_VERSION to one row per versioned table,
 * stamped with a time derived from the stored sync values.
 */
package app.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.timeemployee.util.AppUtils;
import app.ui2.AccountPrefs;

/**
 * Respond to database events:
 * - database created
 * - database upgraded
 */
public class DatabaseDependencies implements DatabaseProvider.DatabaseListener {

    public final Context context;
    /**
     * Read only in init, for the stored sync time and elapsed time that seed TABLE_VERSION.
     */
    public final AccountPrefs syncHelper;

    public DatabaseDependencies(Context c) {
        context = c;
        syncHelper = new AccountPrefs(context);
    }

    @Override
    public void init(SQLiteDatabase db) {
        // Triggers to track table versions

        // Triggers to track inserted and updated records
        for (String tableName : DatabaseProvider.versionedTables) {
            // The trigger only updates an existing TABLE_VERSION row, so it has no effect until
            // the seeding loop at the end of this method has inserted a row for this table.
            String insert = "CREATE TRIGGER tr_" + tableName + "_version_insert " +
                    "AFTER INSERT ON " + tableName + " " +
                    "BEGIN " +
                    "UPDATE TABLE_VERSION " +
                    "set updateVersion=NEW.updateVersion " +
                    "WHERE tableName='" + tableName + "' and NEW.triggerAction =0;" +
                    "END";
            String update = "CREATE TRIGGER tr_" + tableName + "_version_update " +
                    "AFTER UPDATE ON " + tableName + " " +
                    "BEGIN " +
                    "UPDATE TABLE_VERSION " +
                    "set updateVersion=NEW.updateVersion " +
                    "WHERE tableName='" + tableName + "' and NEW.triggerAction =0;" +
                    "END";
            db.execSQL(insert);
            db.execSQL(update);
        }

        // Triggers to track deleted records
        for (String tableName : DatabaseProvider.deleteTriggerTables) {
            String update = "CREATE TRIGGER tr_" + tableName + "_version_delete " +
                    "AFTER DELETE ON " + tableName + " " +
                    "BEGIN " +
                    "UPDATE TABLE_VERSION " +
                    "set updateVersion=OLD.updateVersion " +
                    "WHERE tableName='" + tableName + "' and OLD.triggerAction =0;" +
                    "END";


            // COMPANY_PREFERENCE is not in deleteTriggerTables, so its deletes are neither logged
            // here nor reflected in TABLE_VERSION.
            String delete = "CREATE TRIGGER tr_" + tableName + "_delete_delete " +
                    "AFTER DELETE ON " + tableName + " " +
                    "WHEN OLD.triggerAction = 0 " +
                    "BEGIN " +
                    "INSERT INTO TABLE_DELETE_VERSION (uid, tableName, updateVersion) " +
                    "values(OLD.uid,'" + tableName + "', OLD.updateVersion);" +
                    "END";

            db.execSQL(update);
            db.execSQL(delete);
        }

        long syncTime = AppUtils.getAdjustedElapsedTime(syncHelper.getSyncTime(), syncHelper.getElapsedTime());

        // Clearing first keeps one row per table even if TABLE_VERSION already held entries, since
        // tableName is its primary key and a second insert would conflict.
        db.execSQL("DELETE FROM TABLE_VERSION");
        for (String tableName : DatabaseProvider.versionedTables) {
            String s = "INSERT INTO TABLE_VERSION(tableName,updateVersion) " +
                    "values('" + tableName + "'," + syncTime + ")";
            db.execSQL(s);
        }
    }

    @Override
    public void upgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        // No upgrade initially
        db.beginTransaction();
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
