/*
 * Handles a dialog button by opening the store listing for this app's package through a market
 * URI, then closes the splash activity. If no app can handle the URI, the
 * ActivityNotFoundException is reported and swallowed, so the splash screen closes either way.
 */
package app.timeemployee;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.settings.BaseActions;
import app.timeemployee.util.AppUtils;
import com.dormevo.timeemployee.SplashActivity;

/**
 * Opens the app's store page and closes the splash screen.
 */
public class MarketRedirectListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public MarketRedirectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The launching context comes from the activity's baseActions rather than from the
        // activity itself.
        BaseActions actions = activity.baseActions;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + actions.context.getPackageName()));
            actions.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.reportException(e);
        }
        activity.finish();
    }
}
