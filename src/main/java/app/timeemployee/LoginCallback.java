/*
 * Performs a login as a background task and then routes the user. runTask adds the device's
 * Android id to the input, sends it to the login service, and on status "1" saves the returned
 * account fields to the default shared preferences. It then stores the status for onFinished,
 * which opens the screen for the account type, or shows an archive or failure message and reopens
 * login. runTask must run before onFinished, because status starts null and a null status takes
 * the failure path.
 */
package app.timeemployee;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import app.task.TaskCallback;
import app.ui2.AccountPrefs;
import app.ui2.AppIntents;
import app.service.AccountService;
import app.common.CommonUtils;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Account;

import java.util.HashMap;

/**
 * Callback used for Login Activity.
 */
public class LoginCallback implements TaskCallback {

    public final Activity activity;
    public final Account account;
    public String status;

    /**
     * @param activity activity
     * @param account  input account
     */
    public LoginCallback(Activity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFinished() {
        if ("1".equals(status)) {
            AppIntents.subscribeTopics(activity);
            // Employers (type 1) start on today's report, employees on clock in/out.
            if (new AccountPrefs(activity).getAccountType() == 1) {
                AppIntents.openTodayReport(activity);
            } else {
                AppIntents.openClockInOut(activity);
            }
        } else if ("10".equals(status)) {
            Toast.makeText(activity, R.string.errAccountArchive, Toast.LENGTH_LONG).show();
            AppIntents.openLogin(activity);
        } else {
            Toast.makeText(activity, R.string.msg_login_fail, Toast.LENGTH_LONG).show();
            AppIntents.openLogin(activity);
        }
        // Runs on every branch, including those that reopen the login screen.
        activity.finish();
    }

    @Override
    public void runTask() {
        Activity context = this.activity;
        Account loginInput = account;
        AccountService accountService = new AccountService();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // Stays null if reading the id throws, and that null is then sent with the login request.
        String android_id = null;
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginInput.setAndroidId(android_id);

        Account account;
        String status;
        // Expects a map holding serviceStatus and, on success, an Account under serviceData.
        HashMap<String, Object> result = (HashMap) accountService.login(loginInput);
        status = (String) result.get("serviceStatus");
        if ("1".equals(status)) {
            account = (Account) result.get("serviceData");
            String accountName = account.getUserName();
            // Each value is committed synchronously in its own edit, so the keys are written in
            // this order, with one disk write per key.
            sp.edit().putString("prefLoginName", accountName).commit();
            String accountEmail = account.getEmail();
            sp.edit().putString("prefLoginEmail", accountEmail).commit();
            long accountId = account.getId();
            sp.edit().putLong("prefAccountId", accountId).commit();
            long companyId = account.getCompanyId();
            sp.edit().putLong("prefCompanyId", companyId).commit();
            long deviceId = account.getDeviceId();
            sp.edit().putLong("prefDeviceId", deviceId).commit();
            int type = account.getType();
            sp.edit().putInt("prefAccountType", type).commit();
            String uid = account.getEmployeeUid();
            sp.edit().putString("prefEmployeeUid", uid).commit();
            String name = account.getEmployeeName();
            sp.edit().putString("prefEmployeeName", name).commit();

            CommonUtils.putString(sp, "prefCreateTime", account.getCreateTime());
        }
        // Only the field is published here; the local status above shadows it until this line.
        this.status = status;
    }

}
