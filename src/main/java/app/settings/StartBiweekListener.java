package app.settings;

import app.timeemployee.util.AppUtils;
import app.timesheet.DatePickerListenerImpl;
import app.common.CommonUtils;
import d.d.a.c.x.o;

/**
 * Stores the chosen biweek start date as yyyy-MM-dd under "prefStartBiweek".
 */
public final class StartBiweekListener implements o {

    public final ProgressHandle target;

    public StartBiweekListener(ProgressHandle target) {
        this.target = target;
    }

    @Override
    public void a(Object result) {
        // The result must be a non-null Long, or the cast or unboxing throws.
        Long date = (Long) result;
        String dateStr = AppUtils.formatEpochWithPattern(date, "yyyy-MM-dd");
		ProgressHandle handle = target;
        // The target must be a DatePickerListenerImpl or this cast throws.
        CommonUtils.putString(((DatePickerListenerImpl)handle).fragment.preferences.prefs, "prefStartBiweek", dateStr);
    }
}
