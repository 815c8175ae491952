/*
 * Settings screen for the employee side. It inflates preferences from XML, handles clicks on
 * custom rows, and reacts to shared-preference changes. onAttach stores the activity before
 * onCreatePreferences uses it. onActivityCreated then creates the settings helper and registers
 * the change listener, which onDestroy removes. The theme row opens a choice dialog that writes
 * the theme, applies it as the night mode and refreshes its summary. A language change sends the
 * user to the clock-in screen.
 */
package app.timesheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.dialog.ChoiceDialog;
import app.settings.AboutDialogBuilder;
import app.timeemployee.util.AppUtils;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogShowListener;
import app.ui2.AccountPrefs;
import app.ui2.AppIntents;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.SettingEmployeeActivity;

public class SettingEmployeeFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public AppIntents actions;
    public ListPreference langPref;
    public Preference translatorPref, helpPref, privacyPref, logPref, themePref;
    public PreferenceCategory appCategory;
    /**
     * Created in onActivityCreated, so it is null while onCreatePreferences runs; only callbacks
     * that come later, such as onResume and the theme dialog, read it.
     */
    public AccountPrefs settings;
    /**
     * Loaded in onCreatePreferences as parallel arrays: themeNames[i] is the label shown for
     * themeValues[i].
     */
    public String[] themeNames;
    public int[] themeValues;

    public SettingEmployeeActivity activity;

    /**
     * Matches the clicked preference by reference against the fields looked up in
     * onCreatePreferences. Every path returns true, so the click always counts as handled.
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
        } else if (preference == themePref) {
            // Finds where the stored theme sits in themeValues so the dialog opens with it
            // selected; if no entry matches, index 0 stays selected.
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
                    // The index comes from themeNames, so the two resource arrays must keep the
                    // same order and length.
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
        setPreferencesFromResource(R.xml.preference_setting_employee, rootKey);
        appCategory = findPreference("prefCatApp");
        helpPref = findPreference("prefHelp");
        helpPref.setOnPreferenceClickListener(this);
        privacyPref = findPreference("prefPrivacyPolicy");
        privacyPref.setOnPreferenceClickListener(this);
        logPref = findPreference("prefLog");
        logPref.setOnPreferenceClickListener(this);
        String versionNumber = String.format(getString(R.string.versionNumber), "1.9.0");
        logPref.setSummary(versionNumber);
        langPref = findPreference("prefLang");
        themePref = findPreference("prefTheme");
        themePref.setOnPreferenceClickListener(this);
        translatorPref = findPreference("prefTranslator");
        translatorPref.setOnPreferenceClickListener(this);
        // Created here so the helper exists as soon as preferences are built; onActivityCreated
        // replaces it with a new instance.
        actions = new AppIntents(activity);

        // removePreference is called for each of these preferences right after they are looked
        // up.
        appCategory.removePreference(themePref);
        // The fields keep the removed objects, so onResume and the theme callback can still set
        // their summaries without a null check.
        appCategory.removePreference(helpPref);
        appCategory.removePreference(langPref);
        appCategory.removePreference(translatorPref);
        // Read after the rows are set up; onResume and the theme dialog depend on both arrays
        // being filled.
        themeNames = getResources().getStringArray(R.array.themeName);
        themeValues = getResources().getIntArray(R.array.themeValue);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actions = new AppIntents(activity);
        settings = new AccountPrefs(activity);
        // Paired with the unregister in onDestroy; without that pairing, the shared preferences
        // would keep calling this fragment after it is destroyed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // the drawer check and finish calls rely on this type.
        this.activity = (SettingEmployeeActivity) activity;
    }

    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the whole settings activity instead of popping a back
        // stack.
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
        // getEntry gives the label for the stored value, or null when the value matches no entry.
        langPref.setSummary(langPref.getEntry());
        themePref.setSummary(AppUtils.getLabelByValueAlt(themeNames, themeValues, settings.getTheme()));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any change made while the start drawer is open is ignored entirely.
        if (!activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // findPreference returns null for keys that have no preference on this screen, and those keys are
            // skipped.
            Preference pref = findPreference(key);

            // findPreference returns null for removed rows too, so keys of preferences taken off
            // this screen are skipped here.
            if (pref != null && pref instanceof ListPreference) {
                ListPreference lp = (ListPreference) pref;
                // Only the language list reacts: it opens the clock-in screen and finishes this
                // activity.
                if (lp == langPref) {
                    AppIntents.openClockInOut(activity);
                    activity.finish();
                }
            }
        }
    }
}
