/*
 * Test helper for the signed-in main screen under Robolectric and for the local backend it talks
 * to. open signs in through TestSession, builds MainActivity with the intent that sign-in returns,
 * and polls until currentFeed finds the selected tab's FilteredFeedsFragment with a view and a
 * state other than loading. useSeed and resetBackend switch the backend's seed through the
 * "weldatra.seed" system property and then reset the server, so a test that changes the seed must
 * call resetBackend afterwards. serverFeed reads the feed over plain HTTP with the app's stored
 * session id, so a test can check the server's state beside the UI's.
 */
package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.filters.FeedsFilterPagerAdapter;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The signed-in main screen for the feed and main screen tests, and the backend states they start from. */
public final class MainScreen {

    /**
     * Static helpers only, so no instance is ever made.
     */
    private MainScreen() {
    }

    /** Signs the seeded user in and opens the main screen the sign-in starts; waits until the shown feed has loaded. */
    public static MainActivity open() {
        // Sign-in comes first because the activity is built from the intent it returns.
        Intent intent = TestSession.signIn();
        // setup() takes the activity through create, start and resume before it is returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The checks run in order because the pager, the fragment's view and its state view appear
        // at different moments, and currentFeed is null until the pager has an adapter. Any state
        // but loading ends the wait, including the error state.
        waitFor(() -> currentFeed(activity) != null && currentFeed(activity).getView() != null
                && currentFeed(activity).getStateView().getViewState() != SCMultiStateView.VIEW_STATE_LOADING);
        return activity;
    }

    /** Loads a changed copy of the backend seed (undo with {@link #resetBackend()}). */
    public static void useSeed(Consumer<JsonObject> change) throws Exception {
        // The relative path resolves against the JVM's working directory. getAsJsonObject throws
        // if the file's top level is not a JSON object.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(
                new File("stubs/com/weldatra/advodroid/backend/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // The change edits the parsed tree in place; for example, FeedsFragmentTest replaces
        // "contents" with an empty array.
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        // Each call writes a new temp file, and the files go only when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before the reset, so the reset runs with the changed copy named.
        System.setProperty("weldatra.seed", file.getPath());
        BackendServer.start().reset();
    }

    /**
     * Clears the seed override and any FAIL_PROPERTY a test set, then resets, so the next test
     * starts from the default seed.
     */
    public static void resetBackend() {
        System.clearProperty("weldatra.seed");
        System.clearProperty(BackendServer.FAIL_PROPERTY);
        BackendServer.start().reset();
    }

    /** The feed as the server sends it to the signed-in user (query e.g. "filter_type=all"). */
    public static String serverFeed(String query) {
        try {
            // For query "filter_type=all", the URL becomes BASE_URL +
            // "v2/feed?program=1&filter_type=all".
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v2/feed?program=1&" + query).openConnection();
            c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\""
                    + StateManager.getSessionId(RuntimeEnvironment.getApplication()) + "\"");
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // "\\A" matches only the start of input, so next() returns the whole body as one
                // token; an empty body makes next() throw.
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Error statuses make getInputStream throw an IOException, so they end up here and
            // fail the calling test unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the fragment of the selected tab, or null while the pager or its adapter is missing.
     */
    public static FilteredFeedsFragment currentFeed(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.feeds_viewpager);
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        // The cast assumes the pager's adapter is a FeedsFilterPagerAdapter; any other adapter
        // throws ClassCastException.
        return ((FeedsFilterPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Exposed here so feed tests can statically import it with currentFeed.
     */
    public static void waitFor(BooleanSupplier condition) {
        TestSession.waitFor(condition);
    }
}
