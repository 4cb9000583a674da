/*
 * Callback base whose error and success hooks receive message resource ids and do nothing unless a
 * subclass overrides them.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public abstract class MessageHandler {
    public void onErrorMessage(int msgId) {

    }

    public void onSucessMessage(int msgId) {

    }
}
