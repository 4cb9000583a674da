/*
 * Base type for a binding that exposes one attribution TextView and stores an ArticleCardModel in
 * mData; the concrete subclass implements setData to hold the model and schedule a rebind of that
 * text view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;

public abstract class ArticleAttributionSectionBinding extends ViewDataBinding {
  public final TextView attribution;

  protected ArticleCardModel mData;

  protected ArticleAttributionSectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView attribution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
  }

  public abstract void setData(ArticleCardModel data);
}
