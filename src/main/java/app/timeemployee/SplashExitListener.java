/*
 * Closes the splash activity when any dialog button is pressed, without acting on the dialog
 * itself.
 */
package app.timeemployee;

import android.content.DialogInterface;

import com.dormevo.timeemployee.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
