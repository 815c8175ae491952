/*
 * Reads app settings from the default shared preferences and returns a fixed default when a key is
 * unset. Several numeric settings are stored as strings and parsed on each read.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.timeemployee.util.AppUtils;

public class Preferences
{
    public SharedPreferences prefs;

    public Preferences(Context context)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getCurrencyCode()
	{
        return prefs.getString("prefCurrencyCode", "USD");
    }

    public String getCurrencySign()
	{
        return prefs.getString("prefCurrencySign", "$");
    }

    public String getDateFormat()
	{
        return prefs.getString("prefDateFormat", "yyyy-MM-dd");
    }

    public boolean is24HourFormat()
	{
        return prefs.getBoolean("prefTimeFormat", false);
    }

    public String getTimeFormatPattern()
	{
        // true gives a pattern like 14:30, false one like 2:30 PM.
        return is24HourFormat() ? "HH:mm" : "h:mm a";
    }

    public int getFirstDayOfWeek()
	{
        // A stored value that is not a number throws NumberFormatException; the default "1" equals
        // Calendar.SUNDAY.
        return Integer.parseInt(prefs.getString("prefFirstDayOfWeek", "1"));
    }

    public String getStartBiweek()
	{
        // The default start is computed on every call, even when a stored date exists.
        String defaultStart = AppUtils.getStartOfWeekDate(getFirstDayOfWeek());
        return prefs.getString("prefStartBiweek", defaultStart);
    }

    public String getFirstSemiMonth()
	{
        return prefs.getString("pref1stSemiMonth", "1");
    }

    public String getSecondSemiMonth()
	{
        return prefs.getString("pref2ndSemiMonth", "16");
    }

    public String getStartMonth()
	{
        return prefs.getString("prefStartMonth", "1");
    }

    public int getDefaultPeriod()
	{
        return Integer.parseInt(prefs.getString("prefDefaultPeriod", "2"));
    }

    public int getTheme()
	{
        // Read with getInt, so a theme saved as a string would throw ClassCastException.
        return prefs.getInt("prefTheme", 1);
    }

}
