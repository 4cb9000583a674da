/*
 * Carries the id of a program to switch to and an associated scUrl, both fixed at construction and
 * read through getters.
 */
package com.weldatra.advodroid.events;

public class SwitchProgramEvent {
    private String mProgramId;
    private String mScUrl;

    public SwitchProgramEvent(final String programId, final String scUrl) {
        mProgramId = programId;
        mScUrl = scUrl;
    }

    public String getProgramId() {
        return mProgramId;
    }

    public String getScUrl() {
        return mScUrl;
    }
}
