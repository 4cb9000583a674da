/*
 * Pairs a tab position with the kind of tab selection event.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class TabSelectionEvents {
    private int mTabPosition;
    private ApplicationConstants.TabSelectionEvent mEventType;

    /**
     * tabPosition is stored as given with no bounds check, so callers must pass a position that is
     * valid for the tabs they target.
     */
    public TabSelectionEvents(final int tabPosition, final ApplicationConstants.TabSelectionEvent eventType) {
        mTabPosition = tabPosition;
        mEventType = eventType;
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public ApplicationConstants.TabSelectionEvent getEventType() {
        return mEventType;
    }
}
