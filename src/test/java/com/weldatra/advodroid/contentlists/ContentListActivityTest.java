/*
 * Robolectric tests that build ContentListActivity from its own makeIntent for several list types
 * (bookmarks, submission summary, recent activity and search view-all) and wait for texts the test
 * backend serves. Each test signs in first; open builds the activity and returns its decor view,
 * so every text on the screen can be searched. Each assertFalse runs only after a positive wait
 * has passed, so it checks a loaded list rather than one that is still empty.
 */
package com.weldatra.advodroid.contentlists;

import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants.ContentListType;
import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.WeldaTraApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest {

    /**
     * Profile id of the signed-in test user, the same user 101 whose assistant path the
     * notifications tests make fail.
     */
    private static final String PROFILE_ID = "101";

    private static View open(Intent intent) {
        Activity activity = Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void bookmarksListShowsTheBookmarkedPost() {
        TestSession.signIn();
        // The bookmark list takes no short list type; the cast selects the makeIntent overload
        // whose last parameter is a ShortListType rather than a String.
        View screen = open(ContentListActivity.makeIntent(WeldaTraApplication.getInstance(), null, null,
                ContentListType.BOOKMARK, "", PROFILE_ID, (ShortListType) null));
        waitFor(() -> shows(screen, "Product tour: the T-300 torch"));
    }

    @Test
    public void submissionSummaryListsPostsInReviewAndShowsTheEmptyStateForArchived() {
        TestSession.signIn();
        View pending = open(ContentListActivity.makeIntent(WeldaTraApplication.getInstance(), null, null,
                ContentListType.SUBMISSION_SUMMARY, "", PROFILE_ID, ShortListType.PENDING));
        waitFor(() -> shows(pending, "Fresh paint on line 3."));
        // A post that is not in review must be missing from the pending list.
        assertFalse(shows(pending, "Thanks to everyone who stayed late on Friday!"));

        View archived = open(ContentListActivity.makeIntent(WeldaTraApplication.getInstance(), null, null,
                ContentListType.SUBMISSION_SUMMARY, "", PROFILE_ID, ShortListType.ARCHIVED));
        // The archived list is empty, so the screen shows the no_recent_activity string, read from
        // resources so the check follows its wording.
        waitFor(() -> shows(archived, archived.getContext().getString(R.string.no_recent_activity)));
    }

    @Test
    public void recentActivityListsTheUsersPosts() {
        TestSession.signIn();
        View screen = open(ContentListActivity.makeIntent(WeldaTraApplication.getInstance(), null, null,
                ContentListType.RECENT, "", PROFILE_ID, ShortListType.RECENT));
        // the newest first: its card can fill the screen, so the older post may be laid out only on scrolling
        waitFor(() -> shows(screen, "Fresh paint on line 3."));
    }

    @Test
    public void searchViewAllListsTheMatchingPosts() {
        TestSession.signIn();
        // For search the query goes in as the fifth argument and the endpoint path as the last.
        View screen = open(ContentListActivity.makeIntent(WeldaTraApplication.getInstance(), null, null,
                ContentListType.SEARCH_VIEW_ALL, "robot", PROFILE_ID, "v2/search/contents?query=robot"));
        waitFor(() -> shows(screen, "Our new welding cell is live"));
        // Only posts that match the query are listed.
        assertFalse(shows(screen, "Spring product update"));
    }
}
