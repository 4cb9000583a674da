/*
 * Declares the binding for the sc_image_view layout. It holds two image views, a divider and the
 * included action-bar binding as final fields, plus three bound variables in protected fields that
 * subclass setters fill. The getters return those fields, and the static inflate and bind
 * overloads go through DataBindingUtil with R.layout.sc_image_view, using the default binding
 * component when none is passed.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;

public abstract class ScImageViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView background;

  @NonNull
  public final android.widget.ImageView backgroundAnimation;

  /**
   * This is the included sc_action_layout binding; the concrete class forwards the handler and
   * bottom-bar model to it.
   */
  @NonNull
  public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;

  @NonNull
  public final android.view.View divider;

  @Nullable
  protected com.weldatra.advodroid.customviews.SCActionClickHandler mBottomBarButtonHandler;

  @Nullable
  protected com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar mBottomBarData;

  /**
   * Holds the image model, which stays null until setData is called.
   */
  @Nullable
  protected com.weldatra.advodroid.customviews.datamodels.ScImageModel mData;

  protected ScImageViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView background
      , android.widget.ImageView backgroundAnimation
      , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
      , android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundAnimation = backgroundAnimation;
    this.bottomactionbar = bottomactionbar;
    // Records this binding as the container of the included action-bar binding, so the two are
    // rebound together.
    setContainedBinding(this.bottomactionbar);
    this.divider = divider;
  }

  public abstract void setBottomBarButtonHandler(@Nullable com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler);

  @Nullable
  public com.weldatra.advodroid.customviews.SCActionClickHandler getBottomBarButtonHandler() {
    return mBottomBarButtonHandler;
  }

  /**
   * The bottom-bar model and handler are held here so they can be passed down to the included
   * binding.
   */
  public abstract void setBottomBarData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData);

  @Nullable
  public com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar getBottomBarData() {
    return mBottomBarData;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScImageModel data);

  @Nullable
  public com.weldatra.advodroid.customviews.datamodels.ScImageModel getData() {
    return mData;
  }

  @NonNull
  public static ScImageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScImageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ScImageViewModel>inflate(inflater, R.layout.sc_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScImageViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScImageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ScImageViewModel>inflate(inflater, R.layout.sc_image_view, null, false, component);
  }

  public static ScImageViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for sc_image_view; the view should be the root
   * inflated from that layout.
   */
  public static ScImageViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ScImageViewModel)bind(component, view, R.layout.sc_image_view);
  }
}
