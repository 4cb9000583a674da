/*
 * Abstract base for the shortlist loading-state binding, exposing its shimmer layout and image
 * view as public final fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class ShortlistLoadingStateBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView shimmerimage;

  protected ShortlistLoadingStateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ImageView shimmerimage) {
    // The subclass supplies the local field count and the views, already resolved and cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.shimmerimage = shimmerimage;
  }
}
