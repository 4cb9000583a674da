/*
 * Opens the main screen, selects the second feed tab and waits for a known post, then checks that
 * the server's featured feed has the post as not yet viewed. Tapping the post's card must start an
 * activity and, later, flip the server's viewed flag. viewedOnServer reads that flag from the JSON
 * returned by MainScreen.serverFeed.
 */
package com.weldatra.advodroid.job.useractions;

import static com.weldatra.advodroid.activity.MainScreen.currentFeed;
import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.activity.MainScreen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentViewedJobTest {

    @Test
    public void anOpenedCardIsMarkedViewed() throws Exception {
        MainActivity activity = MainScreen.open();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> find(currentFeed(activity).getView(), "Our new welding cell is live") != null);
        // Baseline: the post must start out unviewed, or the final wait would pass without the tap
        // doing anything.
        assertFalse(viewedOnServer("1001"));

        View view = find(currentFeed(activity).getView(), "Our new welding cell is live");
        // Climbs from the text view to the RecyclerView's direct child, the whole item view, which
        // takes the click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();

        // the post opens (in a custom tab) and the server hears it was viewed
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        waitFor(() -> viewedOnServer("1001"));
    }

    private static boolean viewedOnServer(String contentId) {
        String feed = MainScreen.serverFeed("filter_type=featured");
        // Walks the feed array and compares each item's attributes.id as a string with the given
        // id.
        for (JsonElement item : new JsonParser().parse(feed).getAsJsonObject().getAsJsonArray("feed")) {
            JsonObject attributes = item.getAsJsonObject().getAsJsonObject("attributes");
            if (contentId.equals(attributes.get("id").getAsString())) {
                return attributes.get("viewed").getAsBoolean();
            }
        }
        // An id absent from the feed fails the test rather than returning false, so a missing post
        // is not mistaken for an unviewed one.
        throw new AssertionError("no content " + contentId);
    }
}
