package com.weldatra.advodroid.assistant;

public interface MessageAddListener {

    void onMessageAdded();
}
