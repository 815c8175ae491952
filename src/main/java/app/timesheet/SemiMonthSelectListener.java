/*
 * Runs when the semi-month dialog reports a result and ignores the result object. It rereads both
 * semi-month days from the account settings to rebuild the preference summary, then syncs the two
 * day keys through the fragment's change tracker.
 */
package app.timesheet;

import com.dormevo.timeemployee.R;

import app.ui.dialog.BaseDialog;

public class SemiMonthSelectListener implements BaseDialog.ResultCallback {

    public final SettingFragment fragment;

    public SemiMonthSelectListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object) {
        fragment.semiMonthPref.setSummary(String.format(fragment.getString(R.string.msgTwicePerMonth), fragment.settings.getFirstSemiMonth(), fragment.settings.getSecondSemiMonth()));
        fragment.changeTracker.syncPreference("pref1stSemiMonth");
        fragment.changeTracker.syncPreference("pref2ndSemiMonth");
    }
}
