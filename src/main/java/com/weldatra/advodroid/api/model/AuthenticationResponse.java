/*
 * Gson model of an authentication reply: a code string and a nested data object holding the
 * session id. getData() is null when data is absent, so check it before reading the id.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("session_id")
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }
}
