/*
 * Bundles the three values for the content list header so they travel together in one event.
 */
package com.weldatra.advodroid.events;

/**
 * Update content list secondary title, icon and color tint
 */
public class ContentListUpdateEvent {
    private String mSecondaryTitle;
    private int mSecondaryIcon;
    private int mColorTint;

    /**
     * secondaryIcon and colorTint are passed through as raw ints with no range check, so zero or
     * any other value is stored as given.
     */
    public ContentListUpdateEvent(final String secondaryTitle, final int secondaryIcon, final int colorTint) {
        mSecondaryTitle = secondaryTitle;
        mSecondaryIcon = secondaryIcon;
        mColorTint = colorTint;
    }

    public String getSecondaryTitle() {
        return mSecondaryTitle;
    }

    public int getSecondaryIcon() {
        return mSecondaryIcon;
    }

    public int getColorTint() {
        return mColorTint;
    }
}
