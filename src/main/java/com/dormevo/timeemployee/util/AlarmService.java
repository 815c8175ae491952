/*
 * Started service that stores the "alarmState" extra of each start intent in a public field, and
 * refuses binding by returning null from onBind.
 */
package com.dormevo.timeemployee.util;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AlarmService extends Service {

  public int alarmState;

  @Override
  public void onStart(Intent intent, int startId) {
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // getInt returns 0 when the key is absent, so a start without the extra sets the state to
        // 0.
        alarmState = bundle.getInt("alarmState");

        if (alarmState == 1) {
        }
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

}
