/*
 * Owns the app's single SQLite database. initializeInstance builds the provider and the listener;
 * after that, getInstance hands out the provider and getDatabase opens the file through an inner
 * SQLiteOpenHelper. On first creation that helper builds every table, then passes the database to
 * the listener to add triggers and seed versions, while a VERSION rise goes to the listener's
 * upgrade instead. The two table lists decide which triggers are made.
 */
package app.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseProvider {
    /**
     * Static so the inner helper can reach it; it must be set before the first getWritableDatabase
     * call, or onCreate dereferences null.
     */
    public static DatabaseListener listener;

    private static final String DATABASE_NAME = "employeetime.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, and so the listener's upgrade, on
     * devices holding an older file.
     */
    private static final int VERSION = 1;

    public static DatabaseProvider instance;
    public SQLiteDatabase database;
    /**
     * Counts getDatabase calls since the database was last opened; only the value 1 triggers an
     * open.
     */
    public int openCount;
    public static SQLiteOpenHelper openHelper;

    /**
     * Each table listed here needs triggerAction and updateVersion columns, because the triggers
     * read both, and each gets a seeded TABLE_VERSION row.
     */
    public final static String[] versionedTables = {"EMPLOYEE",
            "TIMESHEET", "SCHEDULE", "LOCATION",
            "COMPANY_PREFERENCE"};

    public final static String[] deleteTriggerTables = {"EMPLOYEE",
            "TIMESHEET", "SCHEDULE", "LOCATION"};

    public interface DatabaseListener {
        void init(SQLiteDatabase db);

        void upgrade(SQLiteDatabase db, int fromVersion, int toVersion);
    }

    public class DatabaseOpenHelper extends SQLiteOpenHelper {

        DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE TABLE_DELETE_VERSION (" +
                    "tableName text, uid text, updateVersion integer, " +
                    "PRIMARY KEY (tableName, uid))");
            db.execSQL("CREATE TABLE TABLE_VERSION (tableName text primary key, " +
                    "updateVersion integer)");
            // triggerAction defaults to 0, so rows written without it are tracked by the triggers.
            db.execSQL("CREATE TABLE COMPANY_PREFERENCE (" +
                    "companyId integer, uid text, keyName text, keyValue text, type integer, triggerAction integer default 0, " +
                    "updateVersion integer, " +
                    "PRIMARY KEY (companyId, uid))");
            db.execSQL("CREATE TABLE EMPLOYEE ("
                    + "companyId integer, accountId integer, uid text,"
                    + " name text, email text, status integer,"
                    + " triggerAction integer default 0, updateVersion integer,"
                    + " PRIMARY KEY (companyId, accountId, uid))");
            db.execSQL("CREATE TABLE TIMESHEET ("
                    + "companyId integer, uid text, employeeUid text, employeeName text, date1 text, time1 text,"
                    + " date2 text, time2 text, working integer, latitude1 FLOAT, longitude1 FLOAT,"
                    + " latitude2 FLOAT, longitude2 FLOAT, status integer, notes text,"
                    + " triggerAction integer default 0, updateVersion integer,"
                    + " PRIMARY KEY (companyId, uid))");
            db.execSQL("CREATE TABLE SCHEDULE ("
                    + "companyId integer, uid text, employeeUid text, employeeName text, locationUid text, date1 text,"
                    + " time1 text, date2 text, time2 text, notes text,"
                    + " triggerAction integer default 0, updateVersion integer,"
                    + " PRIMARY KEY (companyId, uid))");
            db.execSQL("CREATE TABLE LOCATION ("
                    + "companyId integer, uid text, name text, address text, latitude FLOAT, longitude FLOAT, phone text,"
                    + " triggerAction integer default 0, updateVersion integer,"
                    + " PRIMARY KEY (companyId, uid))");

            // Listener for further initialisation - i.e Setup triggers
            listener.init(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // New database version to be added to the listener
            listener.upgrade(db, oldVersion, newVersion);
        }
    }

    public DatabaseProvider(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Called once at application start, before the first repository is built.
     */
    public static synchronized void initializeInstance(Context context) {
        // getWritableDatabase is not called here, so onCreate cannot run before the next line sets
        // the listener.
        instance = new DatabaseProvider(context);
        listener = new DatabaseDependencies(context);
    }

    public static DatabaseProvider getInstance() {
        // Shares the class monitor with initializeInstance, so the check waits for a running
        // initialisation to finish.
        synchronized (DatabaseProvider.class) {
            if (instance == null) {
                throw new IllegalStateException(DatabaseProvider.class.getSimpleName() +
                        " is not initialized, call initializeInstance(..) method first.");
            }
        }
        return instance;
    }

    /**
     * The victory mantra is Open Open Open, never close !
     */
    public SQLiteDatabase getDatabase() {
        synchronized (this) {
            openCount++;
            // For example, the first call moves openCount from 0 to 1 and opens the database;
            // later calls reuse the handle.
            if (openCount == 1) {
                // Opening new database
                database = openHelper.getWritableDatabase();
            }

            // If the handle was closed elsewhere, the count restarts at 1 and a fresh writable
            // handle replaces it.
            if (!database.isOpen()) {
                openCount = 1;
                database = openHelper.getWritableDatabase();
            }

            return database;
        }
    }

}
