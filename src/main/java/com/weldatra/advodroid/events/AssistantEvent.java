/*
 * Pairs an event type with a result of any type T, both in public mutable fields.
 */
package com.weldatra.advodroid.events;

public class AssistantEvent<T> {
    public EventTyp type;
    public T result;

    public AssistantEvent(EventTyp type, T result) {
        this.type = type;
        this.result = result;
    }

    public enum EventTyp {NOTIFICATION_DISMISS}
}
