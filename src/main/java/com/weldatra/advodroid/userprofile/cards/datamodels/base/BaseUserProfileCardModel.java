/*
 * Observable state shared by profile cards: each setter stores its value and notifies data binding
 * about that one property only. The list type sits in a protected field that subclasses assign
 * directly. The empty view binding is public so ShortListCardModel's static helpers can cache it
 * on the model.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;

/**
 * Base of the cards of the profile screen.
 */
public abstract class BaseUserProfileCardModel extends BaseObservable {

    /**
     * Stays null unless a subclass sets it; shortlistTitleInit then returns without touching the
     * views.
     */
    protected ApplicationConstants.ShortListType mShortLisType;
    /**
     * Null until shortListEmptyState first builds the empty view for this card.
     */
    public CommonEmptyViewBinding mCommonEmptyViewBinder;

    private String mProfileId;
    private boolean mIsCurrentUser;
    private boolean mShowEmptyState;
    private boolean mStopLoadingAnimation;

    public abstract String getCardType();

    public ApplicationConstants.ShortListType getShortListType() {
        return mShortLisType;
    }

    @Bindable
    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
        notifyPropertyChanged(BR.profileId);
    }

    @Bindable
    public boolean getIsCurrentUser() {
        return mIsCurrentUser;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        mIsCurrentUser = isCurrentUser;
        notifyPropertyChanged(BR.isCurrentUser);
    }

    @Bindable
    public boolean getShowEmptyState() {
        return mShowEmptyState;
    }

    public void setShowEmptyState(boolean showEmptyState) {
        mShowEmptyState = showEmptyState;
        notifyPropertyChanged(BR.showEmptyState);
    }

    @Bindable
    public boolean getStopLoadingAnimation() {
        return mStopLoadingAnimation;
    }

    public void setStopLoadingAnimation(boolean stopLoadingAnimation) {
        mStopLoadingAnimation = stopLoadingAnimation;
        notifyPropertyChanged(BR.stopLoadingAnimation);
    }
}
