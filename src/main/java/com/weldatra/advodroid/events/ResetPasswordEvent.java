/*
 * Bundles a token, a password and a target endpoint in public mutable fields.
 */
package com.weldatra.advodroid.events;

public class ResetPasswordEvent {
    public String mToken;
    public String mPassword;
    public String endPoint;

    public ResetPasswordEvent(String token, String password, final String toEndpoint) {
        mToken = token;
        mPassword = password;
        endPoint = toEndpoint;
    }
}
