/*
 * Carries the result of a like action on a card: the card id, the status and the like type, read
 * back through getters. The fields are private, set once in the constructor and never changed
 * afterwards.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class LikeContentEvent {
    private String mCardIdId;
    private ApplicationConstants.Status mstatus;
    private ApplicationConstants.LikeType mLikeType;

    public LikeContentEvent(final String cardId, final ApplicationConstants.Status status, final int likeCount,
                            final ApplicationConstants.LikeType likeType) {
        mCardIdId = cardId;
        mstatus = status;
        mLikeType = likeType;
    }

    public String getCardId() {
        return mCardIdId;
    }

    public ApplicationConstants.Status getStatus() {
        return mstatus;
    }

    public ApplicationConstants.LikeType getLikeType() {
        return mLikeType;
    }
}
