/*
 * Abstract binding for a loading layout that exposes a single LottieAnimationView and declares no
 * variables. The implementation passes in the view from its mapped bindings with a local field
 * count of 0.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssetLoadingBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;

    protected AssetLoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }
}
