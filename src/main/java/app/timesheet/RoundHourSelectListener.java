package app.timesheet;

import app.common.CommonUtils;
import app.ui.dialog.BaseDialog;

/**
 * Stores the round-hour method chosen in the settings dialog.
 */
public class RoundHourSelectListener implements BaseDialog.ResultCallback {

    public final SettingFragment fragment;

    public RoundHourSelectListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object selectedIndex) {
        // The index is taken from roundHourNames, which pairs entry for entry with roundHourValues.
        int methodValue = fragment.roundHourValues[((Integer) selectedIndex)];

        // The method is stored as a string.
        CommonUtils.putString(fragment.settings.prefs, "prefRoundHour", String.valueOf(methodValue));
    }
}
