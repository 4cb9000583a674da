/*
 * Tests the main screen's feed tabs against the backend: refresh, paging, filter tabs, empty state
 * and server error. Tests that change the backend through useSeed or FAIL_PROPERTY rely on the
 * @After reset to restore the default seed and clear failures. selectTab selects a tab and waits,
 * as MainScreen.open does, until that tab's fragment has a view and has left the loading state.
 * postNote adds content on the server through the submissions endpoint with the app's session.
 */
package com.weldatra.advodroid.activityfeed.filters;

import static com.weldatra.advodroid.activity.MainScreen.currentFeed;
import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.activity.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedsFragmentTest {

    @After
    public void resetBackend() {
        // JUnit runs @After even when the test fails, so a changed seed or failure setting never
        // reaches the next test.
        MainScreen.resetBackend();
    }

    @Test
    public void pullToRefreshShowsWhatIsNewOnTheServer() throws Exception {
        MainActivity activity = MainScreen.open();
        selectTab(activity, 2);
        // The note is posted after the tab has loaded, so only a refresh can bring it in.
        postNote("Fresh coffee in the break room");

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        RecyclerView list = currentFeed(activity).getView().findViewById(R.id.feed);
        // The count is taken before refreshing because exactly one new item is expected.
        int before = list.getAdapter().getItemCount();
        ScreenViews.pullToRefresh(swipe);

        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        // A RecyclerView has children only for its laid-out items, so the list scrolls to the top
        // before find can see the new note.
        list.scrollToPosition(0);
        waitFor(() -> find(list, "Fresh coffee in the break room") != null);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainScreen.useSeed(seed -> {
            JsonArray contents = seed.getAsJsonArray("contents");
            // The ninth seeded content is the template for 25 copies.
            JsonObject model = contents.get(8).getAsJsonObject();
            for (int i = 1; i <= 25; i++) {
                JsonObject c = model.deepCopy();
                // The copies get ids 3001 to 3025. Their day of month is 26 - i, so i=1 gives day
                // 25 and i=25 gives day 1. Each copy is older than the one before, and "Archive
                // post 25" is the oldest.
                c.addProperty("id", String.valueOf(3000 + i));
                c.addProperty("published_at", String.format("2024-03-%02dT07:45:00Z", 26 - i));
                c.getAsJsonObject("attributes").addProperty("title", "Archive post " + i);
                contents.add(c);
            }
        });
        MainActivity activity = MainScreen.open();
        RecyclerView list = currentFeed(activity).getView().findViewById(R.id.feed);
        // first page: welcome video, onboarding questions and 20 posts; the next page brings the other 17 posts
        waitFor(() -> {
            // The lambda scrolls to the last item on every poll, so reaching the end can ask for
            // the next page. It stops at 39 items, which is 22 on the first page and 17 on the
            // next.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 39;
        });
        // Position 38 is the last of 39, zero-based, so the oldest copy is laid out.
        list.scrollToPosition(38);
        waitFor(() -> find(list, "Archive post 25") != null);
    }

    @Test
    public void switchingTheFilterTabShowsThatFiltersPosts() throws Exception {
        MainActivity activity = MainScreen.open();
        selectTab(activity, 1);

        View featured = currentFeed(activity).getView();
        waitFor(() -> find(featured, "Our new welding cell is live") != null);
        // The tab at index 1 must be the fragment with filter type "featured".
        assertEquals("featured", currentFeed(activity).getFilterType());
        RecyclerView list = featured.findViewById(R.id.feed);
        // Exactly two featured items: scrolling to index 1 lays out the second one.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        waitFor(() -> find(featured, "Product tour: the T-300 torch") != null);
    }

    @Test
    public void aFeedWithoutPostsShowsTheEmptyState() throws Exception {
        // The seed's contents become an empty array before the screen opens.
        MainScreen.useSeed(seed -> seed.add("contents", new JsonArray()));
        MainActivity activity = MainScreen.open();
        selectTab(activity, 1);

        SCMultiStateView state = currentFeed(activity).getStateView();
        // The empty state may come after the tab leaves loading, so it is waited for.
        waitFor(() -> state.getViewState() == SCMultiStateView.VIEW_STATE_EMPTY);
        assertEquals(View.VISIBLE, state.getView(SCMultiStateView.VIEW_STATE_EMPTY).getVisibility());
        // In the empty state the feed list is gone rather than just empty.
        assertEquals(View.GONE, state.findViewById(R.id.feed).getVisibility());
    }

    @Test
    public void aServerErrorShowsTheErrorState() throws Exception {
        // The property is set before open, so the first feed request already fails; @After clears
        // it.
        System.setProperty(BackendServer.FAIL_PROPERTY, "v2/feed");
        MainActivity activity = MainScreen.open();

        SCMultiStateView state = currentFeed(activity).getStateView();
        // No wait is needed, because open returns only once the state is not loading, and the
        // error state qualifies.
        assertEquals(SCMultiStateView.VIEW_STATE_ERROR, state.getViewState());
        assertEquals(View.VISIBLE, state.getView(SCMultiStateView.VIEW_STATE_ERROR).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.feed).getVisibility());
        assertEquals(activity.getString(R.string.api_404_error), ShadowToast.getTextOfLatestToast());
    }

    private static void selectTab(MainActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // The tab's fragment is created and loads after the select, so the checks are polled.
        waitFor(() -> currentFeed(activity).getView() != null
                && currentFeed(activity).getStateView().getViewState() != SCMultiStateView.VIEW_STATE_LOADING);
    }

    /** The signed-in user shares a note (the program publishes it at once). */
    public static void postNote(String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v2/submissions").openConnection();
        // The request is a POST with a JSON body written through the output stream.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\""
                + StateManager.getSessionId(RuntimeEnvironment.getApplication()) + "\"");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"content_type\":\"note\",\"description\":\"" + text + "\",\"color\":\"#27AE60\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Anything but 201 fails the test before the UI is checked.
        assertEquals(201, c.getResponseCode());
    }
}
