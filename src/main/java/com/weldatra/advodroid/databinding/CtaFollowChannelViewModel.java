/*
 * Declares the views and variables of a call-to-action card that offers to follow a channel. The
 * views are a background image, an overlay image, a loading spinner, a text view and a follow
 * button layout, passed in once by a subclass. The card's model and its click handler are kept in
 * protected fields for the subclass to assign and bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CtaFollowChannelViewModel extends ViewDataBinding {

    public final ImageView background;
    public final LinearLayout followButton;
    public final ImageView imageoverlay;
    public final ProgressBar loading;
    public final TextView textview;

    /**
     * Both fields are null until a subclass assigns them; this class declares no setters for them.
     */
    protected BaseArticleCardClickHandler mButtonHandler;
    protected CtaPromotedChannelCardModel mData;


    /**
     * The subclass supplies the views in this order, together with the number of observable slots
     * it uses.
     */
    protected CtaFollowChannelViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView background, LinearLayout followButton, ImageView imageoverlay
        , ProgressBar loading, TextView textview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.followButton = followButton;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
        this.textview = textview;
    }

}
