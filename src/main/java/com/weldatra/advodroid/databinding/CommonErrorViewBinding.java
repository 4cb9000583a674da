/*
 * Abstract binding base for an error view: it holds an error image and a title, both fixed at
 * construction, and declares no data variable.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CommonErrorViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView errorImage;
  @NonNull
  public final TextView errorTitle;

  protected CommonErrorViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView errorImage, TextView errorTitle) {
    super(bindingComponent, root, localFieldCount);
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
  }
}
