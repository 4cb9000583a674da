/*
 * Pairs a submitted content model with its status and an optional message, all in public final
 * fields.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * Send success/failure update after the content is submitted
 */
public class SubmitContentEvent {
    public final SubmitContentModel model;
    public final Status mStatus;
    public final String mMessage;

    /**
     * The two-argument form leaves mMessage null, so readers must handle a missing message.
     */
    public SubmitContentEvent(SubmitContentModel model, Status status) {
        this(model, status, null);
    }

    public SubmitContentEvent(SubmitContentModel model, Status status,
                              final String message) {
        this.model = model;
        this.mStatus = status;
        this.mMessage = message;
    }

    /**
     * IMAGE_DELETED_ON_DEVICE is a third outcome besides success and failure.
     */
    public enum Status {SUCCESS, FAILURE, IMAGE_DELETED_ON_DEVICE}
}
