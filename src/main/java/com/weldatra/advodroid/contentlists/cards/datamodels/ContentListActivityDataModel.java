package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.databinding.BaseObservable;

/**
 * DataModel for the content list activities
 */
public class ContentListActivityDataModel extends BaseObservable {

    private String mTitle;
    private String mTitleSecondaryText;
    private boolean mDisplayTabs;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(118);
    }

    public String getTitleSecondaryText() {
        return mTitleSecondaryText;
    }

    public void setTitleSecondaryText(String titleSecondaryText) {
        mTitleSecondaryText = titleSecondaryText;
        notifyPropertyChanged(143);
    }

    public boolean getDisplayTabs() {
        return mDisplayTabs;
    }

    public void setDisplayTabs(boolean displayTabs) {
        mDisplayTabs = displayTabs;
        notifyPropertyChanged(45);
    }
}
