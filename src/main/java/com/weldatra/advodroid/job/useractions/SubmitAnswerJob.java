/*
 * Sends a user's answers for a feed item to the server and reports the outcome over EventBus. The
 * action type picks the route. "submit_onboarding" goes through the authentication service, and on
 * success deletes the feed item locally and posts UpdateFeedEvent(true). Every other type goes
 * through the user-action service and on success posts UpdateFeedEvent(false). Failures come back
 * as a SubmitAnswerEvent with FAILURE status: on the onboarding route for every server error, and
 * on the other route only when the type is "submit". The services are injected at the start of
 * onRun, so nothing can use them before then.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;

import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitAnswerJob extends Job {

    /**
     * Injected fields are transient, so they are not serialized with the job; onRun fills them
     * each time it runs.
     */
    @Inject
    transient UserActionService mUserActionService;
    @Inject
    transient AuthenticationService mAuthenticationService;
    @Inject
    transient FeedRepository mFeedRepository;


    /**
     * Request inputs captured at construction. mResponses is passed to the service unchanged, and
     * mActionType selects both the endpoint and which outcomes get reported.
     */
    private   String mSessionId;
    private   String mFeedId;
    private   String mResponses;
    private   String mActionType;

    public SubmitAnswerJob(String sessionId,String feedId,String responses, String actionType) {
        // Jobs sharing the "submit_answer_action" group run one at a time, so answers go out in
        // queue order. Unlike the other jobs here, this one asks for neither a network requirement
        // nor persistence.
        super(new Params(Priority.HIGH).groupBy("submit_answer_action"));
        this.mSessionId = sessionId;
        this.mFeedId = feedId;
        this.mResponses = responses;
        this.mActionType = actionType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Must come before either service call, because the injected fields stay empty until this
        // line runs.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        if (StringUtils.equals("submit_onboarding",mActionType)) {
            mAuthenticationService.submitOnboardingResponses(mSessionId, mResponses, new Response.Listener<String>() {
                @Override public void onResponse(String response) {
                    if(StringUtils.equals(mActionType,"submit_onboarding")) {
                        mFeedRepository.deleteFeed(mFeedId);
                    }
                    EventBus.getDefault().post(new UpdateFeedEvent(true));

                }
            }, new ApiErrorListener() {
                @Override protected void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);
                    if(StringUtils.equals(mActionType,"submit_onboarding")) {
                          // Maps each question id in the first error's details to a message,
                          // falling back to that error's title when the detail message is blank.
                          // For example, details (q1, "Required") and (q2, "") under the title
                          // "Invalid" give {q1: "Required", q2: "Invalid"}. A repeated question id
                          // keeps the later message, and only the first error is read.
                          HashMap<String,String> error = new HashMap<>();
                          if(response.hasErrors()) {
                              for (ApiErrorResponse.Detail detail:response.getErrors().get(0).getDetail()) {
                                  String message;
                                  if(StringUtils.isNotBlank(detail.getMessage())) {
                                      message = detail.getMessage();
                                  } else {
                                      message = response.getErrors().get(0).getTitle();
                                  }
                                  error.put(detail.getQuestionId(),message);
                              }
                          }
                        // The message is empty when the server sent errors, since the per-question
                        // map carries them. When it sent none, the message is the generic
                        // api_404_error text and the map is empty.
                        EventBus.getDefault().post(new SubmitAnswerEvent(mFeedId, ApplicationConstants.Status.FAILURE,mActionType
                                ,response.hasErrors()?"": WeldaTraApplication.getInstance().getResources().getString(R.string.api_404_error),error));
                    }
                }
            });
        } else {
            mUserActionService.submitResponses(mSessionId, mResponses, new Response.Listener<String>() {
                @Override public void onResponse(String response) {
                    EventBus.getDefault().post(new UpdateFeedEvent(false));
                }
            }, new ApiErrorListener() {
                @Override protected void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);

                    // Failures of any type other than "submit" get only the base handling, and no
                    // event is posted.
                    if (StringUtils.equals(mActionType, "submit")) {
                        // Only the first error's title is used here, and no per-question map is
                        // sent.
                        String message = response.hasErrors() ? response.getErrors().get(0).getTitle() :
                                WeldaTraApplication.getInstance().getResources().getString(R.string.api_404_error);
                        EventBus.getDefault().post(new SubmitAnswerEvent(mFeedId, ApplicationConstants.Status.FAILURE,mActionType,message,null));
                    }
                }
            });
        }

    }

    @Override protected void onCancel(int i, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }


}
