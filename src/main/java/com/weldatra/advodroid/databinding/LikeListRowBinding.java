/*
 * Binding type for the like_list_row layout, with one variable: a ReactionLikeCardDataModel held
 * in mData. The concrete class supplies setData. getData and the inflate and bind overloads are
 * shared here, all resolving to like_list_row. When no component is passed, they use
 * DataBindingUtil's default component.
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

public abstract class LikeListRowBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setData. It may be null, and the concrete binding then reads no
   * model values.
   */
  @Nullable
  protected com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel mData;

  protected LikeListRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the concrete binding can register the model for change notifications and mark
   * the row dirty.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel data);

  @Nullable
  public com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel getData() {
    // Returns the field directly, so the caller sees the same instance that was last set.
    return mData;
  }

  @NonNull
  public static LikeListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the row gets layout params from root but is not added to it.
    return DataBindingUtil.<LikeListRowBinding>inflate(inflater, R.layout.like_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static LikeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout params.
    return DataBindingUtil.<LikeListRowBinding>inflate(inflater, R.layout.like_list_row, null, false, component);
  }

  public static LikeListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LikeListRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to come from like_list_row for the cast to succeed.
    return (LikeListRowBinding)bind(component, view, R.layout.like_list_row);
  }
}
