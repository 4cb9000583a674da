package com.weldatra.advodroid.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.ApplicationConstants.ContentListType;
import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.userprofile.SessionManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feed update that syncs the programs runs the background feed sync, which stores the membership's status. */
@RunWith(RobolectricTestRunner.class)
public class WeldaTraIntentServiceTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    /** Robolectric's job scheduler drops the enqueued work: hand the work to the service as started-service intents. */
    private void enqueueAsStartedService() throws Exception {
        // JobIntentService checks this static map for the service's component before it picks the
        // job-scheduler enqueuer. A compat enqueuer placed here makes enqueueWork start the
        // service as a started-service intent instead.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ComponentName service = new ComponentName(mApp, WeldaTraIntentService.class);
        // CompatWorkEnqueuer is a non-public nested class, so it is loaded by name and its
        // constructor is opened by reflection.
        Constructor<?> compat = Class.forName("android.support.v4.app.JobIntentService$CompatWorkEnqueuer")
                .getDeclaredConstructor(Context.class, ComponentName.class);
        compat.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<ComponentName, Object> map = (Map<ComponentName, Object>) enqueuers.get(null);
        // Keyed by this component only, so work for other services is unaffected. It must be in
        // place before anything enqueues work for the service.
        map.put(service, compat.newInstance(mApp, service));
    }

    @Test
    public void programSyncStoresTheMembershipStatus() throws Exception {
        // Runs before the feed update is posted, because the enqueuer is looked up when the work
        // is enqueued.
        enqueueAsStartedService();
        TestSession.signIn();
        // the bookmarks list (like every list of article cards) follows feed updates
        Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.makeIntent(mApp, null, null,
                ContentListType.BOOKMARK, "", "101", (ShortListType) null)).setup();
        // as kept from before the member answered the onboarding questions
        StateManager.setProgramMembershipStatus(mApp, "registering");

        // posted by SubmitAnswerJob once the onboarding answers are in
        EventBus.getDefault().post(new UpdateFeedEvent(true));
        // Single-element holder because the lambda can only capture effectively final locals.
        Intent[] work = new Intent[1];
        TestSession.waitFor(() -> {
            Intent next = shadowOf(mApp).getNextStartedService();
            // Each poll takes the next started service off the queue. Intents with other actions
            // are skipped until the feed sync arrives.
            if (next != null && "com.weldatra.get_feed".equals(next.getAction())) {
                work[0] = next;
            }
            return work[0] != null;
        });
        // The started intent is only recorded, not run, so the captured work is handed to
        // onHandleWork directly.
        Robolectric.buildService(WeldaTraIntentService.class, work[0]).create().get().onHandleWork(work[0]);

        TestSession.waitFor(() -> "active".equals(StateManager.getProgramMembershipStatus(mApp)));
        // Active needs both the session id from signIn and the "active" status.
        assertTrue(SessionManager.isSessionActive(mApp));
    }
}
