/*
 * Holds the parsed message list and paging meta of an assistant answer. The list starts empty, and
 * hasItems treats a null list and an empty list the same way.
 */
package com.weldatra.advodroid.assistant.model.response;

import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Assistant messages and notifications, built by {@link com.weldatra.advodroid.assistant.AssistantMessageDeserializer}
 */
public class AssistantMessageResponse {

    public List<AssistantMessageModel> messageItems = new ArrayList<>();

    public Meta meta;

    public boolean hasItems() {
        return messageItems != null && !messageItems.isEmpty();
    }
}
