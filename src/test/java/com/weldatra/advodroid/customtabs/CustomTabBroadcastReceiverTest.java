/*
 * Robolectric test of a full Custom Tab round trip. It registers a fake browser service so the app
 * can bind a Custom Tabs connection, opens an article card twice, and captures the browser intent
 * together with its toolbar PendingIntent. tap then plays the browser's part: it fills in that
 * intent with the page and the clicked button id and hands it straight to
 * CustomTabBroadcastReceiver. Each button is judged by its effect: like and bookmark through the
 * stored backend item, share and overflow through ShareIntentBlankActivity extras, and the like
 * count through the ContentListActivity intent.
 */
package com.weldatra.advodroid.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The buttons of the Custom Tab's toolbar, delivered as the browser sends them, act on the shown article. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabBroadcastReceiverTest {

    /**
     * Title of the card under test; its backend item id is 1001.
     */
    private static final String ARTICLE = "Our new welding cell is live";
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The browser's part: a toolbar button tap sends the app's pending intent filled in with the page and the button. */
    private static void tap(Intent toolbar, String page, int button) {
        // Each tap works on a copy, so fill-ins from earlier taps never carry over into the saved
        // intent.
        Intent sent = new Intent(toolbar);
        // With flags 0, fillIn only sets the data and extras the copy still lacks.
        sent.fillIn(new Intent().setData(android.net.Uri.parse(page))
                .putExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", button), 0);
        new CustomTabBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), sent);
        // Keeps consecutive taps two seconds apart in clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @Test
    public void toolbarButtonsLikeBookmarkShareAndOpenTheMenu() {
        // The service answers the Custom Tabs connection action and binds to a plain Binder, so
        // the app finds a browser that supports Custom Tabs.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.TabsService");
        shadowOf(mApp.getPackageManager()).addServiceIfNotPresent(browser);
        shadowOf(mApp.getPackageManager()).addIntentFilterForService(browser,
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(mApp).setComponentNameAndServiceForBindService(browser, new Binder());
        Activity main = FeedCards.signInToFeed();
        // the first tap finds no Custom Tabs connection yet (it binds it) and opens the web view
        FeedCards.card(main, ARTICLE).performClick();
        TestSession.nextStarted(FeedWebViewActivity.class);
        // Time gap before the second tap, which can now use the connection bound by the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        FeedCards.card(main, ARTICLE).performClick();

        // One-element holder so the polling lambda can hand out the intent it finds.
        Intent[] tab = new Intent[1];
        TestSession.waitFor(() -> {
            Intent next = shadowOf(mApp).getNextStartedActivity();
            // Other started activities are drained and skipped; only the intent aimed at the
            // browser's package is kept.
            if (next != null && "com.example.browser".equals(next.getPackage())) {
                tab[0] = next;
            }
            return tab[0] != null;
        });
        String page = tab[0].getDataString();
        // The toolbar's PendingIntent travels as an extra of the browser intent; getSavedIntent
        // returns the Intent it wraps.
        Intent toolbar = shadowOf((PendingIntent) tab[0].getParcelableExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_PENDINGINTENT))
                .getSavedIntent();

        tap(toolbar, page, R.id.heart_icon);
        tap(toolbar, page, R.id.bookmark_icon);
        // Both flags must be true on the stored item before the next buttons are tried.
        TestSession.waitFor(() -> FeedCards.backendItem("1001").get("liked").getAsBoolean()
                && FeedCards.backendItem("1001").get("bookmarked").getAsBoolean());

        tap(toolbar, page, R.id.share_icon);
        Intent share = TestSession.nextStarted(ShareIntentBlankActivity.class);
        assertEquals("1001", share.getStringExtra("feed_id"));
        assertEquals(ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, share.getSerializableExtra("dialog_type"));

        tap(toolbar, page, R.id.overflow_icon);
        Intent menu = TestSession.nextStarted(ShareIntentBlankActivity.class);
        assertEquals(ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU, menu.getSerializableExtra("dialog_type"));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(menu.getBooleanExtra("update_custom_tab", true));

        tap(toolbar, page, R.id.like_count);
        Intent likes = TestSession.nextStarted(ContentListActivity.class);
        // The like count opens the list of who liked the article, keyed by its id.
        assertEquals("1001", likes.getStringExtra("content_id"));
    }
}
