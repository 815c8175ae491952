/*
 * Compares the installed version name with the one stored under prefAppVersion to decide whether
 * to show the change log, then stores the installed one. The constructor reads both values, show
 * does the check and the write, and create builds the dialog titled with the app name and version.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.R;

/**
 * The about / change log dialog, and the app version last seen on this device ("" before the
 * first start).
 */
public class AboutDialogBuilder {

    public final Activity activity;
    public final SharedPreferences prefs;
    public String currentVersion = "";
    public String previousVersion;

    public AboutDialogBuilder(Activity activity) {
        this.activity = activity;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // A missing version name leaves currentVersion at "", so the comparison in show never
            // meets null.
            if (versionName != null) {
                currentVersion = versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.reportException(e);
        }
        previousVersion = prefs.getString("prefAppVersion", "");
    }

    public void saveVersion() {
        prefs.edit().putString("prefAppVersion", currentVersion).commit();
    }

    public Dialog create() {
        return new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name) + " " + currentVersion)
                .setMessage(R.string.changeLog)
                .setPositiveButton(R.string.btnOk, null)
                .create();
    }

    /**
     * Shows the change log once after an update, then stores the version.
     */
    public void show() {
        // Example: stored "1.2" and installed "1.3" shows the dialog; stored "" (first start) or
        // "1.3" shows nothing.
        if (!"".equals(previousVersion) && !previousVersion.equals(currentVersion)) {
            create().show();
        }
        // The version is stored in every case, so the log appears at most once per version change.
        saveVersion();
    }
}
