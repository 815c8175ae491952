/*
 * Holds the context and what screens commonly need from it. Rating is left to subclasses, and the
 * privacy policy opens in whatever handles a view intent for its address.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Actions that screens and settings share: rating the app and opening the privacy policy.
 */
public abstract class BaseActions {

    public final Context context;
    public final Activity activity;
    public final Resources resources;
    public final Preferences preferences;

    public BaseActions(Context context) {
        this.context = context;
        // This is null when the object is built from a non-Activity context, so subclass code that
        // uses activity must check it first.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.resources = context.getResources();
        this.preferences = new Preferences(context);
    }

    public abstract void rateApp();

    public void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://forum.example/privacy"));
        context.startActivity(intent);
    }
}
