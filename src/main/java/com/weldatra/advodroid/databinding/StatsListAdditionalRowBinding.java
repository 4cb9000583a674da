/*
 * Abstract base for a stats row binding, holding one text view plus the data model and row
 * position variables that its subclass sets.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

public abstract class StatsListAdditionalRowBinding extends ViewDataBinding {
  public final AppCompatTextView view1;

  protected SubmissionStatsCardDataModel mData;

  /**
   * Stored by subclasses; no method in this class reads it.
   */
  protected int mPosition;

  protected StatsListAdditionalRowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
  }

}
