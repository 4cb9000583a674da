/*
 * Declares the view fields and model slot that the content-list activity binding fills from its
 * layout. The subclass passes in the views once, in a fixed parameter order, and they are stored
 * as public final fields. mData holds the ContentListActivityDataModel that the subclass's setData
 * stores and its executeBindings reads.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;

public abstract class ContentListActivityViewBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final CoordinatorLayout body;
    public final FrameLayout rootContainer;
    public final AppCompatTextView secondaryTitle;
    public final TabLayout tabs;
    public final RelativeLayout titleBarContainer;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;
    public final AppCompatTextView tvTitle;
    public final ViewPager viewPager;
    /**
     * Null until setData is called; the subclass assigns it and reads it when it binds the views.
     */
    protected ContentListActivityDataModel mData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     * The views must arrive in exactly this order.
     */
    protected ContentListActivityViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, CoordinatorLayout body, FrameLayout rootContainer
        , AppCompatTextView secondaryTitle, TabLayout tabs, RelativeLayout titleBarContainer
        , Toolbar toolbar, ImageView toolbarImage, AppCompatTextView tvTitle, ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.body = body;
        this.rootContainer = rootContainer;
        this.secondaryTitle = secondaryTitle;
        this.tabs = tabs;
        this.titleBarContainer = titleBarContainer;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the model, observe it and schedule a rebind.
     */
    public abstract void setData(ContentListActivityDataModel Data);
}
