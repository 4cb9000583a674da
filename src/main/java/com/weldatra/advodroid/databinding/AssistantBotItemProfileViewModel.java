/*
 * Base type for the profile card binding: it holds the profile image, name and description views
 * and the two variables that a subclass binds into them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotItemProfileViewModel extends ViewDataBinding {
  // views
  public final android.widget.TextView profileDescription;
  public final android.widget.ImageView profileImage;
  public final android.widget.TextView profileName;
  /**
   * The item whose content fills the profile card; it is read both when binding and on a click.
   */
  protected com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;
  /**
   * Called with the item's content when the card is clicked.
   */
  protected com.weldatra.advodroid.assistant.adapter.ItemClickHandler mClickHandler;

  protected AssistantBotItemProfileViewModel(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, android.widget.TextView profileDescription
, android.widget.ImageView profileImage
, android.widget.TextView profileName
) {
    super(bindingComponent, root_, localFieldCount);
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }
}
