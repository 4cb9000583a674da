/*
 * Opens a channel from the Explore tab and checks its name, description, follow state and a post.
 * It then stops the backend and taps Following, expecting the unfollow to be undone once its
 * request fails.
 */
package com.weldatra.advodroid.channeldetails;

import static com.weldatra.advodroid.ScreenViews.row;
import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.backend.BackendServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelFeedActivityTest {

    /**
     * Position of Explore in the bottom navigation, the same order that MainActivityTest checks.
     */
    private static final int EXPLORE_TAB = 1;

    @Test
    public void channelOpenedFromExploreShowsItsDetailsAndFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(EXPLORE_TAB);
        View explore = main.findViewById(R.id.explore_feed);
        waitFor(() -> shows(explore, "Shop Floor"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a tap, not a double tap (EventQueue)
        row(explore, "Shop Floor").performClick();

        // Robolectric only records started activities, so the test builds the channel screen from
        // the intent the tap started.
        Activity channel = Robolectric.buildActivity(ChannelFeedActivity.class,
                TestSession.nextStarted(ChannelFeedActivity.class)).setup().get();
        View screen = channel.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Shop Floor") && shows(screen, "News from production.")
                && shows(screen, "Following") && shows(screen, "Night shift, first batch of the season."));

        // an unfollow that cannot reach the server is undone
        List<String> answered = TestSession.answeredRequests();
        // From here the backend cannot answer, so the unfollow request fails.
        BackendServer.stop();
        ((View) ScreenViews.find(screen, "Following").getParent()).performClick();
        // Volley's finished listener also fires for failed requests, so this waits for the
        // membership request to end.
        waitFor(() -> answered.stream().anyMatch(url -> url.contains("/program_memberships/")));
        // Then the label must read Following again.
        waitFor(() -> shows(screen, "Following"));
    }
}
