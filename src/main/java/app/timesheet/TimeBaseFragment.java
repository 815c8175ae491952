/*
 * Base for the timesheet fragments: it keeps the host activity from onAttach and, once the
 * activity exists, loads the account session and the user's date and time formatting preferences
 * into public fields that subclasses read. Subclasses that override onActivityCreated must call
 * super first, because userSession, dateFormat and timeFormat are null until it has run.
 */
package app.timesheet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.res.ArrayRes;
import app.settings.Preferences;
import app.ui2.AccountPrefs;

public class TimeBaseFragment extends Fragment {
	
	public String dateFormat;
	public String shortDateFormat;
	public String timeFormat;
	public boolean hourFormat;
	 
    public AppCompatActivity activity;
    public AccountPrefs userSession;
    public Preferences settings;
    public SharedPreferences prefs;
    public Resources resources;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an AppCompatActivity. Subclasses
        // rely on this field before onActivityCreated, e.g. in onCreate.
        this.activity = (AppCompatActivity)activity;
        // Without this, onCreateOptionsMenu is not called on subclasses such as the employee list.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resources = getResources();
        // preference
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        settings = new Preferences(activity);
        userSession= new AccountPrefs(activity);
        settings.getCurrencySign();
        settings.getCurrencyCode();
        dateFormat = settings.getDateFormat();

        if (dateFormat == null || dateFormat.equals("")) {
            shortDateFormat = "";
        } else {
            // Treated as parallel arrays: if dateFormat equals format[2], the short form is
            // shortFormat[2]; when nothing matches, it stays empty.
            String[] format = resources.getStringArray(ArrayRes.dateFormatValues);
            String[] shortFormat = resources.getStringArray(
                    ArrayRes.dateShortFormat);
            shortDateFormat = "";
            for (int i = 0; i < format.length; i++) {
                if (dateFormat.equals(format[i])) {
                    shortDateFormat = shortFormat[i];
                    break;
                }
            }
        }

        timeFormat = settings.getTimeFormatPattern();
        settings.getFirstDayOfWeek();
        settings.prefs.getBoolean("prefDefaultDate", false);
        hourFormat = prefs.getBoolean("prefHourFormat", false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
