/*
 * Holds one bootstrap block parsed from JSON by Gson. It has a title, description and icon URL, a
 * list of buttons, a list of messages and an endpoint string. Each field is read from the JSON key
 * named in its annotation. The class has getters but no setters, and a field stays null when its
 * key is absent.
 */
package com.weldatra.advodroid.assistant.datamodel;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;

import java.util.List;

public class AssistantBootStrap extends BaseObservable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    @Expose
    @SerializedName("buttons")
    private List<ApiButtonModel> buttons;

    @Expose
    @SerializedName("messages")
    private List<AssistantMessageApiModel> messages;

    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public List<AssistantMessageApiModel> getMessages() {
        return messages;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
