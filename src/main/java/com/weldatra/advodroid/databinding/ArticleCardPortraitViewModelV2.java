/*
 * Base type for a portrait article card binding. It exposes the card's views, including two
 * included sub-bindings: one for the attribution line and one for the bottom action bar. It also
 * keeps protected fields for the variables a concrete subclass binds: the card model, a click
 * handler, the bottom bar data, the bottom bar click handler and a position. Registering the
 * sub-bindings as contained ties their rebinds to this binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardPortraitViewModelV2 extends ViewDataBinding {
  public final TextView articleSource;

  public final TextView articleTitle;

  public final ArticleAttributionSectionBinding attribution;

  public final ImageView background;

  public final ScActionLayoutBinding bottomactionbar;

  public final FrameLayout cardBase;

  public final RelativeLayout cardtext;

  public final ReadMoreTextView descriptionText;

  public final TextView feedTime;

  public final ProgressBar loading;

  public final ImageView lockedContent;

  public final ImageView sourceDot;

  public final LinearLayout sourceInfo;

  protected BaseArticleCardClickHandler mButtonHandler;

  protected ArticleCardPortraitModel mData;

  protected ScBottomActionBar mBottomBarData;

  protected SCActionClickHandler mBottomBarButtonHandler;

  /**
   * A plain int, so it reads 0 until a subclass assigns it.
   */
  protected int mPosition;

  protected ArticleCardPortraitViewModelV2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView articleSource, TextView articleTitle,
      ArticleAttributionSectionBinding attribution, ImageView background,
      ScActionLayoutBinding bottomactionbar, FrameLayout cardBase, RelativeLayout cardtext,
      ReadMoreTextView descriptionText, TextView feedTime, ProgressBar loading,
      ImageView lockedContent, ImageView sourceDot, LinearLayout sourceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.articleTitle = articleTitle;
    this.attribution = attribution;
    // Marks the attribution binding as contained in this one, so its rebind requests are routed
    // through this binding instead of running on their own.
    setContainedBinding(this.attribution);
    this.background = background;
    this.bottomactionbar = bottomactionbar;
    // The bottom action bar binding gets the same registration, so both included sections rebind
    // under this card's binding.
    setContainedBinding(this.bottomactionbar);
    this.cardBase = cardBase;
    this.cardtext = cardtext;
    this.descriptionText = descriptionText;
    this.feedTime = feedTime;
    this.loading = loading;
    this.lockedContent = lockedContent;
    this.sourceDot = sourceDot;
    this.sourceInfo = sourceInfo;
  }
}
