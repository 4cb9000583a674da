/*
 * Base type for the article bubble binding. It exposes the six views the layout names and keeps
 * the click handler and card model as protected fields. A concrete subclass implements the
 * abstract setters to store those values and schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleBubbleTextSectionBinding extends ViewDataBinding {
  public final TextView articleSource;

  public final LinearLayout bubbletext;

  public final TextView feedTime;

  public final ImageView lockedContent;

  public final ImageView sourceDot;

  public final ImageView userAvatar;

  /**
   * Kept as a field so the avatar click callback reads whichever handler is current at click time,
   * not the one present at bind time.
   */
  protected BaseArticleCardClickHandler mButtonHandler;

  protected ArticleCardModel mData;

  protected ArticleBubbleTextSectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView articleSource, LinearLayout bubbletext, TextView feedTime,
      ImageView lockedContent, ImageView sourceDot, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.bubbletext = bubbletext;
    this.feedTime = feedTime;
    this.lockedContent = lockedContent;
    this.sourceDot = sourceDot;
    this.userAvatar = userAvatar;
  }

  public abstract void setButtonHandler(BaseArticleCardClickHandler buttonHandler);

  public abstract void setData(ArticleCardModel data);
}
