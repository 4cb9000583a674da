/*
 * Each test signs in to the home feed through FeedCards and taps the card found by one seeded
 * post's text. It then takes the intent that tap started with TestSession.nextStarted and checks
 * its extras. Last, it builds the target activity from that same intent to see that the screen
 * accepts it. The post ids, URLs and titles asserted come from the backend's seed.
 */
package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a card of the home feed opens the screen its content type calls for. */
@RunWith(RobolectricTestRunner.class)
public class DisplayFeedItemHelperTest {

    @Test
    public void articleOpensInTheWebViewWithoutACustomTabsBrowser() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "Our new welding cell is live").performClick();

        // The tap must have started FeedWebViewActivity; feed_id carries the tapped post's id.
        Intent page = TestSession.nextStarted(FeedWebViewActivity.class);
        assertEquals("1001", page.getStringExtra("feed_id"));
        // The loaded URL is only visible once the activity is set up. The shadow's last loaded URL
        // proves the article went to the embedded WebView.
        FeedWebViewActivity web = Robolectric.buildActivity(FeedWebViewActivity.class, page).setup().get();
        assertEquals("https://weldatra.example/news/welding-cell",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void imageOpensInTheImageViewerWithItsActionBar() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "Night shift, first batch of the season.").performClick();

        Intent viewer = TestSession.nextStarted(SCImageViewer.class);
        assertEquals("1002", viewer.getStringExtra("feed_id"));
        SCImageViewer activity = Robolectric.buildActivity(SCImageViewer.class, viewer).setup().get();
        // Not finishing means the viewer accepted the intent instead of closing at once.
        assertFalse(activity.isFinishing());
        // The picture arrives asynchronously, so the wait is for the background view to get a
        // drawable before the action bar is checked.
        TestSession.waitFor(() -> ((ImageView) activity.findViewById(R.id.background)).getDrawable() != null);
        // The like count shown must match the post's count from the feed.
        assertEquals("1", ((TextView) activity.findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void programVideoOpensInThePlayer() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "Product tour: the T-300 torch").performClick();

        Intent player = TestSession.nextStarted(VideoPlayerActivity.class);
        // The data URL points at the local backend with program=1 appended.
        assertEquals("http://localhost:8089/media/t300.mp4?program=1", player.getDataString());
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().get();
        // The player's title is taken from the post's title.
        assertEquals("Product tour: the T-300 torch", activity.getTitle().toString());
    }

    @Test
    public void youTubeVideoOpensInTheYouTubePlayerWhenTheAppIsInstalled() {
        // A package with YouTube's name is registered on the shadow package manager, so the app
        // finds the YouTube app installed.
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTube);
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "The T-300 on YouTube").performClick();

        Intent player = TestSession.nextStarted(YouTubeFullScreenActivity.class);
        assertEquals("t300launch", player.getStringExtra("youtube_id"));
        // Only setup is done: the test passes if building the YouTube screen from this intent
        // throws nothing.
        Robolectric.buildActivity(YouTubeFullScreenActivity.class, player).setup();
    }
}
