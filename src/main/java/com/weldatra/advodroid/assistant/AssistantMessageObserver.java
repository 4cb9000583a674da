package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public interface AssistantMessageObserver {

    void onResponse();

    void onResponseEmpty();

    void onError();

    void onQuerySent();

    void onNotificationItemClicked(AssistantMessageModel assistantMessageModel, int position);

    void onQuickAccessItemClicked(ApiButtonModel apiButtonModel);

    void onItemRemoved(AssistantMessageModel assistantMessageModel, int position);
}
