package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

/**
 * What the user can do on the assistant items
 */
public interface UserActionInteractor {

    void notificationItemClicked(AssistantMessageModel assistantMessageModel, int position);

    void quickAccessItemClicked(ApiButtonModel apiButtonModel);

    void presetSearch(String text, String endPoint);
}
