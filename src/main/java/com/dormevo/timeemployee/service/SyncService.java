/*
 * Hosts a single process-wide SyncAdapter for the Android sync framework. onCreate builds it once
 * under a static lock, and onBind returns its binder. The Service lifecycle runs onCreate before
 * onBind, so the adapter exists by the time a binder is requested.
 */
package com.dormevo.timeemployee.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.SyncAdapter;

/**
 * Service to handle Account sync. It instantiates the syncadapter and returns its
 * IBinder.
 */
public class SyncService extends Service {

  public static SyncAdapter syncAdapter = null;

  public static final Object syncAdapterLock = new Object();

  @Override
  public IBinder onBind(Intent intent) {
    return syncAdapter.getSyncAdapterBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The lock keeps two service instances created at the same time from each building an adapter,
    // so all bindings share one.
    synchronized (syncAdapterLock) {
      if (null == syncAdapter) {
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
