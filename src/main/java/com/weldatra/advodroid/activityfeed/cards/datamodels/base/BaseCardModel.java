/*
 * Abstract observable base for feed card models. It keeps the channel, profile, card position and
 * card location strings that callers set on each card, and it requires subclasses to supply the
 * backing Feed item and a card id. Its click handler only hides the soft keyboard, and subclasses
 * can extend it.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.databinding.BaseObservable;
import android.view.View;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.UIUtil;

/**
 * BaseModel class which is the superclass for all the Card Models.
 * Functionality shared by all sorts of models is added here.
 */

public abstract class BaseCardModel extends BaseObservable {

    /**
     * These four setters do not call notifyPropertyChanged, so bound views are not told when the
     * values change after binding.
     */
    protected String mChannelId;
    protected String mProfileId;

    protected String mCardPosition;
    protected String mCardLocation;

    public void onCardClicked(View view) {
        UIUtil.hideKeyboard(view);
    }

    public abstract Feed getFeedItem();

    public abstract String getCardId();

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

    public String getCardPosition() {
        return mCardPosition;
    }

    public void setCardPosition(String cardPosition) {
        mCardPosition = cardPosition;
    }

    public String getCardLocation() {
        return mCardLocation;
    }

    public void setCardLocation(String cardLocation) {
        mCardLocation = cardLocation;
    }
}
