/*
 * Runs as a persisted, network-bound job of medium priority that calls the endpoint given by the
 * caller to clear the unviewed count for one filter type. A returned current program membership is
 * handed to Util.initProgramMembership, and a server error is only logged. Jobs share one group,
 * so resets run one at a time in queue order.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Tells the server that the unviewed items of a feed filter were seen.
 */
public class ResetUnviewedCounterJob extends Job {
    /**
     * Transient, so it is injected in onRun() rather than stored with the persisted job.
     */
    @Inject
    transient FeedActivityService mFeedActivityService;

    private String mSessionId;
    /**
     * The endpoint path comes from the caller, so the job doesn't pick the URL itself.
     */
    private String mResetCountEndpoint;
    private String mFilterType;

    public ResetUnviewedCounterJob(String sessionId, String resetCountEndpoint, String filterType) {
        super(new Params(Priority.MID)
                .requireNetwork()
                .persist()
                .groupBy("reset_unviewed_counter_action"));
        mSessionId = sessionId;
        mResetCountEndpoint = resetCountEndpoint;
        mFilterType = filterType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mFeedActivityService.resetUnviewedFeedsCounter(mSessionId, mResetCountEndpoint, mFilterType,
                new Response.Listener<ProgramMembershipResponse>() {
                    @Override
                    public void onResponse(ProgramMembershipResponse response) {
                        // A null response or a missing membership leaves the stored membership as
                        // it was.
                        if (response != null && response.getCurrentProgramMemberShip() != null) {
                            Util.initProgramMembership(response.getCurrentProgramMemberShip());
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                        // Only the server-error case is overridden here; other failures get
                        // ApiErrorListener's default handling.
                        Timber.d("reset of unviewed counter failed for %s", mFilterType);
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
