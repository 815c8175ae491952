/*
 * Builds a single-choice list dialog whose result follows the tapped row; OK passes that result
 * on, and Cancel just closes.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dormevo.timeemployee.R;

import app.ui.dialog.BaseDialog;

/**
 * A single-choice list; OK hands the index of the checked item (an Integer) to the callback.
 */
public class ChoiceDialog extends BaseDialog {

    public ChoiceDialog(Context context, String[] items, int selectedIndex) {
        // Because result starts at the preselected index, OK without any tap hands back
        // selectedIndex, boxed as an Integer.
        result = selectedIndex;
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which is the tapped row's position in items; a tap only updates result
                        // and leaves the dialog open.
                        result = which;
                    }
                })
                .setPositiveButton(R.string.btnOk, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
