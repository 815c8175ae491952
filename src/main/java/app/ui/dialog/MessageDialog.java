/*
 * A BaseDialog that never sets result, so its OK callback receives null.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dormevo.timeemployee.R;

/**
 * A message with OK and, when cancelable, Cancel.
 */
public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context, int messageRes, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(R.string.btnOk, null);
        if (cancelable) {
            // Cancel gets no listener, so it only closes the dialog and the callback never runs.
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        dialog = builder.create();
    }
}
