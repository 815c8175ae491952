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
        // Must match SettingFragment.roundHourValues entry for entry, because the index is taken
        // from that list's labels.
        int[] methodValues = new int[]{0, 1, 16, 2, 17, 3, 4, 5, 10, 11, 12, 18, 13, 14, 15};
        int methodValue = methodValues[((Integer) selectedIndex)];

        // The method is stored as a string.
        CommonUtils.putString(fragment.settings.prefs, "prefRoundHour", String.valueOf(methodValue));
    }
}
