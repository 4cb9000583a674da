/*
 * Binding for the upload_content_shortlist_card layout. Its root LinearLayout contains an included
 * uploading_short_list_card layout, which is exposed as its own UploadContentShortListBinding. It
 * holds one nullable UploadContentShortListCardModel. The concrete subclass implements setData and
 * forwards the model to the included binding when it rebinds. The static inflate overloads build
 * the views with the binding, and the bind overloads wrap an existing view tree of this layout.
 * Overloads without a component use DataBindingUtil's default.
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

public abstract class UploadContentShortlistCardViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout root;

  /**
   * Child binding for the included card. The parent passes its own data into it on rebinds where
   * the data or full-rebind bit is set.
   */
  @NonNull
  public final com.weldatra.advodroid.databinding.UploadContentShortListBinding shortListCardItem;

  /**
   * Null until setData runs; getData reads it directly.
   */
  @Nullable
  protected com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel mData;

  protected UploadContentShortlistCardViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout root
      , com.weldatra.advodroid.databinding.UploadContentShortListBinding shortListCardItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.shortListCardItem = shortListCardItem;
    // Registers the child as contained in this binding, which ties the child's rebinding and
    // lifecycle to this parent.
    setContainedBinding(this.shortListCardItem);
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel data);

  @Nullable
  public com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel getData() {
    return mData;
  }

  @NonNull
  public static UploadContentShortlistCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadContentShortlistCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadContentShortlistCardViewModel>inflate(inflater, R.layout.upload_content_shortlist_card, root, attachToRoot, component);
  }

  @NonNull
  public static UploadContentShortlistCardViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadContentShortlistCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The null parent and false give a detached root, which the caller attaches.
    return DataBindingUtil.<UploadContentShortlistCardViewModel>inflate(inflater, R.layout.upload_content_shortlist_card, null, false, component);
  }

  public static UploadContentShortlistCardViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UploadContentShortlistCardViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // That layout id picks the binding class to build, so view must have been inflated from
    // upload_content_shortlist_card.
    return (UploadContentShortlistCardViewModel)bind(component, view, R.layout.upload_content_shortlist_card);
  }
}
