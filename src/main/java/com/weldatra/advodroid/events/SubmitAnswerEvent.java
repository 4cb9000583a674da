/*
 * Reports the outcome of submitting an answer for a feed item: the feed id, a status, a failure
 * text and a map of errors keyed by string.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.Map;

public class SubmitAnswerEvent {
    private String mFeedId;
    private ApplicationConstants.Status mstatus;
    private String mFailureText;
    private Map<String, String> mErrorMap;
    private String mActionType;

    /**
     * Mind the argument order, with actionType before failureText. The map is stored by reference,
     * so later changes by the caller show through getErrors.
     */
    public SubmitAnswerEvent(final String feedId, final ApplicationConstants.Status status, final String actionType,
                             final String failureText, Map<String, String> errorMap) {
        mFeedId = feedId;
        mstatus = status;
        mActionType = actionType;
        mFailureText = failureText;
        mErrorMap = errorMap;
    }

    public String getFeedId() {
        return mFeedId;
    }

    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }

    public String getFailureText() {
        return mFailureText;
    }

    public Map<String, String> getErrors() {
        return mErrorMap;
    }
}
