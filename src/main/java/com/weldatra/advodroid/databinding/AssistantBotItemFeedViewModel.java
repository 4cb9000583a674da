/*
 * Base type for the feed card binding: it holds the card's image and two text views and the two
 * variables that a subclass binds into them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotItemFeedViewModel extends ViewDataBinding {
  // views
  public final android.widget.TextView cardDescription;
  public final android.widget.ImageView cardImage;
  public final android.widget.TextView cardText;
  /**
   * The item whose content fills the card; the subclass reads it during binding and when the card
   * is clicked.
   */
  protected com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;
  protected com.weldatra.advodroid.assistant.adapter.ItemClickHandler mClickHandler;

  protected AssistantBotItemFeedViewModel(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, android.widget.TextView cardDescription
, android.widget.ImageView cardImage
, android.widget.TextView cardText
) {
    // localFieldCount is the number of objects the subclass watches for changes.
    super(bindingComponent, root_, localFieldCount);
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardText = cardText;
  }
}
