/*
 * Read-only session id; with no setter or constructor, it stays null unless filled by reflection.
 */
package com.weldatra.advodroid.model;

import android.support.annotation.Keep;

@Keep
public class Session {
    private String session_id;

    public String getSessionId() {
        return session_id;
    }
}
