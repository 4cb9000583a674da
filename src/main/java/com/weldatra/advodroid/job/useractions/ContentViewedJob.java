/*
 * Reports that a feed item was viewed by sending a view reaction to the server as a persisted,
 * network-dependent job. On success it rebuilds the feed item from the JSON captured at
 * construction, marks it viewed and posts it as an UpdateFeedItemEvent. Server errors go to an
 * empty override, so they post nothing.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.JsonUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContentViewedJob extends Job {
    @Inject
    transient UserActionService mUserActionService;

    private String mSessionId;
    private String mFeedId;
    /**
     * Holds the constructor's currentProgramId and is passed to the reaction call after the feed
     * id.
     */
    private String mCurrentChannelId;
    /**
     * Serialized feed item JSON, captured at construction and persisted with the job.
     */
    private String mFeed;

    public ContentViewedJob(String currentProgramId, String sessionId, String feedId, String feed) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .groupBy("content_viewed_job"));
        this.mCurrentChannelId = currentProgramId;
        mSessionId = sessionId;
        mFeedId = feedId;
        mFeed = feed;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mUserActionService.addReactionToContent(
                mSessionId,
                mFeedId,
                mCurrentChannelId,
                "view",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The event carries the item as it was when the job was created, with only
                        // the viewed flag changed, so any edits made while the job waited are not
                        // included.
                        Feed feed = JsonUtil.parseJSON(mFeed, Feed.class);
                        feed.getAttributes().setIsViewed(true);
                        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.CONTENT_VIEWED, JsonUtil.objToString(feed), true));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                    }
                }
        );
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
