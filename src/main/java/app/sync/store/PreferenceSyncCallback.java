package app.sync.store;

import android.content.SharedPreferences;

import app.ui2.AbstractMarker;

/**
 * Sync callback of a repository's DaoManager: after each write it flags that local changes wait
 * for the next sync.
 */
public class PreferenceSyncCallback extends AbstractMarker {

    public final SharedPreferences prefs;

    public PreferenceSyncCallback(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    public void setSyncNeed() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("prefSyncNeed", true);
        editor.commit();
    }
}
