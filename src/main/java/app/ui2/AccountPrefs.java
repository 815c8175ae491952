/*
 * Reads and writes account and sync values in the inherited prefs store under fixed keys. An
 * absent key yields 0, empty text or false. getAccount builds an Account from the single-key
 * getters. getCreateTime turns a stored hex string back into text through DesCipher and reports
 * any failure to crash logging instead of throwing.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.Account;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.appcenter.crashes.Crashes;

import app.common.CommonUtils;
import app.settings.Preferences;
import app.timeemployee.util.AppUtils;
import app.license.crypto.DesCipher;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountPrefs extends Preferences {

    public AccountPrefs(Context context){
        super(context);
    }

    public boolean isSyncNeeded() {
        return prefs.getBoolean("prefSyncNeed", false);
    }

    public void clearPrefs() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit() writes synchronously, so the store is already empty when this returns and later
        // reads see only defaults.
        editor.commit();
    }

    public void setLoginEmail(String email) {
        CommonUtils.putString(prefs, "prefLoginEmail", email);
    }

    public void setSyncTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("prefSyncTime", time);
        editor.commit();
    }

    public void setElapsedTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("prefElapsedTime", time);
        editor.commit();
    }

    @Override
    public String getStartMonth() {
        // Stored as text, not an int; an absent key yields "1".
        return prefs.getString("prefStartMonth", "1");
    }

    /**
     * Each field comes from its own key, so an unset account gives id 0, type 0 and empty name and
     * email.
     */
    public Account getAccount() {
        Account account = new Account();
        account.setId(getAccountId());
        account.setUserName(getLoginName());
        account.setEmail(getLoginEmail());
        account.setType(getAccountType());
        account.setCompanyId(getCompanyId());
        account.setDeviceId(getDeviceId());
        return account;
    }

    public long getAccountId() {
        return prefs.getLong("prefAccountId", 0L);
    }

    public int getAccountType() {
        return prefs.getInt("prefAccountType", 0);
    }

    public long getCompanyId() {
        return prefs.getLong("prefCompanyId", 0L);
    }

    public String getCreateTime() {
        String sval = "";
        try {
            sval = prefs.getString("prefCreateTime", "");
            // An absent value skips decoding and is returned as empty text.
            if (!TextUtils.isEmpty(sval)) {
                DesCipher desCipher = new DesCipher();
                byte[] recipient  = sval.getBytes();
                // hex string to bytes
                byte[] bytes = new byte[recipient.length / 2];
                // Two characters make one byte: "0AFF" gives 0x0A, then "FF" parses to 255, which
                // the byte cast turns into -1. An odd length or a non-hex character throws here
                // and lands in the catch.
                for (int i = 0; i < recipient.length; i += 2) {
                    String e = new String(recipient, i, 2);
                    bytes[i / 2] = (byte) Integer.parseInt(e, 16);
                }
                // The bytes pass through decryptCipher.doFinal twice, the second time on the first
                // one's output, and then become a String in the platform default charset.
                sval = new String(desCipher.decryptCipher.doFinal(desCipher.decryptCipher.doFinal(bytes)));
            }
        } catch (Exception e) {
            // On failure sval still holds the raw stored text, which is returned. The same text is
            // attached as a key/value pair to the error reports.
            ArrayList<String[]> items = new ArrayList<>();
            items.add(new String[]{"installed date:", ">>" + sval + "<<"});
            e.printStackTrace();
            // Crashlytics gets the custom key and the exception only when AppUtils.isHuawei() is
            // false, while Crashes.trackError receives the same pair as properties in every case.
            if(!AppUtils.isHuawei()){
                FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
                for (String[] el: items){
                    logger.setCustomKey(el[0], el[1]);
                }
                logger.recordException(e);
            }
            HashMap<String, String> properties = new HashMap<>();
            for (String[] el: items){
                properties.put(el[0], el[1]);
            }
            Crashes.trackError(e, properties, null);
        }
        return sval;
    }

    public long getDeviceId() {
        return prefs.getLong("prefDeviceId", 0L);
    }

    public String getEmployeeName() {
        return prefs.getString("prefEmployeeName", "");
    }

    public String getEmployeeUid() {
        return prefs.getString("prefEmployeeUid", "");
    }

    public String getLoginEmail() {
        return prefs.getString("prefLoginEmail", "");
    }

    public String getLoginName() {
        return prefs.getString("prefLoginName", "");
    }

    public int getRoundHour() {
        // Stored as text, so a non-numeric value makes parseInt throw NumberFormatException to the
        // caller.
        String sval = prefs.getString("prefRoundHour", "0");
        return Integer.parseInt(sval);
    }

    public long getSyncTime() {
        return prefs.getLong("prefSyncTime", 0L);
    }

    public long getElapsedTime() {
        return prefs.getLong("prefElapsedTime", 0L);
    }

    public boolean isEmployerNotify() {
        // Unlike the other flags, this one defaults to true when unset.
        return prefs.getBoolean("prefEmployerNotify", true);
    }
}
