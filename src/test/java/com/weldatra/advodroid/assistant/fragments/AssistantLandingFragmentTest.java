/*
 * Robolectric tests of the assistant tab. Each test signs in, opens the main screen on that tab
 * through openAssistantTab, then waits on the texts of the tab's view held in mTab. Tapping a
 * notification row or clear-all acknowledges notifications, and the list reloads. Two tests change
 * the backend (a seed notification without an id, failing assistant requests) and reset it in
 * finally.
 */
package com.weldatra.advodroid.assistant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.AssistantEvent;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The assistant tab of the main screen: quick access, the unread notifications, and acknowledging them. */
@RunWith(RobolectricTestRunner.class)
public class AssistantLandingFragmentTest {

    /**
     * Root view of the assistant fragment, set by openAssistantTab; every test reads texts from
     * it.
     */
    private View mTab;
    /**
     * Controller of the main screen, kept so a test can pause, stop and destroy it.
     */
    private ActivityController<MainActivity> mMain;

    private void openAssistantTab() {
        // Adds the selected_tab extra to the MainActivity intent that sign-in returns, asking for
        // the assistant tab.
        Intent main = TestSession.signIn().putExtra("selected_tab", "assistant");
        mMain = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mMain.get();
        // One-element array, since the lambda cannot assign a local; the loop keeps the last
        // matching fragment that has a view.
        AssistantLandingFragment[] tab = new AssistantLandingFragment[1];
        TestSession.waitFor(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AssistantLandingFragment && f.getView() != null) {
                    tab[0] = (AssistantLandingFragment) f;
                }
            }
            // Waits until quick access has loaded in the fragment, not just until the fragment is
            // attached.
            return tab[0] != null && ScreenViews.texts(tab[0].getView()).contains("My bookmarks");
        });
        mTab = tab[0].getView();
    }

    @Test
    public void showsQuickAccessAndUnreadNotifications() {
        openAssistantTab();
        // Notifications may arrive later than quick access, so the test waits again before reading
        // all texts.
        TestSession.waitFor(() -> ScreenViews.texts(mTab).contains("Grace Hopper liked your post"));
        assertTrue(ScreenViews.texts(mTab).containsAll(java.util.Arrays.asList("Quick access", "My bookmarks", "Share a post",
                "Explore channels", "New in Product News: Our new welding cell is live")));
        // acknowledged notifications stay off the tab
        assertFalse(ScreenViews.texts(mTab).contains("Your post was published"));
    }

    @Test
    public void openingANotificationAcknowledgesIt() {
        openAssistantTab();
        TestSession.waitFor(() -> ScreenViews.find(mTab, "Grace Hopper liked your post") != null);
        // The row is the text's grandparent; clicking it opens the deep link and acknowledges the
        // notification.
        View text = ScreenViews.find(mTab, "Grace Hopper liked your post");
        ((View) text.getParent().getParent()).performClick();

        // Skips any other started activity until the deep link handler's intent appears.
        Intent link = TestSession.nextStarted(DeeplinkHandler.class);
        assertEquals("sc://post/1012", link.getDataString());
        // the short list reloads: the other notification is shown again
        TestSession.waitFor(() -> !ScreenViews.texts(mTab).contains("Grace Hopper liked your post")
                && ScreenViews.texts(mTab).contains("New in Product News: Our new welding cell is live"));
    }

    @Test
    public void clearAllAcknowledgesEveryNotification() {
        openAssistantTab();
        TestSession.waitFor(() -> ScreenViews.texts(mTab).contains("Grace Hopper liked your post"));
        // Clear all acknowledges every notification, after which the multi-state view switches to
        // its empty state.
        mTab.findViewById(R.id.clearAll).performClick();

        SCMultiStateView state = mTab.findViewById(R.id.multi_state);
        TestSession.waitFor(() -> state.getViewState() == SCMultiStateView.VIEW_STATE_EMPTY);
        // the empty tab offers the landing buttons
        assertTrue(ScreenViews.texts(mTab).containsAll(java.util.Arrays.asList("Notifications", "Search")));
        assertFalse(ScreenViews.texts(mTab).contains("New in Product News: Our new welding cell is live"));
    }

    @Test
    public void notificationWithoutIdOpensAndLeavesTheOthersUnread() throws Exception {
        // Removes the id of the first seeded notification, the liked-post one tapped first below.
        MainScreen.useSeed(seed -> seed.getAsJsonArray("notifications").get(0).getAsJsonObject().remove("id"));
        try {
            openAssistantTab();
            TestSession.waitFor(() -> ScreenViews.find(mTab, "Grace Hopper liked your post") != null);
            ((View) ScreenViews.find(mTab, "Grace Hopper liked your post").getParent().getParent()).performClick();
            assertEquals("sc://post/1012", TestSession.nextStarted(DeeplinkHandler.class).getDataString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a new tap (EventQueue)
            // the notification with an id is acknowledged alone
            ((View) ScreenViews.find(mTab, "New in Product News: Our new welding cell is live").getParent().getParent()).performClick();
            // The tapped notification with an id disappears, while the id-less one opened earlier
            // stays listed.
            TestSession.waitFor(() -> !ScreenViews.texts(mTab).contains("New in Product News: Our new welding cell is live")
                    && ScreenViews.texts(mTab).contains("Grace Hopper liked your post"));
        } finally {
            MainScreen.resetBackend();
        }
    }

    @Test
    public void notificationsFailingAfterTheScreenClosedAreIgnored() {
        openAssistantTab();
        TestSession.waitFor(() -> ScreenViews.texts(mTab).contains("Grace Hopper liked your post"));
        // Registered before the failure is set, so it records the assistant request made
        // afterwards.
        List<String> answered = TestSession.answeredRequests();
        // A pattern over request paths that matches the assistant endpoint for any program and
        // user id, handed to the backend through a system property.
        System.setProperty(BackendServer.FAIL_PROPERTY, "v3/programs/\\w+/users/[\\w-]+/assistant");
        try {
            // the tab reloads, as after an acknowledgement, and the user leaves before the answer
            EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventTyp.NOTIFICATION_DISMISS, true));
            // Answers reach the paused main looper only when it is idled, so the screen is
            // destroyed before the reload's answer can be handled.
            mMain.pause().stop().destroy();
            // Passes once an answer to an assistant request is delivered; an exception thrown
            // while idling would fail the test.
            TestSession.waitFor(() -> answered.stream().anyMatch(url -> url.contains("/assistant?")));
        } finally {
            // Runs even if the wait fails, so later tests start from a reset backend.
            MainScreen.resetBackend();
        }
    }
}
