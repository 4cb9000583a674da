/*
 * Gson model of one assistant search result, carrying the text, image, color and link fields a
 * result card needs. The constructor sets every field at once, and only the title and description
 * have getters.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantResultModel extends BaseObservable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("background_color")
    public String backgroundColor;

    @Expose
    @SerializedName("deeplink_url")
    public String deeplinkUrl;

    @Expose
    @SerializedName("endpoint")
    public String endpoint;

    @Expose
    @SerializedName("view_all_endpoint")
    public String viewAllEndpoint;

    /**
     * Arguments follow the field order, so swapping two of the String parameters still compiles
     * but fills the wrong fields.
     */
    public AssistantResultModel(String id, String type, String title, String description, String text, String subtitle,
                                String imageUrl, String backgroundColor, String deeplinkUrl, String endpoint,
                                String viewAllEndpoint) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.text = text;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.backgroundColor = backgroundColor;
        this.deeplinkUrl = deeplinkUrl;
        this.endpoint = endpoint;
        this.viewAllEndpoint = viewAllEndpoint;
    }

    /**
     * These getters return the raw strings as parsed, with no whitespace cleanup.
     */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
