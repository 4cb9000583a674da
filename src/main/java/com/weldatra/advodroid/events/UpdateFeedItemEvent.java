/*
 * Carries a feed item as a JSON string, the update type and whether listeners should notify an
 * update.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class UpdateFeedItemEvent {
    private ApplicationConstants.UpdateEventType mEventType;
    private String mFeedItemJson;
    private boolean mNotifyUpdate;

    /**
     * The JSON is kept as a raw string and is not parsed or validated here, so null or malformed
     * input reaches receivers unchanged.
     */
    public UpdateFeedItemEvent(final ApplicationConstants.UpdateEventType eventType, final String feedItemJson, final boolean notifyUpdate) {
        mEventType = eventType;
        mFeedItemJson = feedItemJson;
        mNotifyUpdate = notifyUpdate;
    }

    public String getFeedItemJson() {
        return mFeedItemJson;
    }

    public ApplicationConstants.UpdateEventType getUpdatEventType() {
        return mEventType;
    }

    public boolean getNotifyUpdate() {
        return mNotifyUpdate;
    }
}
