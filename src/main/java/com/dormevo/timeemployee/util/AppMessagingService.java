/*
 * Handles Firebase data messages by their "action" value, and only once an account id is stored in
 * preferences. "syncAll" and "syncEmployer" sent from another device request a manual sync of the
 * provider. "notifyTime" forwards a JSON-decoded Time to NotificationReceiver as a broadcast.
 * "archiveAccount" either flags a forced logout or triggers a sync.
 */
package com.dormevo.timeemployee.util;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Time;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Firebase messaging service.
 */
@SuppressWarnings("WeakerAccess")
public class AppMessagingService extends FirebaseMessagingService {

  /**
   * {@inheritDoc}
   */
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // An account id of 0 means no one is logged in, so every message is ignored until a nonzero id
    // is stored.
    if (prefs.getLong("prefAccountId", 0) == 0) {
      return;
    }

    // These defaults stay when the message carries no data; an empty action matches no branch
    // below, so such a message does nothing.
    String action = "";
    long employeeAccountId = 0;
    long accountId = 0;
    long deviceId = 0;
    Time time = null;
    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Map<String, String> map = remoteMessage.getData();
      action = map.get("action");
      employeeAccountId = AppUtils.parseNumberToLong(map.get("employeeAccountId"));
      accountId = AppUtils.parseNumberToLong(map.get("accountId"));
      deviceId = AppUtils.parseNumberToLong(map.get("deviceId"));

      String timeStr = map.get("messagingTime");
      if (timeStr != null) {
        // messagingTime carries a Time serialized as JSON, which Gson maps onto the Time fields.
        time = new Gson().fromJson(timeStr, Time.class);
      }
    }

    if ("syncAll".equals(action) || "syncEmployer".equals(action)) {
      // only sync when the message was sent from another device
      if (prefs.getLong("prefDeviceId", 0) != 0 && deviceId != prefs.getLong("prefDeviceId", 0)) {
        Account account = AppUtils.getOrCreateAccount(this, prefs.getString
            ("prefLoginEmail", ""));
        Bundle bundle = new Bundle();
        // SYNC_EXTRAS_MANUAL makes the framework run the sync now, even when automatic sync is
        // turned off.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        ContentResolver.requestSync(account, "com.dormevo.timeemployee.provider", bundle);

      }
    } else if ("notifyTime".equals(action)) {
      if (time != null) {
        Intent intent = new Intent(AppMessagingService.this, NotificationReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", time);
        intent.putExtra("alarm", bundle);
        // NotificationReceiver combines this id with the event time to form the notification id.
        intent.putExtra("beanId", accountId);
        sendBroadcast(intent);
      }
    } else if ("archiveAccount".equals(action)) {
      // When the archived account is this device's own account, a forced-logout flag is stored.
      // When it is the employer's account, recorded in employeeAccountId, a sync pulls the change
      // instead.
      if (accountId == prefs.getLong("prefAccountId", 0)) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("prefForceLogout", true);
        // commit writes synchronously, so the flag is on disk before the method returns.
        editor.commit();
      } else if (prefs.getLong("prefAccountId", 0) != 0) {
        if (employeeAccountId == prefs.getLong("prefAccountId", 0)) {
          Account account = AppUtils.getOrCreateAccount(this, prefs.getString
              ("prefLoginEmail", ""));
          Bundle bundle = new Bundle();
          bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
          ContentResolver.requestSync(account, "com.dormevo.timeemployee.provider", bundle);
        }
      }
    }
  }
}
