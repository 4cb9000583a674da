/*
 * Abstract data-binding holder that keeps a layout's root RelativeLayout and its YouTubePlayerView
 * in public final fields, set once by the constructor from views that a subclass supplies.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YouTubeViewModel extends ViewDataBinding {
    public final android.widget.RelativeLayout layout;
    public final com.google.android.youtube.player.YouTubePlayerView player;
    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected YouTubeViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout layout, YouTubePlayerView player) {
        super(bindingComponent, root_, localFieldCount);
        this.layout = layout;
        this.player = player;
    }
}
