/*
 * Runs push messages recorded by a local company server through AppMessagingService and checks
 * what the signed-in user sees. The server starts once per class, and its URL goes into the
 * "server.url" system property. Each test signs accounts in through LoginCallback against it, so
 * the server holds real sessions and device ids. A test then takes the last entry of
 * `server.messages` and passes it to `deliver`. The outcome is read back through Robolectric
 * shadows: posted notifications, the notification channel, and sync requests counted per account
 * and authority.
 */
package com.dormevo.timeemployee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.db.dao.DatabaseProvider;
import app.service.EmployeeService;
import app.service.SyncAdapter;
import app.settings.HttpService;
import app.timeemployee.LoginCallback;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.SplashActivity;
import com.dormevo.timeemployee.TodayReportActivity;
import com.dormevo.timeemployee.bean.Account;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.CompanyServer;

/**
 * Push messages as the server stand-in addresses them, delivered to AppMessagingService.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncMessagingTest {

    /**
     * Used both to run SyncAdapter and to look up Robolectric's sync status in `syncRequests`, so
     * the two must name the same authority.
     */
    static final String AUTHORITY = "com.dormevo.timeemployee.provider";
    /**
     * Shared by every test in the class, so accounts and companies created by one test stay on the
     * server for the next.
     */
    static CompanyServer server;
    /**
     * Raised by each test so every test signs in with new e-mails. Otherwise the server's login
     * would find an existing account by e-mail and reuse its company.
     */
    static int emailCount;
    Application app;
    SharedPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS choose a free port; `url()` reads back the port actually bound.
        server = new CompanyServer(0);
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new Application, so the database provider is set up again
        // for each one.
        DatabaseProvider.initializeInstance(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    void signIn(String email) {
        // Clearing first drops the previous user's settings, such as prefDeviceId or a pending
        // punch, so each call switches the signed-in user cleanly.
        prefs.edit().clear().commit();
        Account account = new Account();
        account.setEmail(email);
        account.setUserName(email.substring(0, email.indexOf('@')));
        LoginCallback login = new LoginCallback(Robolectric.buildActivity(SplashActivity.class).create().get(), account);
        login.runTask();
        // The test fails here unless the login task reported status "1".
        assertEquals("1", login.status);
    }

    /** Hands a message of the server to the app as Firebase would. */
    void deliver(Map<String, String> message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Firebase gives topic messages a sender of "/topics/<topic>", e.g. topic "companyId_2"
        // becomes "/topics/companyId_2", so the service sees the same "from" as a real delivery.
        bundle.putString("from", "/topics/" + bundle.getString("topic"));
        Robolectric.setupService(AppMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        // Runs whatever the service posted to the main thread, so notifications exist before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    int syncRequests() {
        android.accounts.Account account = new android.accounts.Account(prefs.getString("prefLoginEmail", ""),
                "com.dormevo.timeemployee.provider.account");
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, AUTHORITY);
        // Robolectric keeps no status until a sync is first requested, so null counts as zero
        // requests.
        return status == null ? 0 : status.syncRequests;
    }

    @Test
    public void clockNoticeReachesTheSignedInEmployerAndOpensTodayReport() throws Exception {
        String boss = "boss" + (++emailCount) + "@example.com";
        signIn(boss);
        Employee ann = new Employee();
        ann.setName("Ann");
        ann.setEmail("ann" + emailCount + "@example.com");
        // Added while the boss is signed in, so Ann's later sign-in finds her as a non-deleted
        // EMPLOYEE row of the boss's company and joins as an employee (type 2), not as a new
        // employer.
        new EmployeeService().addEmployee(ann);

        // Ann clocks in on her phone; the sync hands the punch to the server
        signIn(ann.getEmail());
        Time time = new Time();
        time.setEmployeeName("Ann");
        time.setDate1("2026-12-14");
        time.setTime1("09:05");
        // The pending punch is stored as JSON of the form {"time": {...}}; the sync must consume
        // it, which the assertNull below checks.
        prefs.edit().putString("prefSyncClockTime", new Gson().toJson(Collections.singletonMap("time", time))).commit();
        android.accounts.Account account = AppUtils.getOrCreateAccount(app, ann.getEmail());
        // Called directly rather than through ContentResolver, so the upload finishes before the
        // next line.
        new SyncAdapter(app, true).onPerformSync(account, new Bundle(), AUTHORITY, null, new SyncResult());
        assertNull(prefs.getString("prefSyncClockTime", null));
        // The server's sendNotification records one "notifyTime" message per employer of the
        // company, on topic "employerId_<companyId>_<accountId>", with the punch JSON as
        // "messagingTime".
        Map<String, String> notice = server.messages.get(server.messages.size() - 1);

        // With preferences cleared nobody is signed in, and the same notice must post no
        // notification.
        prefs.edit().clear().commit();
        deliver(notice);
        assertEquals(0, notifications().size());

        signIn(boss);
        String sound = "content://media/internal/audio/media/7";
        prefs.edit().putBoolean("prefTimeFormat", true).putString("prefAlarmSoundUrl", sound).commit();
        deliver(notice);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's sound must come from the prefAlarmSoundUrl set just before delivery.
        assertEquals(sound, String.valueOf(manager.getNotificationChannel("wno_employeetime_0").getSound()));
        Notification notification = notifications().get(0);
        FrameLayout parent = new FrameLayout(app);
        // The custom content view is inflated into a throwaway parent only to read its title view.
        TextView title = notification.contentView.apply(app, parent).findViewById(R.id.tvTitle);
        assertEquals(app.getString(R.string.notifyClockIn, "Ann", "2026-12-14 09:05"), title.getText().toString());
        // a PendingIntent must state its mutability from API 31
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // A PendingIntent can carry several intents; the last one is the activity that ends up on
        // top, which must be TodayReportActivity.
        assertEquals(TodayReportActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }

    @Test
    public void syncMessageFromAnotherPhoneRequestsSyncButOwnDoesNot() throws Exception {
        String boss = "boss" + (++emailCount) + "@example.com";
        signIn(boss);
        // A second HttpService signs the same boss in with androidId "other". The server keys
        // devices by account id and androidId, so this session gets a device id different from
        // this phone's.
        HttpService other = new HttpService();
        Account account = new Account();
        account.setEmail(boss);
        account.setAndroidId("other");
        other.postJson("https://api.backend.example/employeetime/accountService/login.action",
                new Gson().toJson(Collections.singletonMap("account", account)));
        // The server records a "syncAll" message on topic "companyId_<id>" carrying the sender
        // session's device id.
        other.fetchUrl("https://sync.example/employeetime/syncDataV2Service/sendSync.action");
        Map<String, String> fromOther = server.messages.get(server.messages.size() - 1);

        deliver(fromOther);
        assertEquals(1, syncRequests());
        Map<String, String> own = new HashMap<>(fromOther);
        // The same message with this phone's own prefDeviceId stands for its own broadcast coming
        // back, and must not add a second sync request.
        own.put("deviceId", String.valueOf(prefs.getLong("prefDeviceId", 0)));
        deliver(own);
        assertEquals(1, syncRequests());
    }
}
