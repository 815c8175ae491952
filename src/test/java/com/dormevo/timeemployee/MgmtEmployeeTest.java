/*
 * Runs the employer's employee screens against a local CompanyServer: adding an employee, seeing
 * the invite button go once she signs in, archiving and deleting, plus the message shown when the
 * server cannot be reached. The app takes its server address from the server.url system property,
 * which each test sets and stopServer restores after stopping the server. Network work finishes in
 * the background, so waitFor keeps idling the main looper until a condition holds or ten seconds
 * pass. signIn posts a login directly over HTTP, outside the app, and openRow builds the editor
 * from the intent that a row tap starts.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.CompanyServer;

@RunWith(RobolectricTestRunner.class)
public class MgmtEmployeeTest {

    CompanyServer server;
    /**
     * Read when the test instance is created, before any test changes it, so stopServer can put it
     * back.
     */
    final String serverUrl = System.getProperty("server.url");

    @After
    public void stopServer() {
        // Only the first test creates a server; the other leaves this null.
        if (server != null) {
            server.stop();
        }
        System.setProperty("server.url", serverUrl);
    }

    /** Lets the background task finish and its result reach the screen. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Checked before each pass, so a condition that never holds fails with "timed out"
            // instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs whatever the background task has posted to the main thread, such as
            // finishing the editor or filling the list.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A sign-in from another device, outside the app's own session. */
    JsonObject signIn(String email) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/employeetime/accountService/login.action").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Only the email is sent inside the account object.
            out.write(("{\"account\":{\"email\":\"" + email + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // The reply is parsed as a JSON object, from which the caller reads id, companyId and
        // deviceId.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static EmployeeAddActivity openRow(EmployeeActivity screen, RecyclerView list) {
        // Always taps the first visible row, which is why callers wait for a single row first.
        list.getChildAt(0).findViewById(R.id.layoutEmployee).performClick();
        return Robolectric.buildActivity(EmployeeAddActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void employeeAddedOnTheServerShowsInTheListAndCanBeArchivedAndDeleted() throws Exception {
        server = new CompanyServer(0);
        // Set before any activity is built, since the app reads its server address from this
        // property.
        System.setProperty("server.url", server.url());
        // signed in as the employer earlier; the app's session is gone, so it logs in again
        JsonObject boss = signIn("boss@example.com");
        // Stores the ids the server returned so the app acts as that employer; account type 1 is
        // the employer account used throughout these tests.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefLoginEmail", "boss@example.com")
                .putLong("prefAccountId", boss.get("id").getAsLong())
                .putLong("prefCompanyId", boss.get("companyId").getAsLong())
                .putLong("prefDeviceId", boss.get("deviceId").getAsLong())
                .putInt("prefAccountType", 1).commit();

        // action_type 1 is the value these tests use to open the editor empty, for adding.
        EmployeeAddActivity add = Robolectric.buildActivity(EmployeeAddActivity.class,
                new Intent().putExtra("action_type", 1)).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("Anna");
        ((EditText) add.findViewById(R.id.etEmail)).setText("anna@example.com");
        shadowOf(add).clickMenuItem(R.id.menuSave);
        // The save goes to the server in the background, so the test waits until the editor
        // finishes.
        waitFor(add::isFinishing);

        ActivityController<EmployeeActivity> controller = Robolectric.buildActivity(EmployeeActivity.class).setup();
        EmployeeActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rvEmployeeList);
        // The adapter stays null until the first load returns, so both checks are needed before
        // reading the row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // invited until she signs in
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btnInvite).getVisibility());

        signIn("anna@example.com");
        // Pausing and resuming is how the test makes the list load again after the sign-in.
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.btnInvite).getVisibility() == View.GONE);

        EmployeeAddActivity editor = openRow(screen, list);
        shadowOf(editor).clickMenuItem(R.id.menuArchive);
        waitFor(editor::isFinishing);
        controller.pause().resume();
        // An archived row shows its status label.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tvStatus).getVisibility() == View.VISIBLE);

        editor = openRow(screen, list);
        shadowOf(editor).clickMenuItem(R.id.menuDelete);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        controller.pause().resume();
        // Once the only employee is deleted, the empty view is shown.
        waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withTheServerUnreachableTheListSaysToTryAgain() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a local port that nothing listens on,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("server.url", "http://127.0.0.1:" + closedPort);
        EmployeeActivity screen = Robolectric.buildActivity(EmployeeActivity.class).setup().get();
        // The toast is the only sign that the failed load has finished.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.networkMsgChecking), ShadowToast.getTextOfLatestToast());
        // When the load fails the list gets no adapter.
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.rvEmployeeList)).getAdapter());
    }
}
