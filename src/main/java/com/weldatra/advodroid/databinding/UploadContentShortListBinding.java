/*
 * Binding for the uploading_short_list_card layout. It exposes the dataList container and one
 * nullable UploadContentShortListCardModel variable. The concrete subclass implements setData to
 * store the model and schedule the rebind that pushes it into the views, and getData reads the
 * stored field. The static inflate overloads build the views and the binding together. The bind
 * overloads wrap an existing view tree of the same layout, and each overload without a component
 * uses DataBindingUtil's default.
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

public abstract class UploadContentShortListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout dataList;

  /**
   * Null until setData is called, and null again after setData(null).
   */
  @Nullable
  protected com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel mData;

  protected UploadContentShortListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout dataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
  }

  /**
   * Abstract so the concrete binding can register for change notices on the model while storing
   * it.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel data);

  @Nullable
  public com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel getData() {
    return mData;
  }

  @NonNull
  public static UploadContentShortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadContentShortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadContentShortListBinding>inflate(inflater, R.layout.uploading_short_list_card, root, attachToRoot, component);
  }

  @NonNull
  public static UploadContentShortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadContentShortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The null parent and false mean the caller must attach the returned root itself.
    return DataBindingUtil.<UploadContentShortListBinding>inflate(inflater, R.layout.uploading_short_list_card, null, false, component);
  }

  public static UploadContentShortListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UploadContentShortListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id picks the binding class to build, so view must come from
    // uploading_short_list_card.
    return (UploadContentShortListBinding)bind(component, view, R.layout.uploading_short_list_card);
  }
}
