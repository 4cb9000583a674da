/*
 * Wraps a list of sessions; unlike ProgramResponse, getSessions returns null when no list was set.
 */
package com.weldatra.advodroid.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SessionResponse {
    private List<Session> sessions;

    public List<Session> getSessions() {
        return sessions;
    }
}
