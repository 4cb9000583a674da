/*
 * Tells listeners whether the soft keyboard opened or hid.
 */
package com.weldatra.advodroid.events;

public class KeyboardVisibilityEvent {
    public final boolean isOpened;

    /**
     * openEvent and hiddenEvent each build a new instance with isOpened true or false.
     */
    public static KeyboardVisibilityEvent openEvent() {
        return new KeyboardVisibilityEvent(true);
    }

    public static KeyboardVisibilityEvent hiddenEvent() {
        return new KeyboardVisibilityEvent(false);
    }

    public KeyboardVisibilityEvent(final boolean isOpened) {
        this.isOpened = isOpened;
    }
}
