/*
 * Tests of start, sign-in, the drawer, sync and logout against one CompanyServer that the class
 * starts and publishes through server.url before any test runs. Each test signs in with a fresh
 * e-mail through LoginActivity and GoogleSignInStandIn, then drives SplashActivity,
 * TodayReportActivity, AppMessagingService or SyncAdapter. It checks which screen is started next
 * and what remains in the default preferences and the database. waitFor and nextScreen poll the
 * main looper because login and sync results arrive asynchronously. setUp resets the
 * LocalBroadcastManager singleton and the purchases, so only tests that call licensed() hold a
 * licence.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.db.dao.DatabaseProvider;
import app.service.EmployeeService;
import app.service.SyncAdapter;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.GooglePurchase;
import com.dormevo.timeemployee.standin.GoogleSignInStandIn;
import com.dormevo.timeemployee.util.AppMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.CompanyServer;

/**
 * Start, sign-in and the employer drawer, against the company server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    /**
     * runRequestedSync looks up the requested sync under this authority and passes it to the
     * adapter, so it must match the authority the app requests syncs for.
     */
    static final String AUTHORITY = "com.dormevo.timeemployee.provider";
    static CompanyServer server;
    /**
     * Restored in stopServer once all tests have run.
     */
    static String serverUrl;
    static int emailCount;
    SharedPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CompanyServer(0);
        serverUrl = System.getProperty("server.url");
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setProperty("server.url", serverUrl);
    }

    @Before
    public void setUp() throws Exception {
        // LocalBroadcastManager keeps one instance per process; drop the one that earlier tests'
        // screens registered their sync receivers with
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // FinanceApp.instance is the application of the current test, so the preferences are read
        // afresh for each test.
        prefs = PreferenceManager.getDefaultSharedPreferences(FinanceApp.instance);
        // Without a purchase the licence gate applies, which
        // drawerOpensScreensBehindTheLicenceGate relies on.
        FinanceApp.setPurchases(null);
    }

    /**
     * Runs up to 400 rounds of main-looper idle plus a 25 ms sleep, about 10 s, and returns
     * quietly when the time runs out, so callers must assert on the outcome themselves. The final
     * idle runs anything posted by the last round.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that activity starts next and returns it (null if none). */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        // peek leaves the intent in place; the get call then consumes it, so a later call sees
        // only screens started after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // Returns null for a null intent or one without a component, so callers get an assertion
        // mismatch instead of a NullPointerException.
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    /** Signs in with the sign-in screen and the sign-in stand-in; returns the screen opened. */
    static Intent signIn(String email) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click must come first; answer then completes the request the click made, for the
        // given e-mail.
        login.findViewById(R.id.btnSignIn).performClick();
        assertTrue(GoogleSignInStandIn.answer(login, email));
        // The server's login reply arrives off the main thread, so a single read of the next
        // screen could come too early.
        return nextScreen(login);
    }

    static String newEmail() {
        return "boss" + (++emailCount) + "@example.com";
    }

    /** A purchase of two licences, as the server confirms it. */
    static void licensed() {
        GooglePurchase purchase = new GooglePurchase();
        purchase.setProductId("dormevo.timeemployee.month2");
        purchase.setPurchaseState(1);
        // The expiry is one day (86,400,000 ms) after now, so the purchase is still valid for the
        // whole test.
        purchase.setExpireTimestamp(System.currentTimeMillis() + 86400000L);
        FinanceApp.setPurchases(Collections.singletonList(purchase));
    }

    /** Runs the sync that the app requested, as the system's sync manager would. */
    void runRequestedSync() {
        // The account is keyed by the stored login e-mail, so this must run while that e-mail is
        // still in the preferences.
        Account account = AppUtils.getOrCreateAccount(FinanceApp.instance, prefs.getString("prefLoginEmail", ""));
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, AUTHORITY);
        // status.syncExtras carries the extras of the app's last sync request for this account and
        // authority, so the adapter runs the kind of sync the screen asked for, such as a manual
        // sync or a logout.
        new SyncAdapter(FinanceApp.instance, true).onPerformSync(account, status.syncExtras, AUTHORITY, null, new SyncResult());
    }

    TodayReportActivity employerHome() throws InterruptedException {
        // Uses a fresh employer each time and fails at once if sign-in opens anything but the
        // employer home.
        Intent home = signIn(newEmail());
        assertEquals(TodayReportActivity.class.getName(), screen(home));
        return Robolectric.buildActivity(TodayReportActivity.class, home).setup().get();
    }

    @Test
    public void startWithStoredAccountOpensEmployerHome() throws Exception {
        // The sign-in stores the account, so the splash screen that follows has one to find.
        signIn(newEmail());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TodayReportActivity.class.getName(), screen(nextScreen(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutAccountOpensSignIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No waiting here: with no stored account, the sign-in screen is started during setup
        // itself.
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void startAfterTheAccountWasArchivedSignsOutAndCloses() throws Exception {
        signIn(newEmail());
        // A data message with action archiveAccount and the signed-in account id, delivered
        // straight to the service as a push would be.
        Bundle message = new Bundle();
        message.putString("action", "archiveAccount");
        message.putString("accountId", String.valueOf(prefs.getLong("prefAccountId", 0L)));
        Robolectric.setupService(AppMessagingService.class).onMessageReceived(new RemoteMessage(message));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stored sign-in is already gone by the time splash setup returns.
        assertEquals("", prefs.getString("prefLoginEmail", ""));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog closes splash without opening another screen.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInStoresAccountAndOpensHomeByType() throws Exception {
        String employer = newEmail();
        assertEquals(TodayReportActivity.class.getName(), screen(signIn(employer)));
        assertEquals(employer, prefs.getString("prefLoginEmail", ""));
        assertEquals(1, prefs.getInt("prefAccountType", 0));
        assertNotEquals(0L, prefs.getLong("prefAccountId", 0L));

        // the employer invites an employee, who then signs in on a phone of their own
        Employee invite = new Employee();
        invite.setName("Ann");
        invite.setEmail("ann" + emailCount + "@example.com");
        // The invite is made before the preferences are cleared below, while the employer is still
        // signed in.
        assertEquals("1", new EmployeeService().addEmployee(invite).get("serviceStatus"));
        // Clearing the preferences acts as a second phone with no stored sign-in.
        prefs.edit().clear().commit();
        assertEquals(ClockInOutActivity.class.getName(), screen(signIn(invite.getEmail())));
        // An employee sign-in stores type 2 and the name given in the invite.
        assertEquals(2, prefs.getInt("prefAccountType", 0));
        assertEquals("Ann", prefs.getString("prefEmployeeName", ""));
    }

    @Test
    public void failedLoginShowsMessageAndStaysOnSignIn() throws Exception {
        // The test expects no server at this address, so login fails. The failure path must start
        // LoginActivity again, which nextScreen then returns.
        System.setProperty("server.url", "http://127.0.0.1:9");
        try {
            Intent next = signIn(newEmail());
            assertEquals(LoginActivity.class.getName(), screen(next));
            assertEquals(FinanceApp.instance.getString(R.string.msg_login_fail), ShadowToast.getTextOfLatestToast());
            assertEquals("", prefs.getString("prefLoginEmail", ""));
        } finally {
            // Points back to this class's server, not the saved original, because later tests
            // still need it.
            System.setProperty("server.url", server.url());
        }
    }

    @Test
    public void drawerOpensScreensBehindTheLicenceGate() throws Exception {
        TodayReportActivity home = employerHome();
        home.drawerLayout.openDrawer(GravityCompat.START);
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.navTimesheet));
        // Without a purchase, choosing the timesheet sends the employer to PurchaseActivity, and
        // home finishes.
        assertEquals(PurchaseActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
        assertTrue(home.isFinishing());

        licensed();
        // A new home is needed because the first one finished. Its menu item is selected directly,
        // without opening the drawer.
        home = Robolectric.buildActivity(TodayReportActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.navTimesheet));
        assertEquals(TimesheetActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void manualSyncUpdatesTheHeaderTime() throws Exception {
        // The purchase is set before home is built, so it is in place from the start.
        licensed();
        TodayReportActivity home = employerHome();
        TextView syncDate = home.findViewById(R.id.tvSyncDate);
        // The old header text is kept to prove the sync changed it.
        String before = syncDate.getText().toString();
        // The click only requests the sync; runRequestedSync performs it, and the idle delivers
        // the result to the screen.
        home.cloudSyncLayout.performClick();
        runRequestedSync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FinanceApp.instance.getString(R.string.mgs_sync_complete), ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, syncDate.getText().toString());
        assertEquals(View.VISIBLE, home.syncIcon.getVisibility());
    }

    @Test
    public void logoutClearsTheDataAndOpensSignIn() throws Exception {
        TodayReportActivity home = employerHome();
        SQLiteDatabase db = DatabaseProvider.getInstance().getDatabase();
        // A LOCATION row under the employer's company, so the test can see logout empty local
        // tables.
        db.execSQL("INSERT INTO LOCATION (companyId, uid, name) VALUES (?, ?, ?)", new Object[]{prefs.getLong("prefCompanyId", 0L), "l1", "Office"});
        // On the employer home this layout acts as sign-out and first shows a warning dialog,
        // which is confirmed next.
        home.signInLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout goes through a requested sync as well, so the screen only moves on after it runs
        // here.
        runRequestedSync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
        assertTrue(home.isFinishing());
        assertEquals("", prefs.getString("prefLoginEmail", ""));
        assertEquals(0L, prefs.getLong("prefAccountId", 0L));
        assertNull(prefs.getString("prefCreateTime", null));
        assertEquals(0L, DatabaseUtils.queryNumEntries(db, "LOCATION"));
    }
}
