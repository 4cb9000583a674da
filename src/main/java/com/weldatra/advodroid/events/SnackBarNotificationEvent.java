/*
 * Carries the text of a snack bar message, fixed at construction.
 */
package com.weldatra.advodroid.events;

public class SnackBarNotificationEvent {
    private String text;

    public SnackBarNotificationEvent(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
