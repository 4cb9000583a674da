/*
 * Classifies login deep-link strings by substring and extracts the auth token that follows a known
 * path segment. Blank input yields UNKNOWN or an empty token.
 */
package com.weldatra.advodroid.login.deeplink;

import org.apache.commons.lang3.StringUtils;

public class LoginDeepLinkHelper {

    public enum DeepLinkTarget {
        UNKNOWN, EMAIL_CONFIRMATION, PASSWORD_RESET;
    }

    /**
     * Get deep link target for string url
     */
    public static DeepLinkTarget getDeepLinkTarget(String deepLinkString) {
        // Email confirmation is tested first, so a string containing both paths is classified as
        // EMAIL_CONFIRMATION.
        DeepLinkTarget target = DeepLinkTarget.UNKNOWN;

        if (StringUtils.isNotBlank(deepLinkString)) {
            if (StringUtils.contains(deepLinkString, "/ease_of_access/email_confirmations/")) {
                target = DeepLinkTarget.EMAIL_CONFIRMATION;
            } else if (StringUtils.contains(deepLinkString, "password_resets/")) {
                target = DeepLinkTarget.PASSWORD_RESET;
            }
        }

        return target;
    }

    public static String getEmailAuthToken(String deepLinkString) {
        String authToken = "";

        if (StringUtils.isNotBlank(deepLinkString)) {
            String[] authPathSplit = StringUtils.splitByWholeSeparator(deepLinkString,
                    "/ease_of_access/email_confirmations/");

            // Any split other than exactly two parts returns the empty token. For example,
            // "x/ease_of_access/email_confirmations/abc?y=1" splits into "x" and "abc?y=1", and
            // the query is then cut off to leave "abc".
            if (authPathSplit.length == 2) {
                String[] authTokens = StringUtils.split(authPathSplit[1], "?");
                authToken = authTokens[0];
            }
        }

        return authToken;
    }

    public static String getPasswordResetAuthToken(String deepLinkString) {
        String authToken = "";

        if (StringUtils.isNotBlank(deepLinkString)) {
            String[] authPathSplit = StringUtils.splitByWholeSeparator(deepLinkString,
                    "password_resets/");

            if (authPathSplit.length == 2) {
                // The token ends at the next slash: "x/password_resets/tok/edit" yields "tok", and
                // with no further slash the whole remainder is returned.
                String[] authTokens = StringUtils.split(authPathSplit[1], "/");
                authToken = authTokens[0];
            }
        }

        return authToken;
    }
}
