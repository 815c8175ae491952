package com.dormevo.timeemployee;

import android.text.TextUtils;

import app.db.dao.DatabaseProvider;
import app.timeemployee.util.AppUtils;
import app.ui2.AccountPrefs;

import com.dormevo.finance.library.BaseFinanceApp;
import com.dormevo.timeemployee.bean.GooglePurchase;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: opens the database and holds the selected drawer item and the purchases that
 * the server confirmed, from which the licence count follows.
 */
public class FinanceApp extends BaseFinanceApp {

    public static FinanceApp instance;
    /**
     * Static, so it resets to 0 when the process restarts.
     */
    public static int navItemId;
    /**
     * Never null, because setPurchases turns null into an empty list.
     */
    private static List<GooglePurchase> purchases = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // What Firebase's init provider does in a merged manifest.
        FirebaseApp.initializeApp(this);
        DatabaseProvider.initializeInstance(this);
    }

    public static void setPurchases(List<GooglePurchase> list) {
        purchases = list == null ? new ArrayList<>() : list;
    }

    /**
     * The product id of a purchased subscription that has not expired, or null.
     */
    public static String getPurchaseData() {
        for (GooglePurchase purchase : purchases) {
            // Needs state 1 and an expiry still in the future. When several match, the first in
            // list order wins.
            if (purchase.getPurchaseState() == 1 && purchase.getExpireTimestamp() > System.currentTimeMillis()) {
                return purchase.getProductId();
            }
        }
        return null;
    }

    /**
     * Licences bought, else 2 while the 30-day trial from the install date runs, else 0.
     */
    private static int getLicenseCount() {
        String purchase = getPurchaseData();
        if (!TextUtils.isEmpty(purchase)) {
            return AppUtils.getPeriodNumber(purchase);
        }
        return AppUtils.isLicenseActive(30L, new AccountPrefs(instance).getCreateTime()) ? 2 : 0;
    }

    public static boolean isLicensed(int workingEmployees) {
        int count = getLicenseCount();
        // A count of 0 licenses nothing, not even zero working employees.
        return count > 0 && workingEmployees <= count;
    }

    public static boolean isEmployeeCountAllowed(int employees) {
        // Unlike isLicensed, a count of 0 still allows 0 employees: isEmployeeCountAllowed(0) is
        // true.
        return employees <= getLicenseCount();
    }
}
