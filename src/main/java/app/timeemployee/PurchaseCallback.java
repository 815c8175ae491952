/*
 * Verifies purchase items with the purchase service in the background, then fills the purchase
 * screen's license views. runTask converts the items and verifies them; on status "1" it publishes
 * the returned purchases app-wide, and on "10" it logs in again with the saved account and retries
 * once. onFinished acts only on status "1". It shows a paid license when purchase data exists, a
 * trial of 2 licenses while the 30-day trial is active, or an expired state, and then refreshes
 * the activity's purchase state.
 */
package app.timeemployee;

import android.text.TextUtils;
import android.view.View;

import app.task.TaskCallback;
import app.license.LicenseChecker;
import app.timeemployee.util.AppUtils;
import com.dormevo.license.util.LicenseException;
import com.dormevo.timeemployee.FinanceApp;
import com.dormevo.timeemployee.PurchaseActivity;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Account;
import com.dormevo.timeemployee.bean.GooglePurchase;

import java.util.HashMap;
import java.util.List;

/**
 * Callback used for Purchase Activity.
 */
public class PurchaseCallback implements TaskCallback {

    public final PurchaseActivity activity;
    /**
     * Latest service status; after a retry it holds the second call's value.
     */
    public String status;
    public final List items;
    public List<GooglePurchase> purchases;

    /**
     * @param activity activity
     * @param items    items
     */
    public PurchaseCallback(PurchaseActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onFinished() {
        if ("1".equals(status)) {
            PurchaseActivity activity = this.activity;
            String purchase = FinanceApp.getPurchaseData();
            if (!TextUtils.isEmpty(purchase)) {
                // The total comes from the purchase data and the remaining count is total minus
                // those in use; for example, 5 total and 3 used shows 2.
                int count = AppUtils.getPeriodNumber(purchase);
                activity.tvLicenseTotal.setText(String.valueOf(count));
                activity.tvLicenseRemain.setText(String.valueOf(count - activity.usedCount));
                activity.layoutTrial.setVisibility(View.GONE);
                if (AppUtils.getBillingProductId(purchase) == "com.dormevo.timeemployee.billing.yearly") {
                    activity.tvLicenseType.setText(R.string.yearly);
                } else {
                    activity.tvLicenseType.setText(R.string.monthly);
                }
            } else if (AppUtils.isLicenseActive(30L, activity.trialDate)) {
                activity.tvLicenseType.setText(R.string.lbTrialVersion);
                activity.tvLicenseTotal.setText("2");
                // With 2 trial licenses and 1 used, this shows 1.
                activity.tvLicenseRemain.setText(String.valueOf(2 - activity.usedCount));
                String trialDate = activity.trialDate;
                // -1 when the remaining days cannot be determined
                int daysLeft = -1;
                try {
                    // An empty trial date skips the lookup and leaves -1 on screen, and a
                    // LicenseException does the same.
                    if (!TextUtils.isEmpty(trialDate)) {
                        daysLeft = LicenseChecker.getDaysLeft(trialDate, 30L);
                    }
                } catch (LicenseException e) {
                    AppUtils.reportException(e);
                }
                activity.tvTrialDays.setText(daysLeft + "");
                activity.layoutTrial.setVisibility(View.VISIBLE);
            } else {
                activity.tvLicenseType.setText(R.string.expired);
                activity.tvLicenseTotal.setText("0");
                activity.tvLicenseRemain.setText("0");
                activity.layoutTrial.setVisibility(View.GONE);
            }
            // Runs for every status "1" result, after whichever of the three states was shown.
            PurchaseActivity.updatePurchaseState(this.activity);
        }
    }

    @Override
    public void runTask() {
        // The same converted list is reused if verification is retried.
        List googlePurchases = AppUtils.convertPurchases(items);
        HashMap<String, Object> map = (HashMap) this.activity.purchaseService.verifyPurchases(googlePurchases);
        status = (String) map.get("serviceStatus");
        if ("1".equals(status)) {
            purchases = (List) map.get("serviceData");
            FinanceApp.setPurchases(purchases);
        } else if ("10".equals(status)) {
            Account account = this.activity.accountPrefs.getAccount();
            // Re-login
            if (AppUtils.reloginAccount(account)) {
                HashMap<String, Object> map2 = (HashMap) this.activity.purchaseService.verifyPurchases(googlePurchases);
                status = (String) map2.get("serviceStatus");
                if ("1".equals(status)) {
                    purchases = (List) map2.get("serviceData");
                    FinanceApp.setPurchases(purchases);
                }
            }
        }
    }

}
