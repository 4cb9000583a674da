/*
 * Base binding for a promoted-channel card. It holds final references to the background and
 * overlay images, the channel name, the follow button, the follower count and a progress bar. It
 * also holds the click-handler and CarouselPromotedChannelCard variables that a subclass binds
 * into those views. It declares no setters for these variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class PromotedChannelCardViewModel extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.ImageView background;
    public final android.widget.TextView channelName;
    public final android.widget.ImageView followbutton;
    public final android.widget.TextView followerCount;
    public final android.widget.ImageView imageoverlay;
    public final android.widget.ProgressBar loading;
    // variables
    protected BaseArticleCardClickHandler mButtonHandler;
    protected CarouselPromotedChannelCard mData;
    /**
     * localFieldCount is the number of observable objects the subclass tracks. Views arrive
     * already located, which lets the fields be final.
     */
    protected PromotedChannelCardViewModel(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView background
        , android.widget.TextView channelName
        , android.widget.ImageView followbutton
        , android.widget.TextView followerCount
        , android.widget.ImageView imageoverlay
        , android.widget.ProgressBar loading
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.channelName = channelName;
        this.followbutton = followbutton;
        this.followerCount = followerCount;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
    }
}
