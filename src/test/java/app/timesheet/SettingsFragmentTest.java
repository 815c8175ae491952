/*
 * Drives the settings fragment hosted by the settings activity under Robolectric and checks that a
 * chosen preference is saved to the default shared preferences, updates its summary and, for
 * several keys, is copied into the COMPANY_PREFERENCE table. setUp stores a company id before the
 * activity is built, so the fragment is created with it in place. setUp then idles the main looper
 * so the fragment is attached before it is looked up by its container. The copy into the table
 * arrives asynchronously, so mirrored polls the database rather than reading it once.
 */
package app.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.db.dao.DatabaseProvider;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.SettingActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private Application app;
    private SharedPreferences prefs;
    private SettingFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously, so the company id is stored before the activity reads
        // preferences during setup.
        prefs.edit().putLong("prefCompanyId", 7L).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Without this idle the fragment added during setup may not be attached yet, and
        // findFragmentById would return null.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The value mirrored into COMPANY_PREFERENCE, once it is the expected one or after 2 s. */
    private String mirrored(String key, String expected) throws InterruptedException {
        // Stops as soon as the row holds the expected value; otherwise gives up after 100 tries of
        // 20 ms, about 2 s, and returns the last value read, so the caller's assertEquals shows
        // what was actually stored.
        String value = null;
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            Thread.sleep(20);
            Cursor c = DatabaseProvider.getInstance().getDatabase().rawQuery(
                    "select keyValue from COMPANY_PREFERENCE where keyName=?", new String[]{key});
            // A missing row reads as null, which never equals expected, so polling continues.
            value = c.moveToFirst() ? c.getString(0) : null;
            // Each cursor is closed inside the loop, so up to 100 queries leave none open.
            c.close();
        }
        return value;
    }

    @Test
    public void chosenDateFormatIsStoredShownAndMirrored() throws Exception {
        fragment.dateFormatPref.performClick();
        // Idling lets the click show the choice dialog before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 2, which the assertions below expect to be the dd/MM/yyyy entry.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("dd/MM/yyyy", prefs.getString("prefDateFormat", null));
        // The summary shows today's date rendered in the chosen pattern, not the pattern text
        // itself.
        assertEquals(AppUtils.formatEpochMillis(System.currentTimeMillis(), "dd/MM/yyyy"),
                fragment.dateFormatPref.getSummary().toString());
        assertEquals("dd/MM/yyyy", mirrored("prefDateFormat", "dd/MM/yyyy"));
    }

    @Test
    public void whatIsNewShowsTheAboutDialog() {
        // The dialog title is expected to be the app name followed by a version number.
        fragment.logPref.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.app_name) + " 1.9.0", title.getText().toString());
    }

    @Test
    public void periodTypeShowsOnlyItsOwnSetting() throws Exception {
        // Each case pairs a period value with the one dependent preference that must remain in the
        // general category; a null key means none of the three may remain.
        String[][] cases = {
                {"3", "prefFirstDayOfWeek"},
                {"5", "prefStartBiweek"},
                {"6", "prefSemiMonth"},
                {"2", null},
        };
        for (String[] c : cases) {
            // The value is set directly on the list preference instead of through its dialog; the
            // idle lets posted work run before the checks.
            fragment.defaultPeriodPref.setValue(c[0]);
            shadowOf(Looper.getMainLooper()).idle();
            // Every key is checked in every case, so a preference left over from the previous case
            // fails; the message names the value and key.
            for (String key : new String[]{"prefFirstDayOfWeek", "prefStartBiweek", "prefSemiMonth"}) {
                if (key.equals(c[1])) {
                    assertNotNull(c[0] + " " + key, fragment.generalCategory.findPreference(key));
                } else {
                    assertNull(c[0] + " " + key, fragment.generalCategory.findPreference(key));
                }
            }
            // The summary must follow the label of the selected entry.
            assertEquals(fragment.defaultPeriodPref.getEntry(), fragment.defaultPeriodPref.getSummary());
            assertEquals(c[0], mirrored("prefDefaultPeriod", c[0]));
        }
    }

    @Test
    public void pickedBiweekStartKeepsItsDayWestOfUtc() throws Exception {
        // Saved so the finally block can restore it, since the default zone is shared by the whole
        // JVM and would leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        // A zone behind UTC is where a date picked as UTC midnight can fall on the previous local
        // day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Pre-stores a start day so the picker opens on it; confirming without a change must
            // store the same day back.
            prefs.edit().putString("prefStartBiweek", "2026-03-02").commit();
            fragment.startBiweekPref.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The date picker is a dialog fragment, not a dialog tracked by ShadowDialog, so it is
            // found among the activity's fragments.
            for (Fragment f : fragment.activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MaterialDatePicker) {
                    ((DialogFragment) f).getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("2026-03-02", prefs.getString("prefStartBiweek", null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void semiMonthDaysAreMirroredWhenOkIsPressedUnchanged() throws Exception {
        fragment.semiMonthPref.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Even unchanged, both days must reach the table; the test expects them as 1 and 16.
        assertEquals("1", mirrored("pref1stSemiMonth", "1"));
        assertEquals("16", mirrored("pref2ndSemiMonth", "16"));
    }
}
