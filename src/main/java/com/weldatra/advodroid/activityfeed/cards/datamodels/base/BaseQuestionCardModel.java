/*
 * Base for feed cards that ask the user a question and send the answer to the server. Subclasses
 * supply the answer text and decide whether it may be submitted. The save and dismiss handlers
 * wrap the answer with the card id in a QuestionsResponse, delete the card's feed entry and queue
 * a SubmitAnswerJob carrying the JSON body. Both handlers check network connectivity first; when
 * offline they only post a NoNetworkEvent on the default EventBus. Bindable flags for submission
 * progress and errors, plus title, help and failure text, let the card layout react to each step.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseQuestionCardModel extends BaseCardModel {

    public boolean mIsRequiredQuestion; // whether the question is mandatory or not
    private String mTitle;             // title of the card
    private String mHelpText;          // help text of the card
    public String mFailureText;        // failure text shown on the card

    public boolean mSubmissionError;// Flag denoting whether submitting the answer for question was refused

    /**
     * Created in the constructor and reused for every submission from this card. Each save or
     * dismiss replaces its response before it is serialized.
     */
    protected QuestionsResponse mQuestionResponses;
    public boolean mSubmissionInProcess; // Flag denoting submitting the answer for question in process

    /**
     * Must be set through setFeedItem before getCardId, onSaveClicked or dismissQuestions run,
     * because the card id is read from it.
     */
    public Feed mFeedItem;

    //objects that needs injection
    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    FeedRepository mFeedRepository;

    /**
     * Injection happens inside the constructor so that the job manager and feed repository are set
     * before any click handler can use them.
     */
    public BaseQuestionCardModel() {
        mQuestionResponses = new QuestionsResponse();
        mQuestionResponses.setProgramId(StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()));

        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    public boolean getRequiredQuestion() {
        return mIsRequiredQuestion;
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(BR.requiredQuestion);
    }

    public boolean getSubmissionInProcess() {
        return mSubmissionInProcess;
    }

    public void setSubmissionError(boolean submissionError) {
        this.mSubmissionError = submissionError;
        notifyPropertyChanged(BR.submissionError);
    }

    public boolean getSubmissionError() {
        return mSubmissionError;
    }

    public void setSubmissionInProcess(boolean submissionInProcess) {
        mSubmissionInProcess = submissionInProcess;
        notifyPropertyChanged(BR.submissionInProcess);
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(BR.helpText);
    }

    public String getFailureText() {
        return mFailureText;
    }

    public void setFailureText(String failureText) {
        mFailureText = failureText;
        notifyPropertyChanged(BR.failureText);
    }

    public abstract String getQuestionResponse();

    public abstract boolean isAllowedToSubmit();


    /**
     * On User clicks save button, the answer is queued for submission and the card is removed from the feed.
     * If the answer isn't allowed to be submitted, the card is marked with a failure text.
     */
    public void onSaveClicked(View view) {
        Context context = view.getContext();

        // Connectivity is checked before validation. With no network the only effect is the
        // NoNetworkEvent, even when a required answer is empty.
        if(Util.isNetworkConnected(context)) {
            if(isAllowedToSubmit()) {
                UIUtil.hideKeyboard(view);

                Response response = new Response();
                response.setQuestionId(getCardId());

                response.setAnswerText(getQuestionResponse());
                mQuestionResponses.setResponse(response);
                //start action to post item to server
                setSubmissionInProcess(true);

                // Completable.fromAction runs the delete when subscribed. With no scheduler given
                // it runs on the calling thread, so the feed entry is removed before the job is
                // queued.
                Completable.fromAction(() -> mFeedRepository.deleteFeed(getCardId())).subscribe();

                // The job receives the session id, the card id, the serialized responses and the
                // action name "submit". dismissQuestions sends "dismiss" in the same shape.
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()),
                                                                            getCardId(),JsonUtil.objToString(mQuestionResponses), "submit"));
                OnboardingAnalytics.track(getCardId(), "ADV:ContentCard:Question:tap", getCardLocation());
            }
            else{
                // Marks the card as failed instead of submitting. Nothing is deleted or queued,
                // and the in-process flag is left as it was.
                setSubmissionError(true);
                setFailureText(context.getString(R.string.required));
            }
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    /**
     * On User dismisses the card, an empty answer is queued for submission and the card is removed from the feed.
     */
    public void dismissQuestions(View view) {
        // Unlike save, dismissal skips isAllowedToSubmit and analytics, so even a required
        // question can be dismissed with an empty answer.
        if(Util.isNetworkConnected(view.getContext())) {
            Response response = new Response();
            response.setQuestionId(getCardId());
            response.setAnswerText("");
            mQuestionResponses.setResponse(response);
            //start action to post item to server
            setSubmissionInProcess(true);

            Completable.fromAction(() -> mFeedRepository.deleteFeed(getCardId())).subscribe();

            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()),
                                                                        getCardId(),JsonUtil.objToString(mQuestionResponses), "dismiss"));

        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Override
    public String getCardId() {
        // Throws NullPointerException if setFeedItem has not been called with a non-null Feed.
        return mFeedItem.getId();
    }

}
