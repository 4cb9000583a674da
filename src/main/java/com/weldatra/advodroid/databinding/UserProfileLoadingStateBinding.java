/*
 * Base binding for a loading-state layout, exposing its ShimmerFrameLayout container and its image
 * view as public final fields that subclasses fill through the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class UserProfileLoadingStateBinding extends ViewDataBinding {

    public final com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout;
    public final ImageView shimmerimage;

    protected UserProfileLoadingStateBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout
        , ImageView shimmerimage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.shimmerimage = shimmerimage;
    }
}
