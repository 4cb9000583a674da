/*
 * Receives a search answer as raw JSON. In process, it rebuilds that into an object with search
 * and meta keys and parses the object as an AssistantMessageResponse.
 */
package com.weldatra.advodroid.assistant.model.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.base.Processable;
import com.weldatra.advodroid.util.JsonUtil;

/**
 * A search answer; once parsed its items are turned into assistant messages.
 */
public class AssistantSearchResponse implements Processable {

    @SerializedName("search")
    private JsonArray search;

    @SerializedName("meta")
    private JsonObject meta;

    /**
     * Transient so Gson skips it; it stays null until process runs.
     */
    public transient AssistantMessageResponse parsedResponse;

    @Override
    public void process() {
        JsonObject json = new JsonObject();
        // A missing search array becomes an empty one so the parse still yields a response object.
        json.add("search", search != null ? search : new JsonArray());
        if (meta != null) {
            json.add("meta", meta);
        }
        parsedResponse = JsonUtil.getGson().fromJson(json, AssistantMessageResponse.class);
    }
}
