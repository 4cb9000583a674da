/*
 * Checks SessionManager's session predicates against the session id and membership status stored
 * through StateManager, and checks EventQueue's per-kind tap throttling under Robolectric's
 * controllable clock.
 */
package com.weldatra.advodroid.userprofile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.EventQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The session rules (SessionManager) and the repeated-tap guard (EventQueue) that screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void sessionStatesFollowSessionIdAndMembershipStatus() {
        // Without a session id the user counts as neither logged in nor active, even though the
        // membership status says active.
        StateManager.setSessionId(mContext, null);
        StateManager.setProgramMembershipStatus(mContext, "active");
        assertFalse(SessionManager.isUserLoggedIn(mContext));
        assertFalse(SessionManager.isSessionActive(mContext));

        StateManager.setSessionId(mContext, "s1");
        assertTrue(SessionManager.isUserLoggedIn(mContext));
        assertTrue(SessionManager.isSessionActive(mContext));
        assertFalse(SessionManager.isSessionGuest(mContext));

        StateManager.setProgramMembershipStatus(mContext, "GUEST");
        assertFalse(SessionManager.isSessionActive(mContext));
        assertTrue(SessionManager.isSessionGuest(mContext));

        // Only the status changes here; the session id s1 set above is still in place.
        StateManager.setProgramMembershipStatus(mContext, "registering");
        assertTrue(SessionManager.isSessionRegistering(mContext));
        assertFalse(SessionManager.isSessionGuest(mContext));
    }

    @Test
    public void repeatedTapsWithinTheIntervalAreDropped() {
        EventQueue queue = EventQueue.getInstance();
        // The queue is a shared instance that may hold earlier taps; moving the clock 5 seconds
        // first puts them beyond every interval checked below, the longest being 1.1 seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(queue.trigger(EventQueue.CLICK));
        assertFalse(queue.trigger(EventQueue.CLICK));
        // Each kind is tracked separately, so a card tap right after a dropped plain click still
        // passes.
        assertTrue(queue.trigger(EventQueue.CARD_CLICK));

        // 600 ms later a click passes again but a card tap does not, so the card interval is
        // longer than 600 ms; after another 500 ms, 1100 ms since the last card tap, it passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(queue.trigger(EventQueue.CLICK));
        assertFalse(queue.trigger(EventQueue.CARD_CLICK));

        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(queue.trigger(EventQueue.CARD_CLICK));
    }
}
