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

import androidx.core.view.GravityCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.common.CommonUtils;
import app.dialog.ChoiceDialog;
import app.dialog.TranslatorDialog;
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
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.Calendar;

/**
 * Main settings screen. Most changes are mirrored through changeTracker.syncPreference, and the
 * period preferences that are shown depend on the default period.
 */
public class SettingFragment extends b.r.f_2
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
     * Created in onActivityCreated; every sync call depends on that having run.
     */
    public CompanyPrefsStore changeTracker;
    public String[] roundHourNames;
    public int[] roundHourValues;
    public String[] themeNames;
    public int[] themeValues;
    public AppIntents actions;

    public AccountPrefs settings;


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
            String dateString = settings.getStartBiweek();
            activity.getResources();
            PreferenceManager.getDefaultSharedPreferences(activity);
            Calendar cal;
            // With no stored start date, the picker opens on today.
            if (TextUtils.isEmpty(dateString)) {
                cal = Calendar.getInstance();
            } else {
                cal = AppUtils.parseDateToCalendar(dateString);
            }

            final SingleDateSelector selector = new SingleDateSelector();
            Long l = cal.getTimeInMillis();
            CalendarConstraints constraints = new CalendarConstraints.b_2().a();
            int titleTextResId = d.d.a.c.j.mtrl_picker_date_header_title;
            CharSequence titleText = null;

            // l comes from autoboxing and is never null, so the selection is always set.
            if (l != null) {
                selector.a(l);
            }
            // With no opening month set, the picker opens on the selected day if it lies within
            // the bounds, otherwise on the current month if that is within the bounds, otherwise
            // on the start bound.
            if (constraints.o == null) {
                long start = constraints.l.q;
                long end = constraints.m.q;
                // open at the selected day when it lies in range, else at the current month or the range start
                Month openAt;
                long date;
                if (!selector.G().isEmpty()
                        && (date = selector.G().iterator().next()) >= start
                        && date <= end) {
                    openAt = Month.c(date);
                } else {
                    long monthDate = Month.d().q;
                    openAt = Month.c(start <= monthDate && monthDate <= end ? monthDate : start);
                }
                constraints.o = openAt;
            }

            d.d.a.c.x.m dialog = new d.d.a.c.x.m<>();
            Bundle args = new Bundle();
            // These keys and values are what the picker reads from its arguments; input mode 0 is
            // passed together with the default title resource.
            args.putInt("OVERRIDE_THEME_RES_ID", 0);
            args.putParcelable("DATE_SELECTOR_KEY", selector);
            args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
            args.putInt("TITLE_TEXT_RES_ID_KEY", titleTextResId);
            args.putCharSequence("TITLE_TEXT_KEY", titleText);
            args.putInt("INPUT_MODE_KEY", 0);
            dialog.setArguments(args);
            // The listener is added to dialog.C before the dialog is shown.
            StartBiweekListener listener = new StartBiweekListener(new DatePickerListenerImpl(this));
            dialog.C.add(listener);
            dialog.i(activity.getSupportFragmentManager(), dialog.toString());
        } else if (semiMonthPref == preference) {
            // select twice per month date
            BaseDialog dialog = new TranslatorDialog(activity);
            // The callback only refreshes the summary and syncs both semi-month keys.
            dialog.callback = new SemiMonthSelectListener(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
        } else if (preference == roundHourPref) {
            int[] values = roundHourValues;
            int roundHourMethod = settings.getRoundHour();
            int selectedIndex = 0;
            // Falls back to the first entry, "none", when the stored method matches no value.
            for (int i = 0; i < values.length; i++) {
                if (roundHourMethod == values[i]) {
                    selectedIndex = i;
                    break;
                }
            }
            BaseDialog dialog = new ChoiceDialog(activity, roundHourNames, selectedIndex);
            dialog.dialog.setTitle(R.string.roundHourTitle);
            dialog.callback = new RoundHourSelectListener(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            // Each dialog branch returns here so that nothing after the dialog is shown runs.
            return true;
        } else if (dateFormatPref == preference) {
            // select date format
            final String[] values = getResources().getStringArray(R.array.dateFormatValues);
            final String[] names = new String[values.length];
            long time = System.currentTimeMillis();
            for (int i = 0; i < values.length; i++) {
                // Each option is labelled with the current time in that format, so the labels are
                // live examples of the output.
                names[i] = AppUtils.formatEpochMillis(time, values[i]);
            }
            String dateFormat = settings.getDateFormat();
            int selectedIndex = 0;
            // getDateFormat() is dereferenced here, so it must not return null.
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
                    String format = values[((Integer) selectedIndex)];
                    // The change is synced explicitly here as well as in the change listener.
                    CommonUtils.putString(settings.prefs, "prefDateFormat", format);
                    dateFormatPref.F(AppUtils.formatEpochMillis(System.currentTimeMillis(), format));
                    changeTracker.syncPreference("prefDateFormat");
                }
            };
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        } else if (preference == suggestionPref) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://forum.example/suggestions"));
            actions.activity.startActivity(intent);
        } else if (preference == themePref) {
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
                    editor.commit();
                    b.b.k.l.z(settings.getTheme());
                    themePref.F(AppUtils.getThemeName(themeNames, themeValues, settings.getTheme()));
                }
            };
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return true;
    }

    @Override
    public void f(Bundle savedInstanceState, String rootKey) {
        h(R.xml.preference_setting, rootKey);
        generalCategory = (PreferenceCategory) c("prefCatGeneral");
        appCategory = (PreferenceCategory) c("prefCatApp");
        employeeCategory = (PreferenceCategory) c("prefCatEmployee");
        dateFormatPref = c("prefDateFormat");
        dateFormatPref.p_2 = this;
        timeFormatPref = c("prefTimeFormat");
        hourFormatPref = c("prefHourFormat");
        suggestionPref = c("prefSuggestion");
        suggestionPref.p_2 = this;
        helpPref = c("prefHelp");
        helpPref.p_2 = this;
        privacyPref = c("prefPrivacyPolicy");
        privacyPref.p_2 = this;
        startBiweekPref = c("prefStartBiweek");
        startBiweekPref.p_2 = this;
        semiMonthPref = c("prefSemiMonth");
        semiMonthPref.p_2 = this;
        roundHourPref = c("prefRoundHour");
        roundHourPref.p_2 = this;

        themePref = c("prefTheme");
        themePref.p_2 = this;

        defaultPeriodPref = (ListPreference) c("prefDefaultPeriod");
        firstDayOfWeekPref = (ListPreference) c("prefFirstDayOfWeek");
        logPref = c("prefLog");
        String versionNumber = String.format(getString(R.string.versionNumber), "1.9.0");
        logPref.F(versionNumber);
        langPref = (ListPreference) c("prefLang");
        translatorPref = c("prefTranslator");
        translatorPref.p_2 = this;

        // activity is non-null here only because onAttach runs before preference creation.
        Context context = activity;
        String none = context.getString(app.resource.strings.StringResources.none);

        int methodRoundUp = app.resource.strings.StringResources.methodRoundUp;
        String up5 = String.format(context.getString(methodRoundUp), "5");
        String up6 = String.format(context.getString(methodRoundUp), "6");
        String up10 = String.format(context.getString(methodRoundUp), "10");
        String up12 = String.format(context.getString(methodRoundUp), "12");
        String up15 = String.format(context.getString(methodRoundUp), "15");
        String up30 = String.format(context.getString(methodRoundUp), "30");
        String up60 = String.format(context.getString(methodRoundUp), "60");

        int methodRoundDown = app.resource.strings.StringResources.methodRoundDown;
        String down5 = String.format(context.getString(methodRoundDown), "5");
        String down6 = String.format(context.getString(methodRoundDown), "6");
        String down10 = String.format(context.getString(methodRoundDown), "10");
        String down12 = String.format(context.getString(methodRoundDown), "12");
        String down15 = String.format(context.getString(methodRoundDown), "15");
        String down30 = String.format(context.getString(methodRoundDown), "30");
        String down60 = String.format(context.getString(methodRoundDown), "60");

        // Labels run: none, rounding up from 5 to 60, then rounding down from 60 to 5. Each label
        // pairs by index with roundHourValues.
        roundHourNames = new String[]{
                none,
                up5, up6, up10, up12, up15, up30, up60,
                down60, down30, down15, down12, down10, down6, down5
        };
        // Index i here pairs with roundHourNames[i], and RoundHourSelectListener keeps its own
        // copy of this array, so any change must be made in both places.
        roundHourValues = new int[]{0, 1, 16, 2, 17, 3, 4, 5, 10, 11, 12, 18, 13, 14, 15};

        appCategory.N(themePref);
        appCategory.N(langPref);
        appCategory.N(helpPref);
        appCategory.N(translatorPref);
        employeeCategory.N(c("prefEmployeeAuditTime"));
        themeNames = getResources().getStringArray(R.array.themeName);
        themeValues = getResources().getIntArray(R.array.themeValue);
    }

    // shows only the period settings that apply to the selected default period
    public final void updatePeriodVisibility() {
        // All three period preferences are taken out first, so each branch adds back only the ones
        // it needs.
        generalCategory.J(firstDayOfWeekPref);
        generalCategory.J(startBiweekPref);
        generalCategory.J(semiMonthPref);

        // Period code 3 shows the biweekly start and the semi-month choice; 5 shows first day of
        // week and semi-month; 6 shows first day of week and biweekly start; 2 shows all three;
        // any other code shows none of them.
        if (settings.getDefaultPeriod() == 3) {
            generalCategory.N(startBiweekPref);
            generalCategory.N(semiMonthPref);
        } else if (settings.getDefaultPeriod() == 5) {
            generalCategory.N(firstDayOfWeekPref);
            generalCategory.N(semiMonthPref);
        } else if (settings.getDefaultPeriod() == 6) {
            generalCategory.N(firstDayOfWeekPref);
            generalCategory.N(startBiweekPref);
        } else if (settings.getDefaultPeriod() == 2) {
            generalCategory.N(firstDayOfWeekPref);
            generalCategory.N(startBiweekPref);
            generalCategory.N(semiMonthPref);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actions = new AppIntents(activity);
        // changeTracker and settings must exist before onResume and before any change event
        // arrives.
        changeTracker = new CompanyPrefsStore(activity);
        settings = new AccountPrefs(activity);
        AppPrefs.instance.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SettingActivity) activity;
    }

    @Override
    public void onDestroy() {
        AppPrefs.instance.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        dateFormatPref.F(AppUtils.formatEpochMillis(System.currentTimeMillis(), settings.getDateFormat()));
        timeFormatPref.F(AppUtils.formatTimestampValue(System.currentTimeMillis(), settings.getTimeFormatPattern()));
        // 225 minutes is a fixed sample duration, so the summary shows how the chosen hour format
        // renders it.
        hourFormatPref.F(String.format(getString(R.string.hours), AppUtils.formatMinutesOrHours(225, settings.prefs.getBoolean("prefHourFormat", false))));
        langPref.F(langPref.K());
        defaultPeriodPref.F(defaultPeriodPref.K());
        firstDayOfWeekPref.F(firstDayOfWeekPref.K());
        startBiweekPref.F(AppUtils.formatDateWithPattern(settings.getStartBiweek(), settings.getDateFormat()));
        semiMonthPref.F(String.format(getString(R.string.msgTwicePerMonth), settings.getFirstSemiMonth(), settings.getSecondSemiMonth()));
        // Runs after the summaries are set, so hidden preferences still carry current text when
        // they are shown again.
        updatePeriodVisibility();
        roundHourPref.F(AppUtils.getLabelByValue(roundHourNames, roundHourValues, settings.getRoundHour()));

        themePref.F(AppUtils.getThemeName(themeNames, themeValues, settings.getTheme()));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (!activity.drawerLayout.o(GravityCompat.START)) {
            Preference pref = c(key);
            if (pref != null) {
                if (pref instanceof ListPreference) {
                    ListPreference lp = (ListPreference) pref;
                    if (lp == firstDayOfWeekPref) {
                        firstDayOfWeekPref.F(lp.K());
                        // Each handled key is mirrored to the tracker after its summary is
                        // refreshed.
                        changeTracker.syncPreference(key);
                    } else if (lp == defaultPeriodPref) {
                        defaultPeriodPref.F(lp.K());
                        changeTracker.syncPreference(key);
                        updatePeriodVisibility();
                    } else if (lp == langPref) {
                        changeTracker.syncPreference(key);
                        // A language change restarts into the today report and closes settings.
                        AppIntents.openTodayReport(activity);
                        activity.finish();
                    }
                } else if (pref == roundHourPref) {
                    roundHourPref.F(AppUtils.getLabelByValue(roundHourNames, roundHourValues, settings.getRoundHour()));
                    changeTracker.syncPreference(key);
                } else if (pref == startBiweekPref) {
                    startBiweekPref.F(AppUtils.formatDateWithPattern(settings.getStartBiweek(), settings.getDateFormat()));
                    changeTracker.syncPreference(key);
                } else if (pref == semiMonthPref) {
                    semiMonthPref.F(String.format(getString(R.string.msgTwicePerMonth), settings.getFirstSemiMonth(), settings.getSecondSemiMonth()));
                    // One semi-month preference stands for two stored values, so both keys are
                    // synced.
                    changeTracker.syncPreference("pref1stSemiMonth");
                    changeTracker.syncPreference("pref2ndSemiMonth");
                } else if (pref == timeFormatPref) {
                    timeFormatPref.F(AppUtils.formatTimestampValue(System.currentTimeMillis(), settings.getTimeFormatPattern()));
                    changeTracker.syncPreference(key);
                } else if (pref == hourFormatPref) {
                    hourFormatPref.F(String.format(getString(R.string.hours), AppUtils.formatMinutesOrHours(225, settings.prefs.getBoolean("prefHourFormat", false))));
                    changeTracker.syncPreference(key);
                } else if (pref == c("prefDateFormat") || pref == c("prefEmployerNotify") ||
                        pref == c("prefEmployeeUpdateTime") || pref == c("prefEmployeeGPSLocation") ||
                        pref == c("prefEmployeeAuditTime")) {
                    changeTracker.syncPreference(key);
                }
            }
        }
    }


}
