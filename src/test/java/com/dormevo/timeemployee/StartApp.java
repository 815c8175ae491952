/*
 * Follows whichever home screen the sign-in intent names: it builds that screen by class name,
 * prints the text of each visible TextView, and draws the decor view into a PNG. It reuses
 * ShellStartTest.nextScreen to wait for the login reply.
 */
package com.dormevo.timeemployee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevo.timeemployee.standin.GoogleSignInStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.CompanyServer;

/**
 * The README's start command (not part of the test suite): starts the company server stand-in,
 * launches the app at SplashActivity, signs in through the sign-in stand-in with the e-mail in
 * -Demail (default owner@example.com), prints what the home screen shows and saves a screenshot
 * to -Dshot (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        CompanyServer server = new CompanyServer(0);
        // Set before any activity is built, so each request the app makes goes to this server.
        System.setProperty("server.url", server.url());
        app.billing.PlayStoreStandIn.register(org.robolectric.RuntimeEnvironment.getApplication());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // With no stored account, splash starts the sign-in screen during setup, so no wait is
            // needed.
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("START: " + next.getComponent().getShortClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.findViewById(R.id.btnSignIn).performClick();
            // The result is not checked; if no screen starts, home is null and reading its
            // component throws.
            GoogleSignInStandIn.answer(login, System.getProperty("email", "owner@example.com"));
            Intent home = ShellStartTest.nextScreen(login);
            // asSubclass makes sure the named class is an Activity before it is built with the
            // same intent.
            Class<? extends Activity> screen = Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, home).setup().get();
            // A fixed 20 rounds of idle plus 50 ms, about 1 s, with no ready condition, to let
            // asynchronous loads fill the views.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("HOME: " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
            View root = activity.getWindow().getDecorView();
            print(root);
            // The size comes from the decor view, which the @Config qualifiers set. NATIVE
            // graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String shot = System.getProperty("shot", "target/start.png");
            // getAbsoluteFile gives a relative path such as target/start.png a parent directory
            // that can be created.
            new File(shot).getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT: " + shot + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            if (activity instanceof DrawerBaseActivity) {
                System.out.println("DRAWER HEADER:");
                // Header 0 is the first header view of the navigation drawer.
                print(((DrawerBaseActivity) activity).navigationView.getHeaderView(0));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped along with its whole
     * subtree, and only non-empty TextView text is printed, including Buttons since they extend
     * TextView.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
