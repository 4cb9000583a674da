/*
 * Checks the session refresh that the app runs when it is opened while signed in. A helper
 * launches the welcome screen from the launcher intent and checks that the pending job with id 2
 * targets WeldaTraIntentService. It then builds the main screen the welcome screen started and
 * runs the get-session work directly. The test does this twice. The first time, with a live
 * session, the session must be kept; the second time, after the session is ended on the backend
 * over HTTP, the user must be signed out.
 */
package com.weldatra.advodroid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.userprofile.SessionManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Opening the app signed in refreshes the session from the backend (GET v1/sessions/{id}). */
@RunWith(RobolectricTestRunner.class)
public class GetSessionRunnableTest {

    /**
     * Robolectric's application, used by both the helper and the test for system services, strings
     * and stored session state.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Opens the launcher and the main screen it starts, and runs the session refresh it enqueued, as the job scheduler does. */
    private ActivityController<MainActivity> launchAndRunTheRefresh() {
        // The welcome screen must run first: it enqueues the refresh job and starts the main
        // screen that the following lines pick up.
        Robolectric.buildActivity(WelcomeActivity.class,
                mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName())).setup();
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(WeldaTraIntentService.class.getName(), scheduler.getPendingJob(2).getService().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                TestSession.nextStarted(MainActivity.class)).setup();
        // Calls onHandleWork on a created service with the get-session action, running the work
        // synchronously as the scheduler would.
        Robolectric.buildService(WeldaTraIntentService.class).create().get().onHandleWork(new Intent("com.weldatra.get_session"));
        return main;
    }

    @Test
    public void liveSessionIsKeptAndARevokedOneSignsOut() throws Exception {
        TestSession.signIn();
        String sessionId = StateManager.getSessionId(mApp);
        // This list is polled below, so the wait ends once it holds a request for this session's
        // URL.
        List<String> answered = TestSession.answeredRequests();

        ActivityController<MainActivity> main = launchAndRunTheRefresh();
        TestSession.waitFor(() -> answered.stream().anyMatch(url -> url.endsWith("v1/sessions/" + sessionId)));
        // A successful refresh leaves the stored session id unchanged.
        assertEquals(sessionId, StateManager.getSessionId(mApp));
        // Tears down the first main screen before the app is launched a second time.
        main.pause().stop().destroy();

        // the session ends on the backend (signed out on another device)
        HttpURLConnection logout = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v1/sessions/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        // A 200 answer confirms the backend ended the session, so the next refresh is answered
        // 401.
        assertEquals(200, logout.getResponseCode());

        // the refresh and the main screen's calls are answered 401
        launchAndRunTheRefresh();
        // The 401 sends the app back to the welcome screen, shows the unauthorized message and
        // clears the signed-in state.
        TestSession.nextStarted(WelcomeActivity.class);
        assertEquals(mApp.getString(R.string.member_unauthorized), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.isUserLoggedIn(mApp));
    }
}
