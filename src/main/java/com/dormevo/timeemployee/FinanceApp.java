package com.dormevo.timeemployee;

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
    public static int navItemId;
    private static List<GooglePurchase> purchases = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // What Firebase's init provider does in a merged manifest.
        FirebaseApp.initializeApp(this);
    }

    public static void setPurchases(List<GooglePurchase> list) {
        purchases = list == null ? new ArrayList<>() : list;
    }

    /**
     * The product id of a purchased subscription that has not expired, or null.
     */
    public static String getPurchaseData() {
        for (GooglePurchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && purchase.getExpireTimestamp() > System.currentTimeMillis()) {
                return purchase.getProductId();
            }
        }
        return null;
    }

    /**
     * Licences bought, else 2 while the 30-day trial from the install date runs, else 0.
     */
    public static int getLicenseCount() {
        // interim until AppUtils and AccountPrefs compile: no licence
        return 0;
    }

    public static boolean isLicensed(int workingEmployees) {
        int count = getLicenseCount();
        return count > 0 && workingEmployees <= count;
    }

    public static boolean isEmployeeCountAllowed(int employees) {
        return employees <= getLicenseCount();
    }
}
