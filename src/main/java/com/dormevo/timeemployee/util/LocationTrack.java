/*
 * Takes a one-time location fix when constructed with a Context. It checks whether the GPS and
 * network providers are enabled and registers itself for updates. It then copies the last known
 * fix into public fields that the getters return, trying GPS first and network only if GPS gave
 * none. The update callbacks are empty, so the values stay as the constructor left them. All
 * system access goes through the Context passed in rather than this Service's own, and
 * showAlertDialog uses that context to offer the location settings.
 */
package com.dormevo.timeemployee.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.timeemployee.util.AppUtils;
import app.ui2.CancelDialogListener;
import app.ui2.OpenLocationSettingsListener;

import com.dormevo.timeemployee.R;

public class LocationTrack extends Service implements LocationListener {

  public final Context context;

  // flag for GPS status
  public boolean gpsEnabled = false;

  // flag for network status
  public boolean networkEnabled = false;

  // flag for whether a location provider is available
  public boolean canGetLocation = false;

  public float minDistance;

  public LocationManager locationManager;

  public Location location; // location
  public double latitude; // latitude
  public double longitude; // longitude

  // The minimum distance to change Updates in meters 10 meters
  private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

  // The minimum time between updates in milliseconds 1 minute
  private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;

  public LocationTrack(Context context) {
    this.context = context;
    try {
      // LOCATION_SERVICE is the inherited Context constant, but the lookup runs on the passed
      // context.
      locationManager = (LocationManager) context
          .getSystemService(LOCATION_SERVICE);

      // getting GPS status
      gpsEnabled = locationManager
          .isProviderEnabled(LocationManager.GPS_PROVIDER);

      // getting network status
      networkEnabled = locationManager
          .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

      // With no provider enabled, canGetLocation stays false and latitude and longitude stay 0.0,
      // so callers should check canAccessLocation before reading coordinates.
      if (!gpsEnabled && !networkEnabled) {
        // neither GPS nor network available.
        Toast.makeText(context, R.string.gspMsgNoService, Toast.LENGTH_LONG).show();
      } else {
        this.canGetLocation = true;
        // First get location from GPS Provider
        if (gpsEnabled) {
          // Asks for callbacks at most every 60,000 ms and 10 m. Without location permission this
          // throws SecurityException, which the catch below reports.
          locationManager.requestLocationUpdates(
              LocationManager.GPS_PROVIDER,
              MIN_TIME_BW_UPDATES,
              MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
          if (locationManager != null) {
            // getLastKnownLocation returns null when the provider has no cached fix, leaving the
            // coordinates at 0.0.
            location = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
              latitude = location.getLatitude();
              longitude = location.getLongitude();
            }
          }
        }

        // If GPS gave no location, get latitude/longitude from Network Provider
        if (location == null && networkEnabled) {
          // The network provider is used only when GPS is off or had no cached fix.
          locationManager.requestLocationUpdates(
              LocationManager.NETWORK_PROVIDER,
              MIN_TIME_BW_UPDATES,
              MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
          if (locationManager != null) {
            location = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          }
          if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

          }
        }
      }
    } catch (Exception e) {
      // Any failure is reported and swallowed; fields set before the failure keep their values,
      // and the rest keep their defaults.
      AppUtils.reportException(e);
    }
  }

  public boolean canAccessLocation() {
    return canGetLocation;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public float getAccuracy() {
    // Returns 0 when no fix was obtained; otherwise returns the fix's accuracy radius in meters.
    return location == null ? 0 : location.getAccuracy();
  }

  /**
   * Offers to open the location settings when no provider is enabled.
   */
  public void showAlertDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.gspMsgDisable);
    builder.setMessage(R.string.gspMsgTurnOn);
    builder.setPositiveButton(R.string.menuSetting, new OpenLocationSettingsListener(this));
    builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
    builder.show();
  }

  @Override
  public void onLocationChanged(Location location) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public IBinder onBind(Intent arg0) {
    // Binding is not supported.
    return null;
  }

}
