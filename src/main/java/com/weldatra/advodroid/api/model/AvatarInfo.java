/*
 * Serializable Gson model of an avatar's image URL and color string. Both have setters, so callers
 * can replace what the server sent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvatarInfo implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Kept raw; nothing here parses the color.
     */
    @Expose
    @SerializedName("color")
    private String color;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
