/*
 * Sets up the data access that every repository subclass starts from: it opens account
 * preferences, creates a DaoManager, fills in the delete-version and table-version DAOs when the
 * manager lacks them, and hands the account's preferences to a sync callback on the manager.
 */
package app.sync.store;

import android.content.Context;

import app.db.dao.DaoManager;
import app.db.dao.DeleteVersionDao;
import app.db.dao.TableVersionDao;
import app.ui2.AccountPrefs;

public class BaseRepository {

    public final DaoManager daoManager;
    public final AccountPrefs helper;

    public BaseRepository(Context context) {
        helper = new AccountPrefs(context);
        daoManager = new DaoManager();
        // Each DAO is created only when the field is null, so an instance the manager already
        // holds is kept.
        if (daoManager.deleteVersionDao == null) {
            daoManager.deleteVersionDao = new DeleteVersionDao(daoManager.getDatabase());
        }
        if (daoManager.tableVersionDao == null) {
            daoManager.tableVersionDao = new TableVersionDao(daoManager.getDatabase());
        }
        // Each write through this repository flags that a sync is needed.
        daoManager.syncCallback = new PreferenceSyncCallback(helper.prefs);
    }
}
