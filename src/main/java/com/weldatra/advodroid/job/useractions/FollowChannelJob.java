package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiFailureListener;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.ContentChannelProgramMembership;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FollowChannelJob extends Job {
    @Inject
    transient UserActionService mUserActionService;

    @Inject
    transient ChannelRepository mChannelRepository;

    private String mChannelId;
    private String mSessionId;
    private String mProgramMembershipId;
    private boolean mFollowStatus;
    private boolean mUpdateFeed;
    private FeedTrackEvent mTrackEvent;

    public FollowChannelJob(String channelId, String sessionId, String programMembershipId, boolean followStatus,
                            boolean updateFeed, FeedTrackEvent trackEvent) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .groupBy("follow_channel_action"));
        mChannelId = channelId;
        mSessionId = sessionId;
        mProgramMembershipId = programMembershipId;
        mFollowStatus = followStatus;
        mUpdateFeed = updateFeed;
        mTrackEvent = trackEvent;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        ContentChannelMembership membership = new ContentChannelMembership();
        membership.getContent_channels_program_memberships().add(new ContentChannelProgramMembership(mFollowStatus));

        mUserActionService.followChannel(mSessionId, mProgramMembershipId, mChannelId, membership,
                new Response.Listener<ProgramMembershipRequestResponse>() {
                    @Override
                    public void onResponse(ProgramMembershipRequestResponse response) {
                        if (mTrackEvent != null) {
                            CommonTrackingUtil.trackRecommendedChannelCard(mTrackEvent);
                        }
                        if (mUpdateFeed) {
                            EventBus.getDefault().post(new UpdateFeedEvent(false));
                        }
                    }
                },
                new ApiFailureListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                        // restore the original follow status
                        mChannelRepository.followChannel(mChannelId, !mFollowStatus)
                                .subscribe(() -> { }, Timber::e);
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
