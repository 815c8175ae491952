/*
 * Wraps the settings fragment as a PickerTarget for the biweekly start picker.
 */
package app.timesheet;

import app.settings.PickerTarget;

public class StartBiweekTarget implements PickerTarget {

    public final SettingFragment fragment;

    public StartBiweekTarget(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
