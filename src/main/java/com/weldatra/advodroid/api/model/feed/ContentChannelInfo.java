/*
 * Gson model of a content channel's id and name strings. Both are read-only and null when missing.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentChannelInfo {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
