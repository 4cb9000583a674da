/*
 * Immutable event carrying the text for a copy dialog.
 */
package com.weldatra.advodroid.events;

public class CopyDialogShowEvent {
    public final String text;

    public CopyDialogShowEvent(final String text) {
        this.text = text;
    }
}
