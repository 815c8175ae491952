package com.dormevo.timeemployee.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that lets the system bind the sync account's Authenticator.
 */
public class AuthenticatorService extends Service {

  public Authenticator authenticator;

  @Override
  public void onCreate() {
    // Created once per service instance, so every bind gets the binder of the same authenticator.
    authenticator = new Authenticator(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Relies on onCreate having set the field, which Android runs before onBind.
    return authenticator.getIBinder();
  }
}
