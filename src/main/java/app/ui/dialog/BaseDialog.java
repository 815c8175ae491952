package app.ui.dialog;

import android.app.Dialog;

/**
 * A dialog with an OK button whose press hands result to callback (wired by DialogShowListener).
 */
public abstract class BaseDialog {

    public Dialog dialog;
    public ResultCallback callback;
    /**
     * Handed to the callback when OK is pressed; stays null unless a subclass sets it.
     */
    public Object result;

    public interface ResultCallback {
        void onResult(Object result);
    }
}
