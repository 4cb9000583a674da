package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.login.LoginBootStrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import sdk.insert.io.Insert;

/**
 * The app's start for a user who signed in on an earlier run starts the in-app guide SDK with its keys and the user's
 * attributes once the profile loads (the profile cache behind initializePendo loads it only at the app's start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeldaTraApplicationTest.SignedInEarlier.class)
public class WeldaTraApplicationTest {

    @Test
    public void insertSdkStartsWithTheUsersProfile() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginBootStrapActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        TestSession.waitFor(() -> Insert.getApplicationContext() == app);

        assertEquals(app.getString(R.string.pendo_api_key), Insert.getAppKey());
        assertEquals(TestSession.PROGRAM_ID, Insert.getAccountId());
        assertEquals(TestSession.EMAIL, Insert.getUserAttributes().get("email"));
        assertEquals("101", Insert.getUserAttributes().get("id"));
        assertEquals("active", Insert.getUserAttributes().get("status"));
    }

    /** The server knows the session of the earlier sign-in, and the app kept what that sign-in stored. */
    public static class SignedInEarlier extends TestWeldaTraApplication {
        @Override
        public void initializeServiceInfo() {
            try {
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
                StateManager.setSessionId(this, body.getAsJsonObject("data").get("session_id").getAsString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            StateManager.setCurrentProgramId(this, TestSession.PROGRAM_ID);
            StateManager.setProfileId(this, "101");
            StateManager.setProgramMembershipStatus(this, "active");
            super.initializeServiceInfo();
        }
    }
}
