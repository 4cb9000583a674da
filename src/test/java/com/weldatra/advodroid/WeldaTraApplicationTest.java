/*
 * Runs the app as SignedInEarlier. Before the app's own service setup, it logs in over HTTP
 * against the backend replacement and stores the session id, program, profile id and membership
 * status. A launch therefore takes the signed-in path. One test polls until the SDK holds this
 * app's context, then checks the key and user attributes it was given. The other runs a local HTTP
 * server at the SDK's analytics path and moves the app to the background. It waits for the
 * screen-left event, then checks the screen-displayed event's visitor and account.
 */
package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.login.LoginBootStrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.insert.io.Insert;

/**
 * The app's start for a user who signed in on an earlier run starts the in-app guide SDK with its keys and the
 * user's attributes once the profile loads (the profile cache behind initializePendo loads it only at the app's
 * start), and the SDK sends the screens' analytics events to its endpoint when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldaTraApplicationTest.SignedInEarlier.class)
public class WeldaTraApplicationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses the manifest's launcher intent, the same one a device uses. setup() runs create, start
     * and resume.
     */
    private ActivityController<LoginBootStrapActivity> launch() {
        return Robolectric.buildActivity(LoginBootStrapActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    @Test
    public void insertSdkStartsWithTheUsersProfile() {
        launch();
        // The SDK holding this exact application context is the signal that it has started.
        // waitFor fails the test after about 30 s.
        TestSession.waitFor(() -> Insert.getApplicationContext() == app);

        // The expected key is read from the app's own resources rather than copied into the test.
        assertEquals(app.getString(R.string.pendo_api_key), Insert.getAppKey());
        assertEquals(TestSession.PROGRAM_ID, Insert.getAccountId());
        assertEquals(TestSession.EMAIL, Insert.getUserAttributes().get("email"));
        // "101" and "active" are the profile id and status SignedInEarlier stored, so they show up
        // as user attributes here.
        assertEquals("101", Insert.getUserAttributes().get("id"));
        assertEquals("active", Insert.getUserAttributes().get("status"));
    }

    @Test
    public void screenEventsAreFlushedToTheAnalyticsEndpoint() throws Exception {
        // The server's handler thread adds events while the test thread streams over them, so the
        // list is a copy-on-write one.
        List<JsonObject> events = new CopyOnWriteArrayList<>();
        // the SDK's analytics endpoint setting (EndpointUrls) is on localhost
        HttpServer endpoint = HttpServer.create(new InetSocketAddress("localhost", 8790), 0);
        // Each POST body is read as a JSON array, and every element is kept as one event.
        endpoint.createContext("/insert/analytics", exchange -> {
            for (JsonElement event : new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonArray()) {
                events.add(event.getAsJsonObject());
            }
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        endpoint.start();
        try {
            launch();
            TestSession.waitFor(() -> Insert.getApplicationContext() == app);
            // A second launch is paused and stopped to put the app in the background, which is
            // when the SDK sends its queued screen events.
            launch().pause().stop();
            // Waits for the screen-left event, since it arrives after the displayed event the
            // asserts below read.
            TestSession.waitFor(() -> events.stream()
                    .anyMatch(e -> e.get("event").getAsString().equals("appScreenLeft")));
        } finally {
            // The server is stopped even when waiting fails, and with no delay, so the next run
            // can bind the port again.
            endpoint.stop(0);
        }
        // orElseThrow fails the test if no screen-displayed event arrived.
        JsonObject shown = events.stream().filter(e -> e.get("event").getAsString().equals("appScreenDisplayed"))
                .findFirst().orElseThrow(AssertionError::new);
        // The visitor id is compared with the SDK's own value rather than a fixed one.
        assertEquals(Insert.getVisitorId(), shown.get("visitorId").getAsString());
        assertEquals(TestSession.PROGRAM_ID, shown.get("accountId").getAsString());
    }

    /** The server knows the session of the earlier sign-in, and the app kept what that sign-in stored. */
    public static class SignedInEarlier extends TestWeldaTraApplication {
        /**
         * Everything here runs before super.initializeServiceInfo(), so the app's setup finds the
         * signed-in state already stored.
         */
        @Override
        public void initializeServiceInfo() {
            try {
                // The login goes to the same server prefix the app uses, and the program is
                // hard-coded as "1" in the JSON, matching PROGRAM_ID.
                HttpURLConnection login = (HttpURLConnection) new URL(getString(R.string.server_prefix)
                        + "api/v1/authentications/login").openConnection();
                login.setRequestMethod("POST");
                login.setRequestProperty("Content-Type", "application/json");
                login.setDoOutput(true);
                try (OutputStream out = login.getOutputStream()) {
                    out.write(("{\"program\":\"1\",\"email\":\"" + TestSession.EMAIL + "\",\"password\":\""
                            + TestSession.PASSWORD + "\"}").getBytes(StandardCharsets.UTF_8));
                }
                JsonObject body = new JsonParser().parse(new InputStreamReader(login.getInputStream(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                // The session id is read from data.session_id in the response. A missing field or
                // a failed request ends up in the catch below.
                StateManager.setSessionId(this, body.getAsJsonObject("data").get("session_id").getAsString());
            } catch (Exception e) {
                // Wrapping any failure stops the app from starting at all, instead of letting it
                // run signed out.
                throw new IllegalStateException(e);
            }
            StateManager.setCurrentProgramId(this, TestSession.PROGRAM_ID);
            StateManager.setProfileId(this, "101");
            StateManager.setProgramMembershipStatus(this, "active");
            super.initializeServiceInfo();
        }
    }
}
