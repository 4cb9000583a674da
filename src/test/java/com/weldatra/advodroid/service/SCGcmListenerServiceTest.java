/*
 * Delivers GCM receive intents to SCGcmListenerService by starting it with the extras a push
 * carries. Results are read from the shadowed NotificationManager by notification id and from the
 * program feed filters in StateManager. An alert with no URL is posted as id 1985 and one with an
 * sc_url as id 1984. Both must open DeeplinkHandler when tapped, and the URL must be the tap
 * intent's data. A counter push updates the stored unviewed counts and posts neither id, and a
 * device that is signed out posts nothing.
 */
package com.weldatra.advodroid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragmentTest;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push delivered to the listener the way the GCM service hands it shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class SCGcmListenerServiceTest {

    /**
     * Shadowing this manager lets the tests read a posted notification back by its id.
     */
    private final NotificationManager mNotifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Arguments alternate key and value; for example, deliver("alert", "Hi") adds one extra. An
     * odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private void deliver(String... keyValues) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Every delivery uses the same fixed sender.
        message.putExtra("from", "1234");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // Each call builds a new service and starts it once with flags 0 and start id 1.
        Robolectric.buildService(SCGcmListenerService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void alertAndLinkPushesShowNotificationsThatOpenTheDeeplinkHandler() {
        TestSession.signIn();

        deliver("alert", "Your post was approved");
        // An alert with no link is shown under id 1985.
        TestSession.waitFor(() -> shadowOf(mNotifications).getNotification(1985) != null);
        Notification alert = shadowOf(mNotifications).getNotification(1985);
        assertEquals("Your post was approved", alert.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The content intent is a PendingIntent, and its shadow exposes the intent that a tap
        // would send.
        Intent alertTap = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(DeeplinkHandler.class.getName(), alertTap.getComponent().getClassName());

        deliver("alert", "New in Safety", "sc_url", "sc://explore/11");
        // Adding sc_url makes the push show under id 1984 instead of 1985.
        TestSession.waitFor(() -> shadowOf(mNotifications).getNotification(1984) != null);
        Notification link = shadowOf(mNotifications).getNotification(1984);
        assertEquals("New in Safety", link.extras.getString(NotificationCompat.EXTRA_TEXT));
        Intent linkTap = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(DeeplinkHandler.class.getName(), linkTap.getComponent().getClassName());
        // The link is passed to the deeplink handler as the intent's data.
        assertEquals("sc://explore/11", linkTap.getDataString());
    }

    /**
     * Returns the unviewed count of the stored filter whose type matches, or -1 if no filter has
     * that type. A -1 result would make the later wait for before + 1 look for 0.
     */
    private static int unviewed(String filterType) {
        for (FeedFilter filter : StateManager.getProgramFeedFilters()) {
            if (filterType.equals(filter.getType())) {
                return filter.unviewedCount;
            }
        }
        return -1;
    }

    @Test
    public void counterPushStoresTheNewUnviewedCountsWithoutANotification() throws Exception {
        TestSession.signIn();
        int before = unviewed("all");
        // Adds a note first so the backend has one more unviewed item than before.
        FeedsFragmentTest.postNote("Shift swap board is up");

        deliver("unviewed_highlights_counter", "1");
        // The stored count for "all" must rise by exactly one over the value read before the note.
        TestSession.waitFor(() -> unviewed("all") == before + 1);
        // A counter push only updates the counts, so neither notification id is posted.
        assertNull(shadowOf(mNotifications).getNotification(1984));
        assertNull(shadowOf(mNotifications).getNotification(1985));
    }

    @Test
    public void signedOutDeviceShowsNoNotification() {
        // No sign-in is done in this test, so this push arrives with no session.
        deliver("alert", "Hello");
        TestSession.waitFor(() -> true);
        assertNull(shadowOf(mNotifications).getNotification(1985));
    }
}
