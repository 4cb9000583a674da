/*
 * Robolectric tests of a feed card's like, unlike, like-count and bookmark actions, checked on
 * screen and in the test backend's stored items. Each test signs in, or enters as a guest, through
 * FeedCards and taps a card found by its title. It then waits with TestSession.waitFor. Failure
 * tests register a JobOutcome on EventBus to learn the job's status, and screens are closed after
 * every test.
 */
package com.weldatra.advodroid.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.login.Screens;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The action bar of a feed card: like, unlike, the like list and bookmark, down to the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SCActionClickHandlerTest {

    /**
     * Titles of two seeded cards: the article is item 1001 and the note is item 1004 in
     * backendItem lookups.
     */
    private static final String ARTICLE = "Our new welding cell is live";
    private static final String NOTE = "Reminder: safety training moves to Thursday this week.";

    /**
     * Runs after each test so screens opened by one test do not outlive it.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void likeRaisesTheCountShownAndIsStored() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, ARTICLE).findViewById(R.id.like_icon).performClick();

        // The shown count and the stored count must both reach 3; the failure test expects 2 after
        // an undone like, so a successful tap moves 2 to 3.
        TestSession.waitFor(() -> "3".equals(FeedCards.cardText(main, ARTICLE, R.id.like_count)));
        TestSession.waitFor(() -> FeedCards.backendItem("1001").get("liked").getAsBoolean());
        assertEquals(3, FeedCards.backendItem("1001").getAsJsonObject("reaction_counts").get("like").getAsInt());
    }

    @Test
    public void unlikeLowersTheCountShownAndIsStored() {
        Activity main = FeedCards.signInToFeed();
        // The same icon tap unlikes the note; screen and backend must both show a count of 2 and
        // liked false.
        FeedCards.card(main, NOTE).findViewById(R.id.like_icon).performClick();

        TestSession.waitFor(() -> "2".equals(FeedCards.cardText(main, NOTE, R.id.like_count)));
        TestSession.waitFor(() -> !FeedCards.backendItem("1004").get("liked").getAsBoolean());
        assertEquals(2, FeedCards.backendItem("1004").getAsJsonObject("reaction_counts").get("like").getAsInt());
    }

    @Test
    public void likeAndBookmarkThatCannotReachTheServerAreUndone() {
        Activity main = FeedCards.signInToFeed();
        // Registered before the tap so the job's status event is heard.
        JobOutcome outcome = new JobOutcome();
        EventBus.getDefault().register(outcome);
        View card = FeedCards.card(main, ARTICLE);
        // Requests made from now on cannot reach the backend, so both jobs fail.
        BackendServer.stop();
        card.findViewById(R.id.like_icon).performClick();
        // Waits for the like job's FAILURE and for the count to be restored to 2.
        TestSession.waitFor(() -> outcome.status == ApplicationConstants.Status.FAILURE
                && "2".equals(FeedCards.cardText(main, ARTICLE, R.id.like_count)));

        // Clears the like job's result so the next wait sees the bookmark job's own status.
        outcome.status = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a new tap (EventQueue)
        FeedCards.card(main, ARTICLE).findViewById(R.id.bookmark_icon).performClick();
        // Finds the card again for the bookmark tap; the wait after it checks the card model in
        // the feed adapter through bookmarked, not the icon.
        TestSession.waitFor(() -> outcome.status == ApplicationConstants.Status.FAILURE
                && !bookmarked(main.findViewById(R.id.feed), "1001"));
    }

    @Test
    public void likeCountOpensTheListOfWhoLiked() {
        View card = FeedCards.card(FeedCards.signInToFeed(), NOTE);
        // The count, not the icon, opens the list of who liked the card.
        card.findViewById(R.id.like_counter).performClick();

        Intent likes = TestSession.nextStarted(ContentListActivity.class);
        // The list is built from the intent the tap started, since Robolectric does not launch it.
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

        // The cast of null picks the makeIntent overload whose last argument is a ShortListType;
        // the search test below passes a URL string instead.
        Activity list = Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.makeIntent(main, null, null,
                ApplicationConstants.ContentListType.BOOKMARK, "", StateManager.getProfileId(main),
                (ApplicationConstants.ShortListType) null)).setup().get();
        // The bookmarked article must appear in the bookmark list loaded for this profile.
        TestSession.waitFor(() -> ScreenViews.find(list.getWindow().getDecorView(), ARTICLE) != null);
    }

    @Test
    public void guestBookmarkIsRefusedAndTheGuestStaysSignedIn() {
        Activity main = FeedCards.guestToFeed();
        JobOutcome outcome = new JobOutcome();
        EventBus.getDefault().register(outcome);
        FeedCards.card(main, ARTICLE).findViewById(R.id.bookmark_icon).performClick();

        // the job's own error handling runs (the card is unbookmarked again); the guest stays signed in on the main screen
        TestSession.waitFor(() -> outcome.status == ApplicationConstants.Status.FAILURE
                && !bookmarked(main.findViewById(R.id.feed), "1001"));
        // Runs anything posted after the failure before checking that the session id remains, the
        // screen is not finishing and no toast was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StateManager.getSessionId(main));
        assertFalse(main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedBookmarkInAContentListLeavesTheCardUnbookmarked() {
        Activity main = FeedCards.guestToFeed();
        JobOutcome outcome = new JobOutcome();
        EventBus.getDefault().register(outcome);
        // A search "view all" list for the query robot, loaded from the given search path.
        Activity list = Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.makeIntent(main, null, null,
                ApplicationConstants.ContentListType.SEARCH_VIEW_ALL, "robot", StateManager.getProfileId(main),
                "v2/search/contents?query=robot")).setup().get();
        View screen = list.getWindow().getDecorView();
        TestSession.waitFor(() -> ScreenViews.row(screen, ARTICLE) != null);
        // The bookmark icon inside the list row, not the one on the feed card.
        ScreenViews.row(screen, ARTICLE).findViewById(R.id.bookmark_icon).performClick();

        // the list's own handler puts back the state the job restored after the refusal
        TestSession.waitFor(() -> outcome.status == ApplicationConstants.Status.FAILURE
                && !bookmarked(list.findViewById(R.id.content_list), "1001"));
        // The guest's session survives the refusal in the list as well.
        assertNotNull(StateManager.getSessionId(main));
    }

    /** Whether the card's model in this feed or list (the app's own adapter) is bookmarked. */
    private static boolean bookmarked(RecyclerView cards, String cardId) {
        // Works only for lists whose adapter is the app's BaseFunctionForArticleCard; the cast
        // fails otherwise.
        BaseFunctionForArticleCard feed = (BaseFunctionForArticleCard) cards.getAdapter();
        // Finds the card's position by id, then reads the bookmark flag from its feed item's
        // attributes.
        return ((ArticleCardModel) feed.getItem(feed.getFeedItemPositionFromId(cardId))).getFeedItem().getAttributes().getIsBookmarked();
    }

    /** Hears how the bookmark or like job ended. */
    public static class JobOutcome {
        /**
         * Volatile because EventBus by default delivers on the posting thread, which may be a job
         * thread, while waitFor reads the field on the test thread.
         */
        volatile ApplicationConstants.Status status;

        /**
         * There are two onEvent methods, and EventBus picks one by the event's class, so bookmark
         * and like results land in the same field.
         */
        @Subscribe
        public void onEvent(BookmarkContentEvent event) {
            status = event.getStatus();
        }

        @Subscribe
        public void onEvent(LikeContentEvent event) {
            status = event.getStatus();
        }
    }
}
