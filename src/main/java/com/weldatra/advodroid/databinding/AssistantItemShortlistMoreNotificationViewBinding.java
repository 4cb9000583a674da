/*
 * Declares the views and variable fields shared by the more-notifications shortlist binding.
 * Subclasses fill the views from the inflated layout and read mData, mInteractor and mPosition
 * when binding and handling clicks.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantItemShortlistMoreNotificationViewBinding extends ViewDataBinding {
  public final Guideline leftGuideLine;

  public final TextView moreText;

  public final Guideline rightGuideLine;

  protected AssistantMessageModel mData;

  protected UserActionInteractor mInteractor;

  protected int mPosition;

  /**
   * Stores the resolved views; _localFieldCount goes to ViewDataBinding as the number of
   * observables that subclasses may register.
   */
  protected AssistantItemShortlistMoreNotificationViewBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Guideline leftGuideLine, TextView moreText,
      Guideline rightGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideLine = leftGuideLine;
    this.moreText = moreText;
    this.rightGuideLine = rightGuideLine;
  }
}
