package com.weldatra.advodroid.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.contentlists.ContentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action bar of a feed card: like, unlike, the like list and bookmark, down to the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SCActionClickHandlerTest {

    private static final String ARTICLE = "Our new welding cell is live";
    private static final String NOTE = "Reminder: safety training moves to Thursday this week.";

    @Test
    public void likeRaisesTheCountShownAndIsStored() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, ARTICLE).findViewById(R.id.like_icon).performClick();

        TestSession.waitFor(() -> "3".equals(FeedCards.cardText(main, ARTICLE, R.id.like_count)));
        TestSession.waitFor(() -> FeedCards.backendItem("1001").get("liked").getAsBoolean());
        assertEquals(3, FeedCards.backendItem("1001").getAsJsonObject("reaction_counts").get("like").getAsInt());
    }

    @Test
    public void unlikeLowersTheCountShownAndIsStored() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, NOTE).findViewById(R.id.like_icon).performClick();

        TestSession.waitFor(() -> "2".equals(FeedCards.cardText(main, NOTE, R.id.like_count)));
        TestSession.waitFor(() -> !FeedCards.backendItem("1004").get("liked").getAsBoolean());
        assertEquals(2, FeedCards.backendItem("1004").getAsJsonObject("reaction_counts").get("like").getAsInt());
    }

    @Test
    public void likeCountOpensTheListOfWhoLiked() {
        View card = FeedCards.card(FeedCards.signInToFeed(), NOTE);
        card.findViewById(R.id.like_counter).performClick();

        Intent likes = TestSession.nextStarted(ContentListActivity.class);
        Activity list = Robolectric.buildActivity(ContentListActivity.class, likes).setup().get();
        View screen = list.getWindow().getDecorView();
        TestSession.waitFor(() -> ScreenViews.find(screen, "Grace Hopper") != null);
        assertNotNull(ScreenViews.find(screen, "Linus Torvalds"));
    }

    @Test
    public void bookmarkShowsInTheBookmarksList() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, ARTICLE).findViewById(R.id.bookmark_icon).performClick();
        TestSession.waitFor(() -> FeedCards.backendItem("1001").get("bookmarked").getAsBoolean());

        Activity list = Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.makeIntent(main, null, null,
                ApplicationConstants.ContentListType.BOOKMARK, "", StateManager.getProfileId(main),
                (ApplicationConstants.ShortListType) null)).setup().get();
        TestSession.waitFor(() -> ScreenViews.find(list.getWindow().getDecorView(), ARTICLE) != null);
    }
}
