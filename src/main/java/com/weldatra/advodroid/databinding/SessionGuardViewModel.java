/*
 * Binding for the session_guard_activity layout. It exposes typed references to that layout's
 * views and holds one nullable SessionGuardModel as the layout variable. The concrete subclass
 * implements setData to store the model and schedule the view updates, and getData only reads the
 * stored field. The static inflate overloads create the view tree and the binding together. The
 * bind overloads wrap a view tree already inflated from the same layout. Each overload without a
 * DataBindingComponent argument falls back to DataBindingUtil's default component.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;

public abstract class SessionGuardViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.Button anotherAccount;

  @NonNull
  public final android.support.design.widget.CoordinatorLayout body;

  @NonNull
  public final android.support.constraint.ConstraintLayout container;

  @NonNull
  public final android.support.constraint.Guideline guideline;

  @NonNull
  public final android.support.constraint.Guideline guideline2;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.Button loginType;

  @NonNull
  public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;

  @NonNull
  public final android.widget.FrameLayout rootContainer;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleSecondary;

  /**
   * Null until setData runs, and null again after setData(null); getData returns whatever is
   * stored here at the moment.
   */
  @Nullable
  protected com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel mData;

  /**
   * Each view argument is stored once in a final field, so the references never change for the
   * life of the binding. _localFieldCount tells the base class how many observable slots a
   * subclass will register.
   */
  protected SessionGuardViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button anotherAccount
      , android.support.design.widget.CoordinatorLayout body
      , android.support.constraint.ConstraintLayout container
      , android.support.constraint.Guideline guideline
      , android.support.constraint.Guideline guideline2
      , android.widget.ImageView image
      , android.widget.Button loginType
      , com.weldatra.advodroid.customviews.SCMultiStateView multiState
      , android.widget.FrameLayout rootContainer
      , android.widget.TextView title
      , android.widget.TextView titleSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherAccount = anotherAccount;
    this.body = body;
    this.container = container;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.image = image;
    this.loginType = loginType;
    this.multiState = multiState;
    this.rootContainer = rootContainer;
    this.title = title;
    this.titleSecondary = titleSecondary;
  }

  /**
   * Abstract so the concrete binding can register for change notices on the model as it stores it.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data);

  @Nullable
  public com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel getData() {
    return mData;
  }

  @NonNull
  public static SessionGuardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionGuardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SessionGuardViewModel>inflate(inflater, R.layout.session_guard_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SessionGuardViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionGuardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The null parent and false leave the returned view tree detached and without parent layout
    // parameters, so the caller must attach it.
    return DataBindingUtil.<SessionGuardViewModel>inflate(inflater, R.layout.session_guard_activity, null, false, component);
  }

  public static SessionGuardViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SessionGuardViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding class to build, so view must come from
    // session_guard_activity.
    return (SessionGuardViewModel)bind(component, view, R.layout.session_guard_activity);
  }
}
