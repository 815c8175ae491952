package app.timesheet;

import app.settings.ProgressHandle;

/**
 * Holds the settings fragment for the biweekly start date picker.
 */
public class StartBiweekTarget implements ProgressHandle {

    public final SettingFragment fragment;

    public StartBiweekTarget(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
