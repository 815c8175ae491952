/*
 * Two Robolectric screen tests. The first signs an employer in against a CompanyServer that it
 * publishes through the server.url property, inserts two EMPLOYEE rows straight into the local
 * database, and waits for PurchaseActivity to fill its licence figures before checking them. The
 * second clicks a help topic, follows the started intent into HelpDetailActivity, and checks that
 * the anchor in the loaded URL exists in the help.html asset.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.billing.PlayStoreStandIn;
import app.db.dao.DatabaseProvider;
import app.service.AccountService;

import com.dormevo.timeemployee.bean.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import server.CompanyServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsLicenceHelpTest {

    /**
     * The polling loop below uses this as its ready signal: tvLicenseType stays empty until the
     * screen has loaded its figures.
     */
    private static String text(PurchaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidWithoutTrialShowsExpiredAndEmployeesInUse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayStoreStandIn.register(app);
        CompanyServer server = new CompanyServer(0);
        // The previous value is kept so the finally block can put it back for later tests.
        String serverUrl = System.getProperty("server.url");
        System.setProperty("server.url", server.url());
        try {
            Account account = new Account();
            account.setEmail("boss@example.com");
            // The "serviceData" entry holds the Account the server returned, and its id and
            // company id are stored below.
            Account employer = (Account) new AccountService().login(account).get("serviceData");
            // These are the preference keys the app reads for a signed-in user; type 1 is what an
            // employer sign-in stores in ShellStartTest.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putLong("prefAccountId", employer.getId()).putString("prefLoginEmail", employer.getEmail())
                    .putLong("prefCompanyId", employer.getCompanyId()).putInt("prefAccountType", 1).commit();
            // The rows go in directly rather than through the server, so they count as employees
            // in use on this device only.
            for (String name : new String[]{"Ann", "Bob"}) {
                ContentValues row = new ContentValues();
                row.put("uid", name);
                row.put("name", name);
                row.put("status", 1);
                DatabaseProvider.getInstance().getDatabase().insert("EMPLOYEE", null, row);
            }

            PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
            // The figures arrive asynchronously. The loop polls up to 250 times with a 20 ms sleep
            // and a main-looper idle, about 5 s at most, and stops as soon as the type text is
            // filled. If it never fills, the assertions below fail on the empty text.
            for (int i = 0; i < 250 && text(activity, R.id.tvLicenseType).isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(app.getString(R.string.expired), text(activity, R.id.tvLicenseType));
            assertEquals("0", text(activity, R.id.tvLicenseTotal));
            assertEquals("0", text(activity, R.id.tvLicenseRemain));
            // "2" is the two rows inserted above; total and remaining stay at 0 because no
            // purchase exists.
            assertEquals("2", text(activity, R.id.tvLicenseUsed));
            assertEquals(View.GONE, activity.findViewById(R.id.layoutTrial).getVisibility());
        } finally {
            // This runs even when an assertion fails, so the server is stopped and the property is
            // restored.
            server.stop();
            System.setProperty("server.url", serverUrl);
        }
    }

    @Test
    public void helpTopicOpensItsAnchor() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Idling lets posted setup work finish before the topic is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.tvCalculateTime).performClick();
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The detail screen is built from the recorded intent so it receives the same extras the
        // click put there.
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = detail.findViewById(R.id.webView);
        // The part after # is the anchor. The asset check below makes a renamed id on either side
        // fail the test.
        assertEquals("file:///android_asset/help.html#calculateTime", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = detail.getAssets().open("help.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("id=\"calculateTime\""));
        }
    }
}
