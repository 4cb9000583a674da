/*
 * Holds the title, secondary title text and tab-visibility flag of a content list screen as an
 * observable object for data binding. Each setter stores its value and then calls
 * notifyPropertyChanged with the matching generated BR id so that bound views refresh.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.databinding.BaseObservable;
import com.weldatra.advodroid.BR;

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
        notifyPropertyChanged(BR.title);
    }

    public String getTitleSecondaryText() {
        return mTitleSecondaryText;
    }

    public void setTitleSecondaryText(String titleSecondaryText) {
        mTitleSecondaryText = titleSecondaryText;
        notifyPropertyChanged(BR.titleSecondaryText);
    }

    public boolean getDisplayTabs() {
        return mDisplayTabs;
    }

    public void setDisplayTabs(boolean displayTabs) {
        mDisplayTabs = displayTabs;
        notifyPropertyChanged(BR.displayTabs);
    }
}
