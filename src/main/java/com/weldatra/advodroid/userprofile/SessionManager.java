package com.weldatra.advodroid.userprofile;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Answers what the current session may do, from the session id and the program membership status
 * kept by {@link StateManager}.
 */
public class SessionManager {

    /**
     * Statuses are compared ignoring case, so "Active" also matches.
     */
    private static final String STATUS_ACTIVE = "active";
    private static final String STATUS_GUEST = "guest";
    private static final String STATUS_REGISTERING = "registering";

    /**
     * A blank or whitespace-only session id counts as logged out.
     */
    public static boolean isUserLoggedIn(Context context) {
        return StringUtils.isNotBlank(StateManager.getSessionId(context));
    }

    // a logged in member with full rights
    public static boolean isSessionActive(Context context) {
        // Both a session id and the "active" status are required.
        return isUserLoggedIn(context)
                && StringUtils.equalsIgnoreCase(StateManager.getProgramMembershipStatus(context), STATUS_ACTIVE);
    }

    /**
     * The guest and registering checks look only at the status, not the session id, so they can be
     * true with no session.
     */
    public static boolean isSessionGuest(Context context) {
        return StringUtils.equalsIgnoreCase(StateManager.getProgramMembershipStatus(context), STATUS_GUEST);
    }

    // signed up, but the registration is not complete yet
    public static boolean isSessionRegistering(Context context) {
        return StringUtils.equalsIgnoreCase(StateManager.getProgramMembershipStatus(context), STATUS_REGISTERING);
    }
}
