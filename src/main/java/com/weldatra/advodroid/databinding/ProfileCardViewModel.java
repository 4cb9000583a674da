/*
 * Declares the typed binding for a profile carousel card. It holds final fields for the item list,
 * image container, multi-state view, root and title icon, plus protected slots for a card model
 * and two click handlers. Unlike the player binding it declares no abstract setters, so the
 * subclass adds its own.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;

public abstract class ProfileCardViewModel extends ViewDataBinding {
  /**
   * Set by the subclass and read while binding; each starts null.
   */
  protected BaseArticleCardClickHandler mButtonHandler;

  protected UserProfileCarouselCardModel mData;

  protected UserProfileClickHandler mProfileClickHandler;

  public final RecyclerView dataList;

  public final RelativeLayout imageLayout;

  public final SCMultiStateView multistate;

  public final LinearLayout root;

  public final ImageView titleicon;

  protected ProfileCardViewModel(DataBindingComponent bindingComponent, View view, int localFieldCount,
      RecyclerView dataList, RelativeLayout imageLayout, SCMultiStateView multistate, LinearLayout root,
      ImageView titleicon) {
    super(bindingComponent, view, localFieldCount);
    this.dataList = dataList;
    this.imageLayout = imageLayout;
    this.multistate = multistate;
    this.root = root;
    this.titleicon = titleicon;
  }
}
