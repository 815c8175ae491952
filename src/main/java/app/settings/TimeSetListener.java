/*
 * Formats the hour and minute chosen in a time picker as HH:mm and passes the string to the
 * callback.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.common.CommonUtils;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeCallback callback;

    public TimeSetListener(TimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int selHour, int selMinute) {
        // The hour is always 0 to 23 here, even in 12-hour mode, so 9:05 PM gives "21:05" and 9:05
        // AM gives "09:05".
        int hour = timePicker.getCurrentHour();
        StringBuilder builder = new StringBuilder();
        if (hour >= 10) {
            builder.append(hour);
        } else {
            builder.append("0").append(hour);
        }

        String hourText = builder.toString();
        
        int minute = timePicker.getCurrentMinute();
        String minuteText;
        if (minute >= 10) {
            minuteText = CommonUtils.prefixNumber("", minute);
        } else {
            minuteText = CommonUtils.prefixNumber("0", minute);
        }

        String time = hourText + ":" + minuteText;

        callback.onTimeSelected(time);
    }
}
