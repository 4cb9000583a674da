/*
 * Groups the search bootstrap blocks by kind under the JSON keys "default", "people", "channels"
 * and "contents", each parsed as an AssistantBootStrap. The field for "default" is named
 * defaultSearch because default is a Java keyword. Getters return null for absent keys.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapSearch {

    @Expose
    @SerializedName("default")
    private AssistantBootStrap defaultSearch;

    @Expose
    @SerializedName("people")
    private AssistantBootStrap people;

    @Expose
    @SerializedName("channels")
    private AssistantBootStrap channels;

    @Expose
    @SerializedName("contents")
    private AssistantBootStrap contents;

    public AssistantBootStrap getDefaultSearch() {
        return defaultSearch;
    }

    public AssistantBootStrap getPeople() {
        return people;
    }

    public AssistantBootStrap getChannels() {
        return channels;
    }

    public AssistantBootStrap getContents() {
        return contents;
    }
}
