/*
 * Event naming a flow destination code, optionally with input text or an error code; mErrorCode
 * stays -1 unless the error-code constructor sets it, and mInputText stays null unless it is set.
 */
package com.weldatra.advodroid.events;

public class FlowNavigationEvent {
    public String mDestinationCode;
    public String mInputText;
    public int mErrorCode = -1;

    public FlowNavigationEvent(final String destinationCode) {
        mDestinationCode = destinationCode;
    }

    public FlowNavigationEvent(final String destinationCode, final String inputText) {
        mDestinationCode = destinationCode;
        mInputText = inputText;
    }

    public FlowNavigationEvent(final String destinationCode, final int errorCode) {
        mDestinationCode = destinationCode;
        mErrorCode = errorCode;
    }
}
