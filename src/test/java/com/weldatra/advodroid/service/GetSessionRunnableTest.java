package com.weldatra.advodroid.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.network.RequestQueueManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the app signed in refreshes the session from the backend (GET v1/sessions/{id}). */
@RunWith(RobolectricTestRunner.class)
public class GetSessionRunnableTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Opens the launcher and runs the session refresh it enqueued, as the job scheduler does. */
    private void launchAndRunTheRefresh() {
        Robolectric.buildActivity(WelcomeActivity.class,
                mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName())).setup();
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(WeldaTraIntentService.class.getName(), scheduler.getPendingJob(2).getService().getClassName());
        Robolectric.buildService(WeldaTraIntentService.class).create().get().onHandleWork(new Intent("com.weldatra.get_session"));
    }

    @Test
    public void liveSessionIsKeptAndARevokedOneIsAnnouncedAsExpired() throws Exception {
        TestSession.signIn();
        String sessionId = StateManager.getSessionId(mApp);
        List<String> answered = new CopyOnWriteArrayList<>();
        RequestQueueManager.getInstance(mApp).getRequestQueue().addRequestFinishedListener(r -> answered.add(r.getUrl()));

        launchAndRunTheRefresh();
        TestSession.waitFor(() -> answered.stream().anyMatch(url -> url.endsWith("v1/sessions/" + sessionId)));
        assertEquals(sessionId, StateManager.getSessionId(mApp));

        // the session ends on the backend (signed out on another device)
        HttpURLConnection logout = (HttpURLConnection) new URL("http://localhost:8089/v1/sessions/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        assertEquals(200, logout.getResponseCode());
        String[] announced = new String[1];
        LocalBroadcastManager.getInstance(mApp).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = intent.getStringExtra("message");
            }
        }, new IntentFilter(mApp.getString(R.string.action_unauthorized_api_request)));

        launchAndRunTheRefresh();
        TestSession.waitFor(() -> announced[0] != null
                && answered.stream().filter(url -> url.endsWith("v1/sessions/" + sessionId)).count() == 2);
        assertEquals(mApp.getString(R.string.member_unauthorized), announced[0]);
    }
}
