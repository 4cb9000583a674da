/*
 * Signs in, forces the bookmarks request of the profile id it passes to fail, and builds
 * ContentListActivity for those bookmarks until its list shows the error state. It then reports
 * the network down and removes the failure, and the bookmark must still be missing. Only after the
 * network is reported back up must the bookmark appear. network() sets the shadow
 * ConnectivityManager's active network and broadcasts CONNECTIVITY_ACTION; multiState finds the
 * screen's SCMultiStateView.
 */
package com.weldatra.advodroid.api.network;

import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants.ContentListType;
import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainScreen;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The system's connectivity broadcast reaches the app's receiver: a list that failed to load reloads on reconnect. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityChangeBroadcastReceiverTest {

    private static final String BOOKMARKED = "Product tour: the T-300 torch";
    private final Application mApp = RuntimeEnvironment.getApplication();

    @After
    public void resetBackend() {
        MainScreen.resetBackend();
    }

    /** The system's part: the active network changes and the connectivity change is broadcast. */
    private void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTED maps to DetailedState.CONNECTED and any other state to DISCONNECTED. The
        // network is Wi-Fi with subtype 0 and is marked available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
        // sendBroadcast with a permission string delivers only to receivers that hold that
        // permission.
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), "permission.ALLOW_BROADCAST");
        // The condition is already true, so the call only lets TestSession.waitFor make its one
        // pass before the test goes on.
        waitFor(() -> true);
    }

    private static SCMultiStateView multiState(View view) {
        // Searches depth first: the view itself, then each child in order. It returns the first
        // match, or null.
        if (view instanceof SCMultiStateView) {
            return (SCMultiStateView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SCMultiStateView found = multiState(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bookmarksThatFailedToLoadReloadWhenTheNetworkComesBack() {
        TestSession.signIn();
        // The failure is set before the activity is built, so its first load fails.
        System.setProperty(BackendServer.FAIL_PROPERTY, "v2/profiles/101/contents/bookmarked");
        View screen = Robolectric.buildActivity(ContentListActivity.class, ContentListActivity.makeIntent(mApp, null, null,
                ContentListType.BOOKMARK, "", "101", (ShortListType) null)).setup().get().getWindow().getDecorView();
        SCMultiStateView list = multiState(screen);
        waitFor(() -> list.getViewState() == SCMultiStateView.VIEW_STATE_ERROR);

        // Disconnecting comes before the failure is cleared, and the check that the bookmark is
        // not shown proves that clearing alone did not reload the list.
        network(NetworkInfo.State.DISCONNECTED);
        System.clearProperty(BackendServer.FAIL_PROPERTY);
        assertFalse(shows(screen, BOOKMARKED));

        network(NetworkInfo.State.CONNECTED);
        // Only the reconnect broadcast is left to make the list load again.
        waitFor(() -> shows(screen, BOOKMARKED));
    }
}
