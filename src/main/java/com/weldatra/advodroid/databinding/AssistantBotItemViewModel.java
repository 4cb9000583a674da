/*
 * Base type for the carousel binding: it holds one HorizontalOptRecyclerView and the message model
 * whose items the subclass binds into it.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotItemViewModel extends ViewDataBinding {
  // views
  public final com.weldatra.advodroid.customviews.HorizontalOptRecyclerView carousel;
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  protected AssistantBotItemViewModel(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, com.weldatra.advodroid.customviews.HorizontalOptRecyclerView carousel
) {
    super(bindingComponent, root_, localFieldCount);
    this.carousel = carousel;
  }
}
