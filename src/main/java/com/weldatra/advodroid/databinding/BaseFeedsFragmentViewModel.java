/*
 * Abstract binding for base_feeds_list_layout that exposes the feed RecyclerView and the
 * SCMultiStateView and holds an observable loading flag. Subclasses implement setLoadingNewFeeds
 * to store the flag and schedule a rebind. getLoadingNewFeeds returns the stored value as is,
 * which may be null. The static inflate and bind overloads pass this layout id to DataBindingUtil,
 * and the shorter forms use the default component. FilteredFeedsFragmentViewModel embeds this
 * binding as an include and drives its loading flag.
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

public abstract class BaseFeedsFragmentViewModel extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView feed;

  @NonNull
  public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;

  /**
   * Set only through setLoadingNewFeeds; the implementing binding treats null as not loading.
   */
  @Nullable
  protected android.databinding.ObservableBoolean mLoadingNewFeeds;

  protected BaseFeedsFragmentViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView feed
      , com.weldatra.advodroid.customviews.SCMultiStateView multiState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feed = feed;
    this.multiState = multiState;
  }

  /**
   * Implementations must also register for the observable's changes, so that toggling it later
   * updates the view without another call.
   */
  public abstract void setLoadingNewFeeds(@Nullable android.databinding.ObservableBoolean loadingNewFeeds);

  @Nullable
  public android.databinding.ObservableBoolean getLoadingNewFeeds() {
    return mLoadingNewFeeds;
  }

  @NonNull
  public static BaseFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BaseFeedsFragmentViewModel>inflate(inflater, R.layout.base_feeds_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return DataBindingUtil.<BaseFeedsFragmentViewModel>inflate(inflater, R.layout.base_feeds_list_layout, null, false, component);
  }

  public static BaseFeedsFragmentViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseFeedsFragmentViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view comes from base_feeds_list_layout.
    return (BaseFeedsFragmentViewModel)bind(component, view, R.layout.base_feeds_list_layout);
  }
}
