package app.db.dao;

import android.database.sqlite.SQLiteDatabase;

import app.sync.store.PreferenceSyncCallback;

/**
 * Manage DAO and database operations, also add custom sync database operations
 */
public class DaoManager {

    public SQLiteDatabase database;

    public CompanyPreferenceDao companyPreferenceDao;
    public TableVersionDao tableVersionDao;
    public DeleteVersionDao deleteVersionDao;

    public ImageDao imageDao;

    public EmployeeDao employeeDao;
    public LocationDao locationDao;
    public ScheduleDao scheduleDao;
    public TimeDao timeDao;

    public PreferenceSyncCallback syncCallback;

    /**
     * Work passed to runInTransaction; an exception it throws rolls the transaction back.
     */
    public interface TransactionWork {
        void execute();
    }

    /**
     * Run database work in a transaction and flag that a sync is needed
     */
    public void runInTransaction(TransactionWork work) {
        // Uses the database field directly, so getDatabase() must have been called before this, or
        // it is null.
        try {
            database.beginTransaction();
            work.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs after the transaction ends, including when it was rolled back, but not when work
        // threw, since the exception propagates first.
        if (syncCallback != null) {
            syncCallback.setSyncNeed();
        }
    }

    /**
     * The victory mantra is Open Open Open, never close !
     */
    public SQLiteDatabase getDatabase() {
        // Opened lazily once and cached; each call to DatabaseProvider.getDatabase() raises its
        // open count.
        if (database == null) {
            database = DatabaseProvider.getInstance().getDatabase();
        }
        return database;
    }

    public ScheduleDao getScheduleDao() {
        if (scheduleDao == null) {
            scheduleDao = new ScheduleDao(getDatabase());
        }
        return scheduleDao;
    }


    public TimeDao getTimeDao() {
        if (timeDao == null) {
            timeDao = new TimeDao(getDatabase());
        }
        return timeDao;
    }

}
