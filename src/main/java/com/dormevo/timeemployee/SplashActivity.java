package com.dormevo.timeemployee;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.settings.BaseActions;
import app.sync.store.SyncStore;
import app.task.ProgressTask;
import app.timeemployee.LoginCallback;
import app.timeemployee.SplashExitListener;
import app.ui2.AppIntents;

/**
 * Launcher: a stored account signs in again and opens its home screen; without one the sign-in
 * screen opens. An account archived by the employer is signed out here.
 */
public class SplashActivity extends BaseActivity {

    public BaseActions baseActions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        baseActions = new AppIntents(this);
        if (settings.prefs.getBoolean("prefForceLogout", false)) {
            settings.clearPrefs();
            new SyncStore(this).clearAllTables();
            new AlertDialog.Builder(this)
                    .setMessage(R.string.errAccountArchive)
                    .setPositiveButton(R.string.btnOk, new SplashExitListener(this))
                    .setCancelable(false)
                    .show();
        } else if (!TextUtils.isEmpty(settings.getLoginEmail())) {
            new ProgressTask(new LoginCallback(this, settings.getAccount()), this).execute();
        } else {
            AppIntents.openLogin(this);
            finish();
        }
    }
}
