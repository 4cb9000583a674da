/*
 * Declares the binding type for the overflow_menu_fragment layout. It exposes five of the layout's
 * views as public final fields and carries a BottomSheetOverFlowMenu button handler and an
 * OverFlowMenuDataModel as bound variables. The static inflate and bind methods get instances
 * through DataBindingUtil, a concrete subclass implements the abstract setters, and the getters
 * return whatever those setters last stored.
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

public abstract class OverFlowMenuViewModel extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor from references the subclass supplies, and
   * they keep those views for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView channelsFiller;

  @NonNull
  public final android.widget.HorizontalScrollView channelsScroll;

  @NonNull
  public final android.widget.LinearLayout contentList;

  @NonNull
  public final com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate;

  @NonNull
  public final android.widget.ImageView emptyImageView;

  /**
   * Stays null until setButtonHandler stores a handler; getButtonHandler returns it as is.
   */
  @Nullable
  protected com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu mButtonHandler;

  @Nullable
  protected com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register,
   * one slot for each.
   */
  protected OverFlowMenuViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView channelsFiller
      , android.widget.HorizontalScrollView channelsScroll
      , android.widget.LinearLayout contentList
      , com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate
      , android.widget.ImageView emptyImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelsFiller = channelsFiller;
    this.channelsScroll = channelsScroll;
    this.contentList = contentList;
    this.contentListMultistate = contentListMultistate;
    this.emptyImageView = emptyImageView;
  }

  public abstract void setButtonHandler(@Nullable com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler);

  @Nullable
  public com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu getButtonHandler() {
    return mButtonHandler;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data);

  @Nullable
  public com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel getData() {
    return mData;
  }

  @NonNull
  public static OverFlowMenuViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static OverFlowMenuViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<OverFlowMenuViewModel>inflate(inflater, R.layout.overflow_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OverFlowMenuViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverFlowMenuViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root view is not attached to any hierarchy.
    return DataBindingUtil.<OverFlowMenuViewModel>inflate(inflater, R.layout.overflow_menu_fragment, null, false, component);
  }

  public static OverFlowMenuViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an overflow_menu_fragment layout, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static OverFlowMenuViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (OverFlowMenuViewModel)bind(component, view, R.layout.overflow_menu_fragment);
  }
}
