/*
 * Carries the outcome of a bookmark action on one card: the card id, the resulting status and
 * which bookmark action was taken. Each value is set once in the constructor and read back through
 * getters, with no setters to change it later.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class BookmarkContentEvent {
    private String mCardId;
    private ApplicationConstants.Status mstatus;
    private ApplicationConstants.BookmarkType mBookmarkType;

    public BookmarkContentEvent(final String cardId, final ApplicationConstants.Status status,
                                final ApplicationConstants.BookmarkType bookmarkType) {
        mCardId = cardId;
        mstatus = status;
        mBookmarkType = bookmarkType;
    }

    public String getCardId() {
        return mCardId;
    }

    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }

    public ApplicationConstants.BookmarkType getBookmarkActionType() {
        return mBookmarkType;
    }
}
