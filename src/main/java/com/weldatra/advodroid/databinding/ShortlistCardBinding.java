/*
 * Abstract base for the short list card layout. It holds the card's data list container, image
 * layout, SCMultiStateView, see-all text and title icon, all assigned once in the constructor,
 * plus the card's ShortListCardModel and click handler. Both @Bindable fields are filled through
 * abstract setters that a concrete binding implements, and both setters accept null.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ShortlistCardBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout dataList;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final SCMultiStateView multistate;
    @NonNull
    public final TextView seeall;
    @NonNull
    public final ImageView titleicon;
    @Bindable
    protected ShortListCardModel mData;
    @Bindable
    protected ShortListCardModelClickHandler mCardClickHandler;
    protected ShortlistCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dataList
        , android.widget.RelativeLayout imageLayout
        , com.weldatra.advodroid.customviews.SCMultiStateView multistate
        , android.widget.TextView seeall
        , android.widget.ImageView titleicon
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register; the five views arrive already found and cast by that subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.seeall = seeall;
        this.titleicon = titleicon;
    }
    //Methods
    public abstract void setData(@Nullable ShortListCardModel data);
    public abstract void setCardClickHandler(@Nullable ShortListCardModelClickHandler cardClickHandler);
}
