/*
 * Gson model of a button: its identifier, key, type, label text, destination code, destination URL
 * and endpoint, all as strings. There are no setters, so the values come only from deserialization
 * or reflection. Fields marked @Expose are the ones Gson keeps when it is built with
 * excludeFieldsWithoutExposeAnnotation. Any field whose key is missing from the reply stays null.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiButtonModel implements Serializable {
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("destination_code")
    private String destinationCode;
    @Expose
    @SerializedName("destination_url")
    private String destinationUrl;
    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
