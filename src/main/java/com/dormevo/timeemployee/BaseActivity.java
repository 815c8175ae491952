/*
 * Base for the app's activities. It wraps the base context with the language from
 * AppUtils.applyLanguage before the activity attaches. In onCreate it loads the app preferences
 * and account settings, picks the date and time patterns, and takes a Firebase Analytics instance
 * that the application object shares. Subclasses must run this onCreate (DrawerBaseActivity does
 * so inside initDrawer) before reading any of the public fields. The back button simply finishes
 * the activity.
 */
package com.dormevo.timeemployee;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.Preferences;
import app.ui2.AccountPrefs;

import app.timeemployee.util.AppUtils;

import com.dormevo.finance.library.BaseFinanceApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends AppCompatActivity {

    public Resources resources;
    public Preferences appConfig;
    public AccountPrefs settings;
    public FirebaseAnalytics analytics;
    public String dateFormat;
    /**
     * Defaults to the 24-hour pattern. onCreate switches it to "h:mm a" when the preference is
     * off, so 14:05 would show as "2:05 PM".
     */
    public String timeFormat = "HH:mm";

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource read later comes from the language-adjusted
        // context.
        Context context = AppUtils.applyLanguage(newBase);
        super.attachBaseContext(context);
    }

    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        this.appConfig = new Preferences(this);
        this.settings = new AccountPrefs(this);
        dateFormat = this.appConfig.getDateFormat();
        if (!this.appConfig.is24HourFormat()) {
            this.timeFormat = "h:mm a";
        }
        int firstDayOfWeek = this.appConfig.getFirstDayOfWeek();
        BaseFinanceApp app = FinanceApp.instance;
        FirebaseAnalytics firebaseAnalytics;
        // The lock makes check-then-create one step, so every activity ends up with the same
        // stored instance. Collection is enabled only when that instance is first made.
        synchronized (app) {
            // the shared analytics instance is created only once
            if (app.firebaseAnalytics == null) {
                app.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
                app.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            }
            firebaseAnalytics = app.firebaseAnalytics;
        }
        analytics = firebaseAnalytics;
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }

}
