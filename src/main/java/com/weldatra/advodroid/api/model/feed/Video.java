/*
 * Gson model of a video: URL, source type, embed HTML and duration, all kept as raw strings.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("source_type")
    private String source_type;
    @Expose
    @SerializedName("embed_html")
    private String embed_html;
    /**
     * A string, so any arithmetic on it needs the caller to parse it; this model fixes no format.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    public String getUrl() {
        return url;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getEmbed_html() {
        return embed_html;
    }

    public String getDuration() {
        return duration;
    }
}
