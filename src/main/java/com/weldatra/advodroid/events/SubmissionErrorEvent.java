/*
 * Carries an error string from a submission, read back through getErrorString.
 */
package com.weldatra.advodroid.events;

public class SubmissionErrorEvent {
    private String mError;

    public SubmissionErrorEvent(final String errorString) {
        mError = errorString;
    }

    public String getErrorString() {
        return mError;
    }
}
