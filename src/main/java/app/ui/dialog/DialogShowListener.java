/*
 * Takes over the OK button of a BaseDialog's AlertDialog once it is shown.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the dialog shows, its OK button closes it and hands the dialog's result to the callback.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {

    public final BaseDialog baseDialog;

    public DialogShowListener(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) baseDialog.dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the listener directly drops AlertDialog's own dismissal on OK, so the
                // dialog is dismissed by hand.
                baseDialog.dialog.dismiss();
                if (baseDialog.callback != null) {
                    baseDialog.callback.onResult(baseDialog.result);
                }
            }
        });
    }
}
