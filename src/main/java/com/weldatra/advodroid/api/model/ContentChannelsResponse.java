/*
 * Gson model of a list of content channels.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentChannelsResponse {
    @Expose
    @SerializedName("content_channels")
    private List<ContentChannel> contentChannels;

    public List<ContentChannel> getContentChannels() {
        return contentChannels;
    }

    /**
     * Example: a missing key (null) or [] gives false; one channel gives true.
     */
    public boolean isResponseValid() {
        return contentChannels != null && !contentChannels.isEmpty();
    }
}
