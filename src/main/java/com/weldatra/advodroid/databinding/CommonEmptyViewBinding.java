/*
 * Abstract base for the multi-state empty view binding. It exposes the button, error image, title
 * and promo views as final fields fixed by the constructor, and keeps the current
 * EmptyListDataModel for the subclass. Its static inflate helpers create the concrete binding
 * through DataBindingUtil.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;

public abstract class CommonEmptyViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView errorImage;
  @NonNull
  public final TextView errorTitle;
  @NonNull
  public final TextView promo;
  /**
   * Stored by the subclass's setData; it is null until a model is set.
   */
  protected EmptyListDataModel mData;

  protected CommonEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , Button button, ImageView errorImage, TextView errorTitle, TextView promo) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.promo = promo;
  }
  public abstract void setData(@Nullable EmptyListDataModel data);

  @Nullable
  public EmptyListDataModel getData() {
    return mData;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching (null, false), so the caller must add the root
    // view to a container itself.
    return (CommonEmptyViewBinding) android.databinding.DataBindingUtil.<CommonEmptyViewBinding>inflate(inflater, R.layout.common_multi_state_empty_view, null, false, bindingComponent);
  }
}
