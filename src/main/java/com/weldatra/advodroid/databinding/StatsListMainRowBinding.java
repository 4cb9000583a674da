/*
 * Abstract base for the main stats row binding: one TitledTextView plus data and position
 * variables that the concrete subclass assigns.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;

public abstract class StatsListMainRowBinding extends ViewDataBinding {
  /**
   * Public final, so callers reach the view without looking it up.
   */
  public final TitledTextView submissinStatsIcon;

  protected SubmissionStatsCardDataModel mData;

  protected int mPosition;

  protected StatsListMainRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitledTextView submissinStatsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submissinStatsIcon = submissinStatsIcon;
  }

}
