/*
 * Drives the app's service classes directly, without any activity. It authenticates with the test
 * account, reads post 1001 from the feed, likes it and reads it again. Volley delivers results
 * asynchronously, so each callback stores into an atomic holder and TestSession.waitFor polls it.
 * The counts 2 then 3 tie the like to the backend's state for that post.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Login, feed and like against the backend replacement through the app's own services and Volley queue. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {

    /**
     * One ServiceInfo, built from the application singleton, is shared by every service the test
     * uses.
     */
    private final ServiceInfo mServiceInfo = new ServiceInfo(WeldaTraApplication.getInstance());
    private final FeedActivityService mFeedService = new FeedActivityService(mServiceInfo);

    @Test
    public void loginThenLikeShowsInTheFeed() {
        AtomicReference<AuthenticationResponse> login = new AtomicReference<>();
        new AuthenticationService(mServiceInfo).authenticateAdvocate(TestSession.PROGRAM_ID, TestSession.EMAIL,
                TestSession.PASSWORD, true, "v1/authentications/login", login::set, new ApiErrorListener());
        TestSession.waitFor(() -> login.get() != null);
        // The session id from this login is passed to every later call, independent of what
        // StateManager holds.
        String session = login.get().getData().getSessionId();

        Feed post = feedItem(session, "1001");
        assertFalse(post.getAttributes().getIsLiked());
        // Baseline before the like: the post is not liked and has 2 likes.
        assertEquals(2, post.getReactionCounts().getLikes());

        AtomicBoolean liked = new AtomicBoolean();
        // The success listener only records that a response arrived; the effect is checked by
        // fetching again.
        new UserActionService(mServiceInfo).addReactionToContent(session, "1001", TestSession.PROGRAM_ID, "like", r -> liked.set(true),
                new ApiErrorListener());
        TestSession.waitFor(liked::get);

        // The feed is fetched again, since the object read earlier holds the old values.
        post = feedItem(session, "1001");
        assertTrue(post.getAttributes().getIsLiked());
        assertEquals(3, post.getReactionCounts().getLikes());
    }

    private Feed feedItem(String session, String id) {
        AtomicReference<FeedResponse> feed = new AtomicReference<>();
        mFeedService.fetchFeed(session, TestSession.PROGRAM_ID, null, null, null, "20", false, false, "720", feed::set,
                new ApiErrorListener());
        TestSession.waitFor(() -> feed.get() != null);
        // A linear search by id that fails as "post 1001 not in the feed" when the post is
        // missing.
        for (Feed item : feed.get().getFeedItems()) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        throw new AssertionError("post " + id + " not in the feed");
    }
}
