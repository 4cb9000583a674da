/*
 * A background job that reports a share of a feed item to the server's engagement endpoint and, on
 * success, records a tracking event. Unlike the other user-action jobs here it is not persisted,
 * so it lives only in the in-memory queue. It needs network, and jobs sharing its group run one at
 * a time. A server error is only logged.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.JsonUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class PostShareJob extends Job {
    /**
     * Transient and injected in onRun(), like the other user-action jobs.
     */
    @Inject
    transient UserActionService userActionService;

    @Inject
    transient CacheManager mCacheManager;

    private Feed mFeed;
    private EngagementRequest mRequest;
    private String mChannelId;
    /**
     * Position is held as a string and passed straight into the tracking event.
     */
    private String mPosition;
    private String mLocation;
    private String mProfile;

    public PostShareJob(Feed feed, EngagementRequest request, String channelId, String position, String location, String profile) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .groupBy("content_share_action"));
        mFeed = feed;
        mRequest = request;
        mChannelId = channelId;
        mPosition = position;
        mLocation = location;
        mProfile = profile;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        // The session id is read at run time rather than kept in the job, and the request object
        // is sent as its JSON string alongside its program id.
        userActionService.callEngagement(StateManager.getSessionId(WeldaTraApplication.getInstance()),
                mFeed.getId(),
                mRequest.getProgramId(),
                JsonUtil.objToString(mRequest),
                new Response.Listener<EngagementResponse>() {
                    @Override
                    public void onResponse(EngagementResponse response) {
                        // The channel name comes from the cache at the time of success; the
                        // event's label marks a successful share.
                        CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation, "ADV:ShareButton:success",
                                mFeed.getId(), mFeed.getFeedItemId(), mChannelId, mCacheManager.getChannelName(mChannelId),
                                mPosition, mProfile, mFeed.isFeatured()));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                        // Only server errors are overridden; the failure is logged at debug level
                        // and nothing else is done.
                        Timber.d("engagement for %s failed", mFeed.getId());
                    }
                });
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
