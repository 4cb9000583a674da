/*
 * Drives the main screen under Robolectric to check the explore list and its follow buttons
 * against the backend. The first test follows and then unfollows one channel. After each step it
 * checks the row's button label, the follower count and, on the profile tab, how many channels are
 * listed as followed. The second test makes the channel request fail and expects the error state.
 * The helpers walk the view tree, and refreshUntil keeps a static tick counter across calls.
 */
package com.weldatra.advodroid.explore.fragments;

import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.ScreenViews.pullToRefresh;
import static com.weldatra.advodroid.ScreenViews.row;
import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    /**
     * Positions in the bottom navigation, passed to setCurrentItem.
     */
    private static final int EXPLORE_TAB = 1;
    private static final int PROFILE_TAB = 4;

    @Test
    public void exploreListsChannels_followAndUnfollowChangeButtonCountAndProfile() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup().get();
        AHBottomNavigation nav = activity.findViewById(R.id.bottom_navigation);
        nav.setCurrentItem(EXPLORE_TAB);
        View explore = activity.findViewById(R.id.explore_feed);
        // The rows load asynchronously, so all three channel names must appear before any row is
        // looked up.
        waitFor(() -> shows(explore, "Shop Floor") && shows(explore, "Careers") && shows(explore, "Product News"));
        // Shop Floor starts out already followed, so its button reads Following before any click.
        assertEquals("Following", buttonOf(row(explore, "Shop Floor")).getText().toString());

        View careers = row(explore, "Careers");
        assertNotNull(find(careers, "1 follower"));
        // Careers starts unfollowed with one follower; the click follows it, and the row must then
        // read Following and two followers.
        buttonOf(careers).performClick();
        waitFor(() -> shows(row(explore, "Careers"), "Following") && shows(row(explore, "Careers"), "2 followers"));

        nav.setCurrentItem(PROFILE_TAB);
        View profile = activity.findViewById(R.id.userdata);
        // The profile is pulled to refresh until it lists three followed channels: those followed
        // at the start plus Careers.
        waitFor(() -> refreshUntil(profile, () -> followedChannels(profile) == 3));

        // The explore views are still held from before the tab switch, so the same row is clicked
        // again to unfollow.
        buttonOf(row(explore, "Careers")).performClick();
        waitFor(() -> shows(row(explore, "Careers"), "Follow") && shows(row(explore, "Careers"), "1 follower"));
        waitFor(() -> refreshUntil(profile, () -> followedChannels(profile) == 2));
    }

    @Test
    public void channelsThatFailToLoadShowTheErrorState() {
        // Sets the backend's fail property to the channels path for this test only; the finally
        // block clears it so later tests in the same JVM get normal answers.
        System.setProperty(BackendServer.FAIL_PROPERTY, "v2/content_channels");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup().get();
            ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(EXPLORE_TAB);
            // The multi-state view that wraps the feed sits two levels above the feed view.
            SCMultiStateView state = (SCMultiStateView) activity.findViewById(R.id.explore_feed).getParent().getParent();
            waitFor(() -> state.getViewState() == SCMultiStateView.VIEW_STATE_ERROR);
        } finally {
            System.clearProperty(BackendServer.FAIL_PROPERTY);
        }
    }

    /**
     * Depth-first search that returns v itself if it is a Button, otherwise the first Button among
     * its descendants in child order, or null when there is none.
     */
    private static Button buttonOf(View v) {
        if (v instanceof Button) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = buttonOf(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The profile's horizontal list of followed channels: a header, one card per channel and a footer. */
    private static int followedChannels(View profile) {
        // Finds the profile row labelled Following and its list. Example: an adapter holding five
        // items gives 5 - 2 = 3 channels; with no adapter set yet the count is 0.
        RecyclerView carousel = row(profile, "Following").findViewById(R.id.dataList);
        return carousel.getAdapter() == null ? 0 : carousel.getAdapter().getItemCount() - 2;
    }

    /**
     * Counts the calls to refreshUntil that found the condition false. It is static and never
     * reset, so it carries over between waits and between tests.
     */
    private static int sRefreshTicks;

    /** Pulls the profile to refresh every half second until the condition holds (the follow job runs in the background). */
    private static boolean refreshUntil(View list, BooleanSupplier condition) {
        if (condition.getAsBoolean()) {
            return true;
        }
        // Pulls only on misses 0, 10, 20 and so on, so most polls just check again without
        // starting another refresh. The list's parent must be a SwipeRefreshLayout for the cast to
        // succeed.
        if (sRefreshTicks++ % 10 == 0) {
            pullToRefresh((SwipeRefreshLayout) list.getParent());
        }
        return false;
    }
}
