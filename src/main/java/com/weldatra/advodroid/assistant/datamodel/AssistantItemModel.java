/*
 * Pairs, in two final fields, a result item with the Type that tells which kind of row it is:
 * content, profile, channel or view-all.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

public class AssistantItemModel {


    public final Type type;

    public final AssistantResultModel content;


    public AssistantItemModel(Type type, AssistantResultModel content) {
        this.type = type;
        this.content = content;
    }

    public enum Type {
        CONTENT,
        PROFILE,
        CHANNEL,
        VIEW_ALL,
    }

}
