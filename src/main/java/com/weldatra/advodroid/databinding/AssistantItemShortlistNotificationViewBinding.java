/*
 * Declares the views of a shortlist notification item (title, description, attribution text, image
 * and two guidelines) plus the data, interactor and position variables. Subclasses fill these from
 * the inflated layout and read the variables when they bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantItemShortlistNotificationViewBinding extends ViewDataBinding {
  public final TextView attributionText;

  public final AppCompatTextView description;

  public final ImageView image;

  public final Guideline leftGuideLine;

  public final Guideline rightGuideLine;

  public final TextView title;

  /**
   * Protected so subclasses can set these variables and read them when binding; mPosition stays 0
   * until it is set.
   */
  protected AssistantMessageModel mData;

  protected UserActionInteractor mInteractor;

  protected int mPosition;

  /**
   * Keeps the views resolved from the inflated layout; _localFieldCount goes to ViewDataBinding as
   * the number of observables that subclasses may register.
   */
  protected AssistantItemShortlistNotificationViewBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView attributionText, AppCompatTextView description,
      ImageView image, Guideline leftGuideLine, Guideline rightGuideLine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributionText = attributionText;
    this.description = description;
    this.image = image;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.title = title;
  }
}
