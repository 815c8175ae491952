package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.dormevo.timeemployee.R;

import app.common.CommonUtils;
import app.settings.Preferences;
import app.ui.dialog.BaseDialog;

/**
 * Picks the two days of the month on which the semi-monthly periods start. Each day is stored
 * under pref1stSemiMonth / pref2ndSemiMonth as it is shown and picked; the dialog closes only
 * through OK, whose callback reads them back.
 */
public class SemiMonthDialog extends BaseDialog {

    public SemiMonthDialog(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Preferences settings = new Preferences(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_semi_month, null);
        NumberPicker firstPicker = view.findViewById(R.id.npFirstSemiMonth);
        NumberPicker secondPicker = view.findViewById(R.id.npSecondSemiMonth);
        setUp(firstPicker, settings.getFirstSemiMonth(), prefs, "pref1stSemiMonth");
        setUp(secondPicker, settings.getSecondSemiMonth(), prefs, "pref2ndSemiMonth");
        // Every picker change is already stored by the time the dialog closes, so OK has nothing
        // left to write.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.prefSemiMonthTitle)
                .setView(view)
                .setPositiveButton(R.string.btnOk, null)
                .setCancelable(false)
                .create();
    }

    /**
     * day must be a decimal integer string, or parseInt throws NumberFormatException before
     * anything is stored.
     */
    public static void setUp(NumberPicker picker, String day, final SharedPreferences prefs, final String key) {
        picker.setMinValue(1);
        // 28 is the highest day that every month has, so either chosen day exists in every month.
        picker.setMaxValue(28);
        picker.setValue(Integer.parseInt(day));
        // Stored at once, so both keys hold what the pickers show even if neither is turned.
        CommonUtils.putString(prefs, key, day);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // Stored as a decimal string, the same form that setUp receives as day.
                CommonUtils.putString(prefs, key, String.valueOf(newValue));
            }
        });
    }
}
