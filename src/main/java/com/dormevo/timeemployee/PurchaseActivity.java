package com.dormevo.timeemployee;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing.BillingManager;
import app.service.AccountService;
import app.task.ProgressTask;
import app.timeemployee.PurchaseCallback;
import app.ui2.AccountPrefs;

import java.util.List;

/**
 * Licence screen: the purchases that the billing client reports are uploaded to the server, and
 * the confirmed licences, the trial or the expired state are shown against the working employees.
 */
public class PurchaseActivity extends DrawerBaseActivity implements BillingManager.PurchaseListener {

    /**
     * No key ships with this build; BillingManager refuses every purchase until the app's public
     * key from the Play Console is placed here.
     */
    public static final String BASE_64_ENCODED_PUBLIC_KEY = "CONSTRUCT_YOUR_KEY_AND_PLACE_IT_HERE";

    public TextView tvLicenseType, tvLicenseTotal, tvLicenseRemain, tvLicenseUsed, tvTrialDays;
    public View layoutTrial;
    public int usedCount;
    public String trialDate;
    public AccountService purchaseService;
    public AccountPrefs accountPrefs;
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_purchase);
        setTitle(R.string.menuPurchase);
        tvLicenseType = findViewById(R.id.tvLicenseType);
        tvLicenseTotal = findViewById(R.id.tvLicenseTotal);
        tvLicenseRemain = findViewById(R.id.tvLicenseRemain);
        tvLicenseUsed = findViewById(R.id.tvLicenseUsed);
        tvTrialDays = findViewById(R.id.tvTrialDays);
        layoutTrial = findViewById(R.id.layoutTrial);
        accountPrefs = settings;
        purchaseService = new AccountService();
        usedCount = employees.size();
        tvLicenseUsed.setText(String.valueOf(usedCount));
        trialDate = accountPrefs.getCreateTime();
        billingManager = new BillingManager(this, this, BASE_64_ENCODED_PUBLIC_KEY);
    }

    /**
     * Runs after the labels are filled: the drawer's licence state follows the purchases that the
     * server confirmed.
     */
    public static void updatePurchaseState(PurchaseActivity activity) {
        activity.hasLicense = FinanceApp.isLicensed(activity.usedCount);
        activity.cloudSyncLayout.setOnClickListener(activity.hasLicense ? activity : null);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPurchases(final List<Purchase> purchases) {
        // The billing client reports on its own thread; the task and its dialog start on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ProgressTask(new PurchaseCallback(PurchaseActivity.this, purchases), PurchaseActivity.this)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    @Override
    public void onConsumed(String purchaseToken, BillingResult billingResult) {
    }
}
