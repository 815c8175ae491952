/*
 * Main settings screen. It inflates preferences, opens custom pickers for rows that need them,
 * shows current values as summaries, and passes changed keys to the CompanyPrefsStore change
 * tracker. onAttach stores the activity, and onCreatePreferences looks up rows and builds the
 * round-hour label and value tables. onActivityCreated then creates the settings, tracker and
 * intent helpers and registers the change listener, and onResume fills every summary. Picker
 * results written to shared preferences reach onSharedPreferenceChanged, which refreshes the
 * matching summary and syncs the key. updatePeriodVisibility keeps only the period rows that fit
 * the chosen default period.
 */
package app.timesheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.common.CommonUtils;
import app.dialog.ChoiceDialog;
import app.dialog.SemiMonthDialog;
import app.settings.AboutDialogBuilder;
import app.settings.StartBiweekListener;
import app.timeemployee.util.AppUtils;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogShowListener;
import app.ui2.AccountPrefs;
import app.ui2.AppIntents;
import app.ui2.CompanyPrefsStore;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.SettingActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;

public class SettingFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public SettingActivity activity;
    public Preference timeFormatPref, hourFormatPref, dateFormatPref, suggestionPref, helpPref;
    public Preference privacyPref, logPref, roundHourPref, themePref;
    public ListPreference langPref;
    public ListPreference defaultPeriodPref;
    public ListPreference firstDayOfWeekPref;
    public Preference startBiweekPref;
    public Preference semiMonthPref;
    public Preference translatorPref;
    public PreferenceCategory generalCategory, appCategory, employeeCategory;

    /**
     * Receives the key of each setting that changes; created in onActivityCreated, so it is null
     * before then.
     */
    public CompanyPrefsStore changeTracker;
    /**
     * Parallel tables built in onCreatePreferences: roundHourNames[i] is the label for method code
     * roundHourValues[i], and RoundHourSelectListener reads both through this fragment.
     */
    public String[] roundHourNames;
    public int[] roundHourValues;
    /**
     * Loaded from resources as parallel arrays: themeNames[i] labels themeValues[i].
     */
    public String[] themeNames;
    public int[] themeValues;
    public AppIntents actions;

    /**
     * Created in onActivityCreated; the click handlers, onResume and the change listener read it,
     * and they all run after that point.
     */
    public AccountPrefs settings;


    /**
     * Matches the clicked row by reference against the fields set in onCreatePreferences. Every
     * path returns true, so the click is always reported as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (preference == logPref) {
            final AboutDialogBuilder build = new AboutDialogBuilder(activity);
            Dialog dialog = build.create();
            dialog.show();
        } else if (preference == translatorPref) {
            String appName = actions.resources.getString(app.res2.StringResources.app_name);
            actions.sendFeedbackEmail(appName);
        } else if (preference == privacyPref) {
            actions.openPrivacyPolicy();
        } else if (startBiweekPref == preference) {
            // TextUtils.isEmpty covers both null and "", and in either case the picker starts at
            // the current time; otherwise the stored string is parsed into a calendar.
            String dateString = settings.getStartBiweek();
            activity.getResources();
            PreferenceManager.getDefaultSharedPreferences(activity);
            Calendar cal;
            if (TextUtils.isEmpty(dateString)) {
                cal = Calendar.getInstance();
            } else {
                cal = AppUtils.parseDateToCalendar(dateString);
            }

            // The picker works in UTC, so it is given the UTC midnight of the local date.
            long local = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
            // Example: a calendar at local midnight in a zone two hours ahead of UTC, with no DST,
            // has ZONE_OFFSET 7,200,000 ms. Adding that moves the instant from 22:00 UTC on the
            // previous day to 00:00 UTC on the same date.
            MaterialDatePicker<Long> dialog = MaterialDatePicker.Builder.datePicker()
                    .setSelection(local).build();
            // The positive-button result goes to StartBiweekListener, which reaches this fragment
            // through the StartBiweekTarget wrapper.
            StartBiweekListener listener = new StartBiweekListener(new StartBiweekTarget(this));
            dialog.addOnPositiveButtonClickListener(listener);
            dialog.show(activity.getSupportFragmentManager(), dialog.toString());
        } else if (semiMonthPref == preference) {
            // select twice per month date
            BaseDialog dialog = new SemiMonthDialog(activity);
            // Once the dialog reports a result, the listener refreshes this row's summary and
            // syncs both semi-month day keys.
            dialog.callback = new SemiMonthSelectListener(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
        } else if (preference == roundHourPref) {
            // Preselects the stored rounding method. For example, stored code 16 is found at index
            // 2, the round-up-6 entry. A code missing from the table leaves index 0, the none
            // entry.
            int[] values = roundHourValues;
            int roundHourMethod = settings.getRoundHour();
            int selectedIndex = 0;
            for (int i = 0; i < values.length; i++) {
                if (roundHourMethod == values[i]) {
                    selectedIndex = i;
                    break;
                }
            }
            BaseDialog dialog = new ChoiceDialog(activity, roundHourNames, selectedIndex);
            dialog.dialog.setTitle(R.string.roundHourTitle);
            // The listener stores the value at the chosen index as a string under prefRoundHour.
            dialog.callback = new RoundHourSelectListener(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        } else if (dateFormatPref == preference) {
            // select date format
            final String[] values = getResources().getStringArray(R.array.dateFormatValues);
            final String[] names = new String[values.length];
            long time = System.currentTimeMillis();
            for (int i = 0; i < values.length; i++) {
                names[i] = AppUtils.formatEpochMillis(time, values[i]);
            }
            String dateFormat = settings.getDateFormat();
            // If the stored format is not in the list, index 0 stays selected.
            int selectedIndex = 0;
            for (int i = 0; i < values.length; i++) {
                if (dateFormat.equals(values[i])) {
                    selectedIndex = i;
                    break;
                }
            }
            BaseDialog dialog = new ChoiceDialog(activity, names, selectedIndex);
            dialog.dialog.setTitle(R.string.prefDialogTitleDate);
            dialog.callback = new BaseDialog.ResultCallback() {
                @Override
                public void onResult(Object selectedIndex) {
                    // The index refers to names, which was built in the same order as values, so
                    // it maps straight back to the pattern.
                    String format = values[((Integer) selectedIndex)];
                    CommonUtils.putString(settings.prefs, "prefDateFormat", format);
                    dateFormatPref.setSummary(AppUtils.formatEpochMillis(System.currentTimeMillis(), format));
                    // Synced here directly after the write, alongside the summary refresh.
                    changeTracker.syncPreference("prefDateFormat");
                }
            };
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        } else if (preference == suggestionPref) {
            // A generic VIEW intent for the suggestions page, started from the intent helper's
            // activity.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://forum.example/suggestions"));
            actions.activity.startActivity(intent);
        } else if (preference == themePref) {
            // Same preselection as the rounding dialog: the stored theme's index in themeValues,
            // or 0 when it matches none.
            int[] values = themeValues;
            int theme = settings.getTheme();
            int selectedIndex = 0;
            for (int i = 0; i < values.length; i++) {
                if (theme == values[i]) {
                    selectedIndex = i;
                    break;
                }
            }
            BaseDialog dialog = new ChoiceDialog(activity, themeNames, selectedIndex);
            dialog.dialog.setTitle(R.string.theme);
            dialog.callback = new BaseDialog.ResultCallback() {
                @Override
                public void onResult(Object selectedIndex) {
                    int value = themeValues[((Integer) selectedIndex)];
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putInt("prefTheme", value);
                    // commit writes synchronously, so getTheme on the next line already returns
                    // the new value when the night mode is applied.
                    editor.commit();
                    AppCompatDelegate.setDefaultNightMode(settings.getTheme());
                    themePref.setSummary(AppUtils.getLabelByValueAlt(themeNames, themeValues, settings.getTheme()));
                }
            };
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Each lookup below assumes its key exists in this XML; a missing key makes the following
        // setOnPreferenceClickListener throw NullPointerException.
        setPreferencesFromResource(R.xml.preference_setting, rootKey);
        generalCategory = findPreference("prefCatGeneral");
        appCategory = findPreference("prefCatApp");
        employeeCategory = findPreference("prefCatEmployee");
        dateFormatPref = findPreference("prefDateFormat");
        dateFormatPref.setOnPreferenceClickListener(this);
        timeFormatPref = findPreference("prefTimeFormat");
        hourFormatPref = findPreference("prefHourFormat");
        suggestionPref = findPreference("prefSuggestion");
        suggestionPref.setOnPreferenceClickListener(this);
        helpPref = findPreference("prefHelp");
        helpPref.setOnPreferenceClickListener(this);
        privacyPref = findPreference("prefPrivacyPolicy");
        privacyPref.setOnPreferenceClickListener(this);
        startBiweekPref = findPreference("prefStartBiweek");
        startBiweekPref.setOnPreferenceClickListener(this);
        semiMonthPref = findPreference("prefSemiMonth");
        semiMonthPref.setOnPreferenceClickListener(this);
        roundHourPref = findPreference("prefRoundHour");
        roundHourPref.setOnPreferenceClickListener(this);

        themePref = findPreference("prefTheme");
        themePref.setOnPreferenceClickListener(this);

        defaultPeriodPref = findPreference("prefDefaultPeriod");
        firstDayOfWeekPref = findPreference("prefFirstDayOfWeek");
        logPref = findPreference("prefLog");
        logPref.setOnPreferenceClickListener(this);
        String versionNumber = String.format(getString(R.string.versionNumber), "1.9.0");
        logPref.setSummary(versionNumber);
        langPref = findPreference("prefLang");
        translatorPref = findPreference("prefTranslator");
        translatorPref.setOnPreferenceClickListener(this);

        // Uses the activity stored by onAttach, which runs before preferences are created.
        Context context = activity;
        String none = context.getString(app.resource.strings.StringResources.none);

        // Each round-up label fills the same format string with a minute count from 5 to 60.
        int methodRoundUp = app.resource.strings.StringResources.methodRoundUp;
        String up5 = String.format(context.getString(methodRoundUp), "5");
        String up6 = String.format(context.getString(methodRoundUp), "6");
        String up10 = String.format(context.getString(methodRoundUp), "10");
        String up12 = String.format(context.getString(methodRoundUp), "12");
        String up15 = String.format(context.getString(methodRoundUp), "15");
        String up30 = String.format(context.getString(methodRoundUp), "30");
        String up60 = String.format(context.getString(methodRoundUp), "60");

        // Round-down labels use their own format string with the same minute counts.
        int methodRoundDown = app.resource.strings.StringResources.methodRoundDown;
        String down5 = String.format(context.getString(methodRoundDown), "5");
        String down6 = String.format(context.getString(methodRoundDown), "6");
        String down10 = String.format(context.getString(methodRoundDown), "10");
        String down12 = String.format(context.getString(methodRoundDown), "12");
        String down15 = String.format(context.getString(methodRoundDown), "15");
        String down30 = String.format(context.getString(methodRoundDown), "30");
        String down60 = String.format(context.getString(methodRoundDown), "60");

        // Up entries run from 5 to 60 minutes and down entries from 60 back to 5, and each
        // position must stay aligned with roundHourValues. For example, index 8 is down60 with
        // code 10, and index 14 is down5 with code 15.
        roundHourNames = new String[]{
                none,
                up5, up6, up10, up12, up15, up30, up60,
                down60, down30, down15, down12, down10, down6, down5
        };
        // Index i here pairs with roundHourNames[i]; RoundHourSelectListener stores the value at
        // the chosen index.
        roundHourValues = new int[]{0, 1, 16, 2, 17, 3, 4, 5, 10, 11, 12, 18, 13, 14, 15};

        // Theme, language, help and translator rows are taken off this screen after their lookup.
        // The fields keep the removed objects, so the later setSummary calls on them do not fail.
        appCategory.removePreference(themePref);
        appCategory.removePreference(langPref);
        appCategory.removePreference(helpPref);
        appCategory.removePreference(translatorPref);
        // The audit row is looked up only to be removed; afterwards findPreference no longer finds
        // its key.
        employeeCategory.removePreference(findPreference("prefEmployeeAuditTime"));
        // Both arrays come from resources and must have the same order and length for the theme
        // dialog and summaries.
        themeNames = getResources().getStringArray(R.array.themeName);
        themeValues = getResources().getIntArray(R.array.themeValue);
    }

    // shows only the period settings that apply to the selected default period
    public final void updatePeriodVisibility() {
        // All three period preferences are put back first, so each branch takes out the ones its
        // period does not use.
        generalCategory.addPreference(firstDayOfWeekPref);
        // Reads settings, so it is only called from onResume and the default-period change, both
        // after onActivityCreated.
        generalCategory.addPreference(startBiweekPref);
        generalCategory.addPreference(semiMonthPref);

        // Period code 3 (weekly) keeps the first day of week, 5 (biweekly) the biweekly start and
        // 6 (semi-monthly) the semi-month days; 2 (monthly) shows none of them, and any other code
        // shows all three.
        if (settings.getDefaultPeriod() == 3) {
            // Weekly: only the first-day-of-week row remains.
            generalCategory.removePreference(startBiweekPref);
            generalCategory.removePreference(semiMonthPref);
        } else if (settings.getDefaultPeriod() == 5) {
            generalCategory.removePreference(firstDayOfWeekPref);
            generalCategory.removePreference(semiMonthPref);
        } else if (settings.getDefaultPeriod() == 6) {
            generalCategory.removePreference(firstDayOfWeekPref);
            generalCategory.removePreference(startBiweekPref);
        } else if (settings.getDefaultPeriod() == 2) {
            // Monthly: none of the three period rows remain.
            generalCategory.removePreference(firstDayOfWeekPref);
            generalCategory.removePreference(startBiweekPref);
            generalCategory.removePreference(semiMonthPref);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on actions, changeTracker and settings exist; the clicks, onResume and the
        // change listener that use them all come later.
        actions = new AppIntents(activity);
        changeTracker = new CompanyPrefsStore(activity);
        settings = new AccountPrefs(activity);
        // Paired with the unregister in onDestroy, so the shared preferences stop calling this
        // fragment once it is destroyed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other activity type; the drawer check and
        // getSupportFragmentManager rely on it.
        this.activity = (SettingActivity) activity;
    }

    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the whole settings activity.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Format rows show the current time rendered in the stored pattern instead of the pattern
        // itself.
        dateFormatPref.setSummary(AppUtils.formatEpochMillis(System.currentTimeMillis(), settings.getDateFormat()));
        timeFormatPref.setSummary(AppUtils.formatTimestamp(System.currentTimeMillis(), settings.getTimeFormatPattern()));
        // 225 minutes is a fixed sample, so the summary shows how 3 hours 45 minutes looks with
        // the prefHourFormat flag as stored (false when unset).
        hourFormatPref.setSummary(String.format(getString(R.string.hours), AppUtils.formatMinutesOrHours(225, settings.prefs.getBoolean("prefHourFormat", false))));
        langPref.setSummary(langPref.getEntry());
        defaultPeriodPref.setSummary(defaultPeriodPref.getEntry());
        firstDayOfWeekPref.setSummary(firstDayOfWeekPref.getEntry());
        // The biweekly start is stored as a string and shown in the user's chosen date format.
        startBiweekPref.setSummary(AppUtils.formatDateWithPattern(settings.getStartBiweek(), settings.getDateFormat()));
        semiMonthPref.setSummary(String.format(getString(R.string.msgTwicePerMonth), settings.getFirstSemiMonth(), settings.getSecondSemiMonth()));
        // Runs on every resume, so the period rows match the stored default period even if it
        // changed elsewhere.
        updatePeriodVisibility();
        // Passes both tables and the stored code. For example, stored code 13 sits at index 12,
        // the down10 label.
        roundHourPref.setSummary(AppUtils.getLabelByValue(roundHourNames, roundHourValues, settings.getRoundHour()));

        themePref.setSummary(AppUtils.getLabelByValueAlt(themeNames, themeValues, settings.getTheme()));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any change made while the start drawer is open is ignored, including its summary refresh
        // and sync.
        if (!activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // findPreference returns null for keys with no row on this screen, including rows
            // removed in onCreatePreferences, and those keys are skipped.
            Preference pref = findPreference(key);
            if (pref != null) {
                // List rows are matched by reference first; every other row falls through to the
                // chain below.
                if (pref instanceof ListPreference) {
                    ListPreference lp = (ListPreference) pref;
                    if (lp == firstDayOfWeekPref) {
                        firstDayOfWeekPref.setSummary(lp.getEntry());
                        changeTracker.syncPreference(key);
                    } else if (lp == defaultPeriodPref) {
                        defaultPeriodPref.setSummary(lp.getEntry());
                        changeTracker.syncPreference(key);
                        // Visibility is recomputed after the new period is synced, so the shown
                        // period rows follow the new default period.
                        updatePeriodVisibility();
                    } else if (lp == langPref) {
                        // The language key is synced before this screen is replaced by today's
                        // report and the activity is finished.
                        changeTracker.syncPreference(key);
                        AppIntents.openTodayReport(activity);
                        activity.finish();
                    }
                } else if (pref == roundHourPref) {
                    // Fires when RoundHourSelectListener writes prefRoundHour, because that key
                    // belongs to this plain row.
                    roundHourPref.setSummary(AppUtils.getLabelByValue(roundHourNames, roundHourValues, settings.getRoundHour()));
                    changeTracker.syncPreference(key);
                } else if (pref == startBiweekPref) {
                    startBiweekPref.setSummary(AppUtils.formatDateWithPattern(settings.getStartBiweek(), settings.getDateFormat()));
                    changeTracker.syncPreference(key);
                } else if (pref == semiMonthPref) {
                    semiMonthPref.setSummary(String.format(getString(R.string.msgTwicePerMonth), settings.getFirstSemiMonth(), settings.getSecondSemiMonth()));
                    changeTracker.syncPreference("pref1stSemiMonth");
                    changeTracker.syncPreference("pref2ndSemiMonth");
                } else if (pref == timeFormatPref) {
                    timeFormatPref.setSummary(AppUtils.formatTimestamp(System.currentTimeMillis(), settings.getTimeFormatPattern()));
                    changeTracker.syncPreference(key);
                } else if (pref == hourFormatPref) {
                    hourFormatPref.setSummary(String.format(getString(R.string.hours), AppUtils.formatMinutesOrHours(225, settings.prefs.getBoolean("prefHourFormat", false))));
                    changeTracker.syncPreference(key);
                } else if (pref == findPreference("prefDateFormat") || pref == findPreference("prefEmployerNotify") ||
                        pref == findPreference("prefEmployeeUpdateTime") || pref == findPreference("prefEmployeeGPSLocation") ||
                        pref == findPreference("prefEmployeeAuditTime")) {
                    changeTracker.syncPreference(key);
                }
            }
        }
    }


}
