package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiFailureListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LikeContentJob extends Job {
    @Inject
    transient UserActionService mUserActionService;

    @Inject
    transient FeedRepository mFeedRepository;

    private String mCurrentProgramId;
    private String mSessionId;
    private String mFeedId;
    private String mCardId;
    private boolean mLikeStatus;
    private String mFeed;
    private int mPosition;
    private String mLocation;
    private String mProfile;
    private String mChannelId;

    public LikeContentJob(String currentProgramId, String sessionId, String feedId, String cardId, boolean likeStatus, String feed,
                          int position, String location, String profile, String channelId) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .groupBy("content_like_action"));
        mCurrentProgramId = currentProgramId;
        mSessionId = sessionId;
        mFeedId = feedId;
        mCardId = cardId;
        mLikeStatus = likeStatus;
        mFeed = feed;
        mPosition = position;
        mLocation = location;
        mProfile = profile;
        mChannelId = channelId;
    }

    @Override
    public void onAdded() {
        CustomTabBroadcastReceiver.updateCustomTabRemoteViews(mFeedId, mChannelId, String.valueOf(mPosition), mLocation, mProfile);
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        final ApplicationConstants.LikeType likeType = mLikeStatus ? ApplicationConstants.LikeType.LIKE : ApplicationConstants.LikeType.UNLIKE;
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, 0, likeType));
            }
        };
        ApiErrorListener errorListener = new ApiFailureListener() {
            @Override
            protected void handleServerError(ApiErrorResponse response) {
                super.handleServerError(response);
                updateLikeContentDB(!mLikeStatus);
                EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.FAILURE, 0, likeType));
            }
        };
        if (mLikeStatus) {
            mUserActionService.addReactionToContent(mSessionId, mCardId, mCurrentProgramId, "like", listener, errorListener);
        } else {
            mUserActionService.deleteReactionFromContent(mSessionId, mCardId, mCurrentProgramId, "like", listener, errorListener);
        }
    }

    /**
     * Stores the given like status for the feed item in the DB.
     * Used to restore the original status when the API call fails.
     */
    private void updateLikeContentDB(boolean likeStatus) {
        mFeedRepository.setLikeStatus(mFeedId, likeStatus).subscribe();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
