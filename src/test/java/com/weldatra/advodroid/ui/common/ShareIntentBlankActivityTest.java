/*
 * Robolectric tests drive a signed-in feed's card actions into ShareIntentBlankActivity and check
 * the dialog it hosts. The share test registers a fake chat app that accepts plain-text sends,
 * then clicks a card's share icon. It builds the host activity from the intent the feed started,
 * picks the single listed app, and checks the outgoing send and the backend record. The overflow
 * tests open a card's menu, count the liker rows, and recreate the activity to check restoring
 * with and without cached feed items.
 */
package com.weldatra.advodroid.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainScreen;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.util.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Sharing a card: the drawer offers the installed apps, the share carries the trackable link and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntentBlankActivityTest {

    /**
     * Package of the fake app, which the outgoing send must target and the backend must record
     * under shared_to_social_networks.
     */
    private static final String CHAT = "com.example.chat";

    @Test
    public void shareSendsTheTrackableLinkAndRecordsTheEngagement() {
        ComponentName chat = new ComponentName(CHAT, CHAT + ".ShareActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering the activity alone only makes it known; the filter below declares an
        // ACTION_SEND of text/plain with the default category, so a query for such a send can
        // resolve to it.
        packages.addActivityIfNotPresent(chat);
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND);
        sendText.addCategory(Intent.CATEGORY_DEFAULT);
        // addDataType declares a checked exception that this fixed, well-formed type cannot raise,
        // so it is rethrown as an assertion failure.
        try {
            sendText.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(chat, sendText);

        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "Our new welding cell is live").findViewById(R.id.share_icon).performClick();
        // The id 1001 links this card to the backend item checked at the end.
        Intent drawer = TestSession.nextStarted(ShareIntentBlankActivity.class);
        assertEquals("1001", drawer.getStringExtra("feed_id"));
        ShareIntentBlankActivity host = Robolectric.buildActivity(ShareIntentBlankActivity.class, drawer).setup().get();

        // A one-element array lets the lambda hand back the list, since lambdas capture only
        // effectively final locals.
        RecyclerView[] apps = new RecyclerView[1];
        // The fragment and its dialog appear asynchronously, so this polls until the list holds
        // exactly one row, the registered chat app.
        TestSession.waitFor(() -> {
            DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("share_dialog");
            Dialog dialog = fragment == null ? null : fragment.getDialog();
            apps[0] = dialog == null ? null : dialog.findViewById(R.id.share_list);
            return apps[0] != null && apps[0].getChildCount() == 1;
        });
        apps[0].getChildAt(0).findViewById(R.id.image).performClick();

        Intent[] sent = new Intent[1];
        TestSession.waitFor(() -> {
            // getNextStartedActivity removes each intent from the queue, so any non-send starts
            // are consumed and skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_SEND.equals(next.getAction())) {
                sent[0] = next;
            }
            return sent[0] != null;
        });
        assertEquals(CHAT, sent[0].getPackage());
        // The extra text is passed as the message so a failure shows the actual link.
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT), sent[0].getStringExtra(Intent.EXTRA_TEXT).startsWith("http://localhost:8089/t/"));
        // Polls because the engagement may reach the backend after the send starts.
        TestSession.waitFor(() -> FeedCards.backendItem("1001").getAsJsonArray("shared_to_social_networks").contains(new JsonPrimitive(CHAT)));
    }

    @Test
    public void overflowMenuShowsWhoLiked() {
        ActivityController<ShareIntentBlankActivity> host = openOverflowMenu();
        // Three rows, one for each person who likes this card.
        TestSession.waitFor(() -> likers(host.get()) != null && likers(host.get()).getChildCount() == 3);
        // rotated, the menu shows the likes it kept
        host.recreate();
        TestSession.waitFor(() -> likers(host.get()) != null && likers(host.get()).getChildCount() == 3);
        // restored in a new process, whose cache holds no feed items, the menu closes
        Cache.getInstance().getLru().evictAll();
        host.recreate();
        TestSession.waitFor(() -> host.get().isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp")
    public void wideOverflowMenuShowsTheFetchedLikesAndHowManyMore() throws Exception {
        // Adds nine copies of the second seed user, ids 200 to 208, as likers of item 1004.
        MainScreen.useSeed(seed -> {
            JsonArray users = seed.getAsJsonArray("users");
            for (JsonElement content : seed.getAsJsonArray("contents")) {
                if (content.getAsJsonObject().get("id").getAsString().equals("1004")) {
                    for (int i = 0; i < 9; i++) {
                        // deepCopy keeps the id and email changes off the original user.
                        JsonObject user = users.get(1).getAsJsonObject().deepCopy();
                        user.addProperty("id", "20" + i);
                        user.addProperty("email", "welder" + i + "@weldatra.example");
                        users.add(user);
                        content.getAsJsonObject().getAsJsonArray("likes").add("20" + i);
                    }
                }
            }
        });
        try {
            ActivityController<ShareIntentBlankActivity> host = openOverflowMenu();
            // ten of the twelve likes are fetched: ten faces and the two more
            TestSession.waitFor(() -> likers(host.get()) != null && likers(host.get()).getChildCount() == 11);
            // Index 10 is the row after the ten faces, reading 12 - 10 = 2.
            assertEquals("2", ((TextView) likers(host.get()).getChildAt(10).findViewById(R.id.name)).getText().toString());
        } finally {
            // Runs even when a wait fails, so later tests start from the default seed.
            MainScreen.resetBackend();
        }
    }

    /** Opens the overflow menu of the card that three people like. */
    private static ActivityController<ShareIntentBlankActivity> openOverflowMenu() {
        Activity main = FeedCards.signInToFeed();
        FeedCards.card(main, "Reminder: safety training moves to Thursday this week.").findViewById(R.id.overflow_icon).performClick();
        Intent menu = TestSession.nextStarted(ShareIntentBlankActivity.class);
        // setup takes the activity through create, start and resume so its dialog fragment can
        // attach.
        return Robolectric.buildActivity(ShareIntentBlankActivity.class, menu).setup();
    }

    /**
     * Returns null until the fragment and its dialog exist, so callers check for null before
     * counting children.
     */
    private static ViewGroup likers(ShareIntentBlankActivity host) {
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("overflow_menu");
        Dialog dialog = fragment == null ? null : fragment.getDialog();
        return dialog == null ? null : dialog.findViewById(R.id.content_list);
    }
}
