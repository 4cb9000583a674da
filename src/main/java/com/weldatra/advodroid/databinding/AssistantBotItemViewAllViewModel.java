/*
 * Base type for the "view all" card binding: it holds an image and a text view and the item and
 * click handler that a subclass binds.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotItemViewAllViewModel extends ViewDataBinding {
  // views
  public final android.widget.ImageView viewAllImage;
  public final android.widget.TextView viewall;
  /**
   * The item the image is set up from and whose content goes to the click handler.
   */
  protected com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;
  protected com.weldatra.advodroid.assistant.adapter.ItemClickHandler mClickHandler;

  protected AssistantBotItemViewAllViewModel(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, android.widget.ImageView viewAllImage
, android.widget.TextView viewall
) {
    super(bindingComponent, root_, localFieldCount);
    this.viewAllImage = viewAllImage;
    this.viewall = viewall;
  }
}
