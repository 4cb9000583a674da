/*
 * Binding for the uploading_short_list_row layout. It exposes the background ImageView and three
 * layout variables: a click handler, a card data model and an int position. Each variable has an
 * abstract setter left to the concrete binding and a getter that returns the stored protected
 * field directly. The static inflate overloads create the views with the binding, and the bind
 * overloads wrap a view tree already inflated from this layout. Overloads without a component use
 * DataBindingUtil's default.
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

public abstract class UploadingShortListRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView background;

  /**
   * Null until setCardClickHandler runs; getCardClickHandler returns the value stored here.
   */
  @Nullable
  protected com.weldatra.advodroid.submitcontent.UploadVideoClickHandler mCardClickHandler;

  /**
   * Null until setData runs; getData returns the last stored model.
   */
  @Nullable
  protected com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel mData;

  /**
   * A primitive int, so it reads 0 before setPosition is called and has no null state.
   */
  protected int mPosition;

  protected UploadingShortListRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  public abstract void setCardClickHandler(@Nullable com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler);

  @Nullable
  public com.weldatra.advodroid.submitcontent.UploadVideoClickHandler getCardClickHandler() {
    return mCardClickHandler;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data);

  @Nullable
  public com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel getData() {
    return mData;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static UploadingShortListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadingShortListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UploadingShortListRowBinding>inflate(inflater, R.layout.uploading_short_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static UploadingShortListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadingShortListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The null parent and false give a detached root, which the caller adds to a parent.
    return DataBindingUtil.<UploadingShortListRowBinding>inflate(inflater, R.layout.uploading_short_list_row, null, false, component);
  }

  public static UploadingShortListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UploadingShortListRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id picks the binding class to build, so view must come from
    // uploading_short_list_row.
    return (UploadingShortListRowBinding)bind(component, view, R.layout.uploading_short_list_row);
  }
}
