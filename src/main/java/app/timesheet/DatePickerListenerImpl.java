package app.timesheet;

import app.settings.ProgressHandle;

/**
 * Holds the settings fragment for the biweekly start date picker.
 */
public class DatePickerListenerImpl implements ProgressHandle {

    public final SettingFragment fragment;

    public DatePickerListenerImpl(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
