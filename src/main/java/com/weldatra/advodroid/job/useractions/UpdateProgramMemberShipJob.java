/*
 * Sends a program membership update for the current membership to the server and applies the
 * result locally. When a response arrives, a non-null body's membership status is stored through
 * StateManager, and a "dismiss" action also deletes the feed item. An UpdateFeedEvent(false) is
 * posted on every response. Server errors get only the base listener handling, so no event reports
 * them.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class UpdateProgramMemberShipJob extends Job {
    @Inject
    transient AdminService mAdminService;

    @Inject
    transient FeedRepository mFeedRepository;
    private String mSessionId;
    private String mFeedId;
    private String mRequest;
    private String mActionType;
    private String mCurrentProgramMembershipId;



    /**
     * The parameter order (session, feed, action type, request, membership id) differs from the
     * field order, so callers must pass the action type before the request body.
     */
    public UpdateProgramMemberShipJob(String mSessionId, String mFeedId, String mActionType, String mRequest, String mCurrentProgramMembershipId) {
        // The job is persisted and waits for a network, and jobs in the same group run one at a
        // time.
        super(new Params(Priority.MID).requireNetwork().persist().groupBy("update_program_membership_action"));
        this.mSessionId = mSessionId;
        this.mFeedId = mFeedId;
        this.mRequest = mRequest;
        this.mCurrentProgramMembershipId = mCurrentProgramMembershipId;
        this.mActionType = mActionType;

    }


    @Override
    public void onAdded() {

    }

    @Override public void onRun() throws Throwable {

        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        mAdminService.putProgramMembership(mSessionId, mCurrentProgramMembershipId, mRequest, new Response.Listener<ProgramMembershipRequestResponse>() {

            @Override public void onResponse(ProgramMembershipRequestResponse response) {
                // A null body skips the status update but still lets the dismiss handling and the
                // feed refresh run.
                if (response != null) {
                    StateManager.setProgramMembershipStatus(WeldaTraApplication.getInstance(), response.getProgramMembershipStatus());
                }

                if(StringUtils.equals(mActionType,"dismiss")) {
                     updateContentDB();
                }

                EventBus.getDefault().post(new UpdateFeedEvent(false));
            }
        }, new ApiErrorListener() {
            @Override protected void handleServerError(ApiErrorResponse response) {
                super.handleServerError(response);
            }
        });
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {

    }


    private void updateContentDB() {
        mFeedRepository.deleteFeed(mFeedId);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }


}
