/*
 * Event bundling a user name, password, stage and endpoint in public mutable fields, each set by
 * the only constructor.
 */
package com.weldatra.advodroid.events;

public class SubmissionEvent {
    public String mUserName;
    public String mPassword;
    public String mStage;
    public String mEndpoint;

    public SubmissionEvent(final String userName, final String password, final String stage, final String endpoint) {
        mUserName = userName;
        mPassword = password;
        mStage = stage;
        mEndpoint = endpoint;
    }
}
