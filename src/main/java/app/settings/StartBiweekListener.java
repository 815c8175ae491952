package app.settings;

import app.timeemployee.util.AppUtils;
import app.timesheet.StartBiweekTarget;
import app.common.CommonUtils;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.TimeZone;

/**
 * Stores the chosen biweek start date as yyyy-MM-dd under "prefStartBiweek".
 */
public final class StartBiweekListener implements MaterialPickerOnPositiveButtonClickListener {

    public final PickerTarget target;

    public StartBiweekListener(PickerTarget target) {
        this.target = target;
    }

    @Override
    public void onPositiveButtonClick(Object result) {
        // The result must be a non-null Long, or the cast or unboxing throws. The picker gives
        // the UTC midnight of the day, so it is moved to the local midnight before formatting.
        Long date = (Long) result;
        String dateStr = AppUtils.formatMillisWithPattern(date - TimeZone.getDefault().getOffset(date), "yyyy-MM-dd");
        // The target must be a StartBiweekTarget or this cast throws.
        CommonUtils.putString(((StartBiweekTarget) target).fragment.settings.prefs, "prefStartBiweek", dateStr);
    }
}
