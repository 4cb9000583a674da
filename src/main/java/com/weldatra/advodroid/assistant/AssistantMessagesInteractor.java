package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.adapter.ItemTouchHelperListener;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

public interface AssistantMessagesInteractor extends UserActionInteractor, ItemTouchHelperListener {

    void initialize(AssistantAdapter assistantAdapter, MessageAddListener messageAddListener, boolean requiresMessageProcessing);

    void setMessageObserver(AssistantMessageObserver assistantMessageObserver);

    void sendQuery(String text);

    void initBootStrap(AssistantBootstrapEntity.BootstrapTypesEnum bte);

    void getHistory(AssistantBootstrapEntity.BootstrapTypesEnum bte);

    void getNotifications(int pageSize, boolean isRefreshing);

    void getMoreNotification(int pageSize);

    void shutdown();
}
