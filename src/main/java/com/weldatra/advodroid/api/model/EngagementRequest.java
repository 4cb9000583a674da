/*
 * Gson request body reporting engagements with one content item within a program. It holds a list
 * of per-channel engagements, each with share attributes that pair a URL with a channel string.
 * Values are set only through constructors, since there are no setters.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EngagementRequest {
    @Expose
    @SerializedName("engagements")
    private List<RequestEngagement> engagements;
    @Expose
    @SerializedName("content_id")
    private String contentId;
    /**
     * The field name and the wire key differ; only SerializedName decides the JSON key.
     */
    @Expose
    @SerializedName("program")
    private String programId;

    /**
     * The lists are stored as given, without a copy, so later changes to the caller's list show up
     * when the body is serialized.
     */
    public EngagementRequest(List<RequestEngagement> engagements, String contentId, String programId) {
        this.engagements = engagements;
        this.contentId = contentId;
        this.programId = programId;
    }

    public List<RequestEngagement> getEngagements() {
        return engagements;
    }

    public String getContentId() {
        return contentId;
    }

    public String getProgramId() {
        return programId;
    }

    /**
     * One entry per content channel. It records where the item was shared through its share
     * attributes.
     */
    public static class RequestEngagement {
        @Expose
        @SerializedName("content_channel_id")
        private String contentChannelId;
        @Expose
        @SerializedName("share_attributes")
        private List<ShareAttribute> shareAttributes;

        public RequestEngagement(String contentChannelId, List<ShareAttribute> shareAttributes) {
            this.contentChannelId = contentChannelId;
            this.shareAttributes = shareAttributes;
        }

        public String getContentChannelId() {
            return contentChannelId;
        }

        public List<ShareAttribute> getShareAttributes() {
            return shareAttributes;
        }

        /**
         * A URL and a channel string, both fixed at construction.
         */
        public static class ShareAttribute {
            @Expose
            @SerializedName("url")
            private String url;
            @Expose
            @SerializedName("channel")
            private String channel;

            public ShareAttribute(String url, String channel) {
                this.url = url;
                this.channel = channel;
            }

            public String getUrl() {
                return url;
            }

            public String getChannel() {
                return channel;
            }
        }
    }
}
