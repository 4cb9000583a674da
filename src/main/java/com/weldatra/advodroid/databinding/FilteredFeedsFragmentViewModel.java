/*
 * Abstract binding for filtered_feeds_fragment, which embeds base_feeds_list_layout as an include
 * and adds a join-now panel with its button. It exposes the included BaseFeedsFragmentViewModel,
 * the LinearLayout and the Button. It also holds an observable loading flag that the implementing
 * class passes down to the include. The constructor registers the include as a contained binding
 * right after assigning it. The static inflate and bind overloads pass this layout id to
 * DataBindingUtil, and the shorter forms use the default component.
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

public abstract class FilteredFeedsFragmentViewModel extends ViewDataBinding {
  /**
   * The include's RecyclerView and multi-state view are reached through this field.
   */
  @NonNull
  public final com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel include;

  @NonNull
  public final android.widget.LinearLayout joinNow;

  @NonNull
  public final android.widget.Button joinNowButton;

  /**
   * Stored here and forwarded to the include during a binding pass; the include then keeps its own
   * reference.
   */
  @Nullable
  protected android.databinding.ObservableBoolean mLoadingNewFeeds;

  protected FilteredFeedsFragmentViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel include
      , android.widget.LinearLayout joinNow
      , android.widget.Button joinNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    setContainedBinding(this.include);
    this.joinNow = joinNow;
    this.joinNowButton = joinNowButton;
  }

  /**
   * Implementations store and observe the flag and schedule a rebind, so that the include receives
   * the new value.
   */
  public abstract void setLoadingNewFeeds(@Nullable android.databinding.ObservableBoolean loadingNewFeeds);

  @Nullable
  public android.databinding.ObservableBoolean getLoadingNewFeeds() {
    return mLoadingNewFeeds;
  }

  @NonNull
  public static FilteredFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilteredFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FilteredFeedsFragmentViewModel>inflate(inflater, R.layout.filtered_feeds_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FilteredFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilteredFeedsFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return DataBindingUtil.<FilteredFeedsFragmentViewModel>inflate(inflater, R.layout.filtered_feeds_fragment, null, false, component);
  }

  public static FilteredFeedsFragmentViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FilteredFeedsFragmentViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view comes from filtered_feeds_fragment.
    return (FilteredFeedsFragmentViewModel)bind(component, view, R.layout.filtered_feeds_fragment);
  }
}
