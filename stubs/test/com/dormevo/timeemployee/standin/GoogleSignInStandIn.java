package com.dormevo.timeemployee.standin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for Google's sign-in service under Robolectric: answers the sign-in intent that the
 * real play-services-auth client started with an account for the e-mail the caller chooses, in the
 * extras that Google's sign-in screen returns.
 */
public class GoogleSignInStandIn {

    /**
     * Answers the sign-in request that activity started last; returns false when there is none.
     */
    public static boolean answer(Activity activity, String email) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Answers any intent started for result; Google's screen answers only sign-in requests.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            return false;
        }
        // the sign-in screen is Google's: it is answered here, not shown
        shadow.getNextStartedActivity();
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        return true;
    }
}
