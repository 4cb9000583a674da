package com.weldatra.advodroid.assistant.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications screen, opened by the "Notifications" link of the assistant: all notifications, 20 a page. */
@RunWith(RobolectricTestRunner.class)
public class AssistantNotificationsFragmentTest {

    @Test
    public void listsAllNotificationsPageByPage() {
        Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup();
        Robolectric.buildActivity(DeeplinkHandler.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sc://notifications"))).setup();
        Intent notifications = TestSession.nextStarted(AssistantContentActivity.class);
        AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, notifications).setup().get();
        RecyclerView list = activity.findViewById(R.id.assistant_list);
        TestSession.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // the list is reversed: scrolling up reaches the end of the page and loads the next one
        list.scrollBy(0, -5000);
        TestSession.waitFor(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        TestSession.waitFor(() -> ShownTexts.find(list, "Weekly digest #1 is ready") != null);
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
