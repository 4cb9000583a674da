/*
 * Top-level Gson model of the bootstrap reply. It holds the "landing" and "quick_access" blocks,
 * each an AssistantBootStrap, plus a "search" object that splits into one block per search kind. A
 * missing key leaves its getter returning null.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapResponse {

    @Expose
    @SerializedName("landing")
    private AssistantBootStrap landing;

    @Expose
    @SerializedName("search")
    private AssistantBootStrapSearch search;

    @Expose
    @SerializedName("quick_access")
    private AssistantBootStrap quickAccess;

    public AssistantBootStrap getLanding() {
        return landing;
    }

    public AssistantBootStrapSearch getSearch() {
        return search;
    }

    public AssistantBootStrap getQuickAccess() {
        return quickAccess;
    }
}
