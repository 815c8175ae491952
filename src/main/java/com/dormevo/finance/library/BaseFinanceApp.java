package com.dormevo.finance.library;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application base holding the one analytics instance that the screens share; the first screen
 * fills it (BaseActivity).
 */
public class BaseFinanceApp extends Application {

    /**
     * Never set in this class, so it is null until assigned.
     */
    public FirebaseAnalytics firebaseAnalytics;
}
