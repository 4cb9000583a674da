/*
 * Robolectric tests for the full notifications list, opened through the notifications deep link.
 * Each test first signs in and builds MainActivity; openNotifications then runs DeeplinkHandler,
 * takes the AssistantContentActivity intent it started and builds that activity. One test pages
 * through the list by scrolling. The other makes the backend fail for the assistant request
 * through a system property, which the @After method clears.
 */
package com.weldatra.advodroid.assistant.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications screen, opened by the "Notifications" link of the assistant: all notifications, 20 a page. */
@RunWith(RobolectricTestRunner.class)
public class AssistantNotificationsFragmentTest {

    @Before
    public void signIn() {
        Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup();
    }

    @After
    public void backendWorksAgain() {
        // System properties are process wide, so without clearing this the failure would carry
        // over into later tests in the same JVM.
        System.clearProperty(BackendServer.FAIL_PROPERTY);
    }

    @Test
    public void listsAllNotificationsPageByPage() {
        RecyclerView list = openNotifications().findViewById(R.id.assistant_list);
        // The first page holds 20 items.
        TestSession.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // the list is reversed: scrolling up reaches the end of the page and loads the next one
        list.scrollBy(0, -5000);
        // 25 is the first page of 20 plus the 5 items of the second page.
        TestSession.waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Position 24 is the last row of the 25, counted from zero; scrolling there lays it out so
        // its text can be found.
        list.scrollToPosition(24);
        TestSession.waitFor(() -> ScreenViews.find(list, "Weekly digest #1 is ready") != null);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorShowsTheErrorState() {
        // The value is the path of the assistant request for user 101 of program 1, which
        // BackendServer then answers with a failure.
        System.setProperty(BackendServer.FAIL_PROPERTY, "v3/programs/1/users/101/assistant");
        SCMultiStateView state = openNotifications().findViewById(R.id.multi_state);

        TestSession.waitFor(() -> state.getViewState() == SCMultiStateView.VIEW_STATE_ERROR);
        assertEquals(View.VISIBLE, state.getView(SCMultiStateView.VIEW_STATE_ERROR).getVisibility());
    }

    private static AssistantContentActivity openNotifications() {
        // Robolectric only records the activity the handler starts, so nextStarted fetches that
        // intent and the test builds the activity itself.
        Robolectric.buildActivity(DeeplinkHandler.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sc://notifications"))).setup();
        Intent notifications = TestSession.nextStarted(AssistantContentActivity.class);
        return Robolectric.buildActivity(AssistantContentActivity.class, notifications).setup().get();
    }
}
