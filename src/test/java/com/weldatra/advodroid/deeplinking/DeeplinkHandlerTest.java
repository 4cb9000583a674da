/*
 * Robolectric tests that open deep links through DeeplinkHandler and check which activity it
 * started last and, for tab routes, the selected_tab extra. open asserts that the handler finishes
 * itself, then drains the queue of started activities and keeps only the final intent.
 * assertScreen also builds the target activity from that intent, so a route whose intent the
 * screen cannot start from fails there; UserProfileActivity is the one screen not built.
 */
package com.weldatra.advodroid.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every sc:// link opens the screen its route names, as DeeplinkHandler routes it. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkHandlerTest {

    private Intent open(String link) {
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // The handler must finish itself after routing; the link serves as the failure message.
        assertTrue(link, handler.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The handler can start more than one activity; the loop keeps the last and leaves the
        // queue empty for the next open.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private void assertScreen(String link, Class<? extends Activity> screen) {
        Intent intent = open(link);
        assertEquals(link, screen.getName(), intent.getComponent().getClassName());
        // UserProfileActivity is checked by class name only, never built.
        if (screen != UserProfileActivity.class) {
            Robolectric.buildActivity(screen, intent).setup();
        }
    }

    @Test
    public void routesWithAnIdOpenTheirScreens() {
        TestSession.signIn();
        assertScreen("sc://post/1001", DeepLinkingActivity.class);
        assertScreen("sc://explore/11", ChannelFeedActivity.class);
        assertScreen("sc://profile/102", UserProfileActivity.class);
        assertScreen("sc://bookmarks", ContentListActivity.class);
        assertScreen("sc://activities", ContentListActivity.class);
        assertScreen("sc://comments/1001", CommentsWebViewActivity.class);
        assertScreen("sc://notifications", AssistantContentActivity.class);
        // A search link leads to the same screen as the notifications link.
        assertScreen("sc://search?q=safety", AssistantContentActivity.class);
    }

    @Test
    public void tabRoutesAndUnknownLinksOpenTheMainScreen() {
        TestSession.signIn();
        // Each pair is a link and the selected_tab extra MainActivity must get; null means no
        // extra, as for the menu link and an unknown route.
        String[][] tabs = {{"sc://feed", "feed"}, {"sc://explore", "explore"}, {"sc://profile", "profile"},
                {"sc://submit", "create_article"}, {"sc://assistant", "assistant"}, {"sc://feedfilter", "feed"},
                {"sc://menu", null}, {"sc://nowhere/7", null}};
        for (String[] tab : tabs) {
            Intent main = open(tab[0]);
            assertEquals(tab[0], MainActivity.class.getName(), main.getComponent().getClassName());
            // getStringExtra returns null when the extra is absent, so the null rows check that no
            // tab is chosen.
            assertEquals(tab[0], tab[1], main.getStringExtra("selected_tab"));
        }
    }
}
