/*
 * Base class for the channel card binding. The constructor receives the six card views once and
 * stores them as public final fields for callers and subclasses. It also holds the handler and
 * data model that a subclass's setters fill and its rebind reads. _localFieldCount is passed to
 * the base class to size the number of observable slots.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;

public abstract class ChannelCardViewModel extends ViewDataBinding {

    public final ImageView backgroundImageOverlay;

    public final ImageView channelBackground;

    public final TextView channelName;

    public final Button followButton;

    public final TextView followerCount;

    public final TextView newContent;
    /**
     * Set through setButtonHandler and read at click time rather than during binding.
     */
    protected ExploreFragment mButtonHandler;
    protected ExploreChannelCardModel mData;

    protected ChannelCardViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImageOverlay,
        ImageView channelBackground,
        TextView channelName,
        Button followButton,
        TextView followerCount,
        TextView newContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageOverlay = backgroundImageOverlay;
        this.channelBackground = channelBackground;
        this.channelName = channelName;
        this.followButton = followButton;
        this.followerCount = followerCount;
        this.newContent = newContent;
    }
}
