/*
 * Carries one ShareDialogEventType for listeners of the share dialog; it is set at construction
 * and read through getEventType.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class ShareDialogEvent {
    private ApplicationConstants.ShareDialogEventType mEventType;

    public ShareDialogEvent(final ApplicationConstants.ShareDialogEventType eventType) {
        this.mEventType = eventType;
    }

    public ApplicationConstants.ShareDialogEventType getEventType() {
        return mEventType;
    }
}
