/*
 * Base binding for the channel screen. It exposes the views of the layout's collapsing app bar,
 * backdrop, titles, follow button and body as public final fields, and declares two bindable
 * variables: the channel feed model and the ChannelFeedActivity that handles button events. The
 * protected constructor forwards to ViewDataBinding and stores each view. The abstract setters let
 * callers holding this base type set the variables, and the concrete subclass supplies their
 * bodies.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;

/**
 * Abstract, so instances come from a subclass that resolves the twelve views and implements both
 * setters.
 */
public abstract class ChannelActivityViewModel extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appbar;
    /**
     * A KenBurnsView, the library's animated image view, used here as the header backdrop.
     */
    @NonNull
    public final KenBurnsView backdrop;
    @NonNull
    public final ImageView backdropOverlay;
    @NonNull
    public final FrameLayout body;
    @NonNull
    public final LinearLayout channeldetails;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout followButton;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Kept apart from toolbar so both toolbars stay reachable.
     */
    @NonNull
    public final Toolbar toolbarDeeplink;
    @NonNull
    public final View toolbarTintView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitle2;

    @Bindable
    protected ChannelFeedDataModel mData;
    /**
     * Holds the activity set through setButtonHandler.
     */
    @Bindable
    protected ChannelFeedActivity mButtonHandler;

    /**
     * Constructor
     */
    protected ChannelActivityViewModel(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            @NonNull AppBarLayout appbar,
            @NonNull KenBurnsView backdrop,
            @NonNull ImageView backdropOverlay,
            @NonNull FrameLayout body,
            @NonNull LinearLayout channeldetails,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LinearLayout followButton,
            @NonNull Toolbar toolbar,
            @NonNull Toolbar toolbarDeeplink,
            @NonNull View toolbarTintView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitle2) {

        // localFieldCount comes from the subclass and sizes the table of observed objects, such as
        // the data model.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.backdrop = backdrop;
        this.backdropOverlay = backdropOverlay;
        this.body = body;
        this.channeldetails = channeldetails;
        this.collapsingToolbar = collapsingToolbar;
        this.followButton = followButton;
        this.toolbar = toolbar;
        this.toolbarDeeplink = toolbarDeeplink;
        this.toolbarTintView = toolbarTintView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    public abstract void setData(@Nullable ChannelFeedDataModel data);

    /**
     * Also accepts null.
     */
    public abstract void setButtonHandler(@Nullable ChannelFeedActivity handler);
}
