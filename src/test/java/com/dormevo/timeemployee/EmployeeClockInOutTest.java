/*
 * Exercises the employee clock in/out screen: punching in and out against the time sheet store,
 * rounding of worked time, the sync flags set after a punch, and the two location dialogs. setUp
 * writes an employee account into the default preferences, including the uid e1 that times()
 * filters on and the rounding setting used by the punch-out test. start grants location
 * permissions and sets up the shadow location manager after create but before start and resume
 * run. Entries are read back through a new TimeSheetStore each time, so the assertions see what
 * was persisted rather than what the screen holds.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Time;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmployeeClockInOutTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The employee uid must match the filter in times(); prefRoundHour 5 is the rounding mode
        // the punch-out test relies on.
        prefs.edit().putInt("prefAccountType", 2).putString("prefEmployeeUid", "e1")
                .putString("prefEmployeeName", "Ann").putString("prefLoginEmail", "ann@example.com")
                .putString("prefRoundHour", "5").commit();
    }

    /** Starts the screen with the location permission and, if fix is given, a GPS fix on its location manager. */
    private ClockInOutActivity start(Location fix) {
        // Granted before the activity is created, so the screen starts with location access
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ClockInOutActivity> controller = Robolectric.buildActivity(ClockInOutActivity.class).create();
        LocationManager lm = (LocationManager) controller.get().getSystemService(Application.LOCATION_SERVICE);
        // GPS counts as enabled only when a fix is given and network is always off, so start(null)
        // leaves no provider enabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, fix != null);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With a null fix the last known GPS location is null too.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return controller.start().resume().visible().get();
    }

    private ClockInOutActivity startWithFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The screen is expected to show this accuracy as "Accuracy: 12 m".
        fix.setAccuracy(12f);
        return start(fix);
    }

    private List<Time> times() {
        // The filter is a raw SQL where clause, so only rows for e1 come back.
        return new TimeSheetStore(app).listTimeSheets("employeeUid='e1'");
    }

    @Test
    public void punchInStoresOpenEntryWithPosition() {
        ClockInOutActivity activity = startWithFix(48.2, 16.37);
        activity.findViewById(R.id.punchIn).performClick();

        List<Time> list = times();
        assertEquals(1, list.size());
        Time t = list.get(0);
        // Status 0 marks an open entry; the punch-out test expects 1 once it is closed.
        assertEquals(0, t.getStatus());
        assertEquals(48.2, t.getLatitude1(), 1e-9);
        assertEquals(16.37, t.getLongitude1(), 1e-9);
        assertEquals(AppUtils.getCurrentDate(), t.getDate1());
        String shown = ((TextView) activity.findViewById(R.id.tvStartTime)).getText().toString();
        assertEquals(AppUtils.formatTimeWithPattern(t.getTime1(), activity.timeFormat), shown);
        assertEquals("Accuracy: 12 m", ((TextView) activity.findViewById(R.id.tvAccuracy)).getText().toString());
    }

    @Test
    public void punchOutClosesOpenEntryWithRoundedHoursAndMarksSync() {
        // an entry opened 100 minutes ago, shown as open when the screen starts
        long start = System.currentTimeMillis() - 100 * 60 * 1000L;
        Time open = new Time();
        open.setEmployeeUid("e1");
        open.setEmployeeName("Ann");
        // Date and time are stored as text; the HH:mm pattern drops seconds, so the elapsed time
        // at punch-out is between 100 and 101 minutes, which the test expects to round to 120.
        open.setDate1(AppUtils.formatMillisWithPattern(start, "yyyy-MM-dd"));
        open.setTime1(AppUtils.formatMillisWithPattern(start, "HH:mm"));
        open.setStatus(0);
        new TimeSheetStore(app).saveTimeSheet(open);
        // Cleared first, so the true value asserted later can only come from the punch-out.
        prefs.edit().putBoolean("prefSyncNeed", false).commit();

        ClockInOutActivity activity = startWithFix(1.5, 2.5);
        // The open entry saved above must make the punch-out button visible when the screen
        // starts.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.punchOut).getVisibility());
        activity.findViewById(R.id.punchOut).performClick();

        Time t = times().get(0);
        assertEquals(1, t.getStatus());
        // 100 minutes rounded up to the hour (mode 5)
        assertEquals(120, t.getWorking());
        assertEquals(1.5, t.getLatitude2(), 1e-9);
        assertEquals(AppUtils.getCurrentDate(), t.getDate2());
        assertTrue(prefs.getBoolean("prefSyncNeed", false));
        // The pending sync payload is a JSON string; only its status 1 field is checked.
        assertTrue(prefs.getString("prefSyncClockTime", "").contains("\"status\":1"));
        // Once the entry is closed, getLastTime is expected to return null.
        assertNull(new TimeSheetStore(app).getLastTime());
    }

    @Test
    public void refusedLocationPermissionClosesScreen() {
        // Built without granting permissions; the result callback is then called directly with
        // both permissions denied instead of going through a real request.
        ClockInOutActivity activity = Robolectric.buildActivity(ClockInOutActivity.class).setup().get();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        activity.onRequestPermissionsResult(101, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the positive button's work finish the activity before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void locationOffOffersLocationSettings() {
        // With no fix every provider is disabled, which must raise the dialog offering location
        // settings.
        ClockInOutActivity activity = start(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is only recorded by the shadow, so its action can be checked without opening
        // the settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
