package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.Screens;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The signed-in home feed and its cards, for the tests of opening and acting on content. */
public final class FeedCards {

    private FeedCards() {
    }

    /** Signs the seeded advocate in and shows the main screen with its home feed. */
    public static Activity signInToFeed() {
        // EventQueue, a process-wide singleton, keeps the tap times of earlier tests: move this test's clock past them
        ShadowSystemClock.advanceBy(Duration.ofMillis(ManagementFactory.getRuntimeMXBean().getUptime() + 60000));
        return Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup().get();
    }

    /** Takes the sign-in landing's guest button and shows the main screen with the guest's home feed. */
    public static MainActivity guestToFeed() {
        // Robolectric sets the clock back for each test, while EventQueue keeps tap times from
        // earlier tests. Moving ahead by JVM uptime plus a minute clears them; e.g. an uptime of
        // 90 s moves the clock 150 s.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ManagementFactory.getRuntimeMXBean().getUptime() + 60000));
        // Starts where the app starts for a known program, with that program's id.
        Screens.open(AssetsLoadingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssetsLoadingActivity.class)
                .putExtra("program_id", TestSession.PROGRAM_ID));
        Screens.click(Screens.openNext(LoginActivity.class), "Look around as a guest");
        return Robolectric.buildActivity(MainActivity.class, TestSession.nextStarted(MainActivity.class)).setup().get();
    }

    /**
     * The card of the home feed ("All" tab) that shows this text, once its picture is loaded (a tap stores the shown
     * picture for the next screen); every card of the loaded page is laid out.
     */
    public static View card(Activity activity, String text) {
        View[] card = new View[1];
        // The one-element array lets the polled lambda hand back the card it found.
        TestSession.waitFor(() -> (card[0] = findCard(activity, text)) != null);
        return card[0];
    }

    /** The text the card (as the feed now shows it) has in this view, or null. */
    public static String cardText(Activity activity, String text, int viewId) {
        View card = findCard(activity, text);
        return card == null ? null : ((TextView) card.findViewById(viewId)).getText().toString();
    }

    private static View findCard(Activity activity, String text) {
        RecyclerView feed = activity.getWindow().getDecorView().findViewById(R.id.feed);
        if (feed == null) {
            return null;
        }
        // Lays the list out 60000 px tall so that every card of the loaded page is bound, not only
        // those that fit a phone screen.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 60000);
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            ImageView picture = card.findViewById(R.id.background);
            // A card with a picture view matches only once a bitmap is drawn; a card without one
            // matches at once.
            if (ScreenViews.find(card, text) != null && (picture == null || picture.getDrawable() instanceof BitmapDrawable)) {
                return card;
            }
        }
        return null;
    }

    /** The content's feed item as the backend replacement now serves it to the signed-in user. */
    public static JsonObject backendItem(String contentId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v2/feed/" + contentId
                    + "/show_contents?program=1").openConnection();
            c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\""
                    + StateManager.getSessionId(RuntimeEnvironment.getApplication()) + "\"");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // Takes the first item of "feed"; an empty array throws an
                // IndexOutOfBoundsException.
                return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("feed").get(0).getAsJsonObject()
                        .getAsJsonObject("attributes");
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws an IOException on an error status, so a refused request
            // fails the test.
            throw new AssertionError(e);
        }
    }
}
