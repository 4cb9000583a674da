/*
 * Binding type for loading_spinner_card. It exposes the card's ProgressBar as loadingSpinner and
 * declares no variables. The inflate and bind overloads all resolve to that layout id, and the
 * ones without a component use DataBindingUtil's default.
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

public abstract class LoadingSpinnerCardBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, from the view that the concrete binding finds by id.
   */
  @NonNull
  public final android.widget.ProgressBar loadingSpinner;

  protected LoadingSpinnerCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public static LoadingSpinnerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingSpinnerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the card gets layout params from root but stays outside it.
    return DataBindingUtil.<LoadingSpinnerCardBinding>inflate(inflater, R.layout.loading_spinner_card, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingSpinnerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingSpinnerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so no layout params are applied and the view is returned detached.
    return DataBindingUtil.<LoadingSpinnerCardBinding>inflate(inflater, R.layout.loading_spinner_card, null, false, component);
  }

  public static LoadingSpinnerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingSpinnerCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to be inflated from loading_spinner_card for the cast to hold.
    return (LoadingSpinnerCardBinding)bind(component, view, R.layout.loading_spinner_card);
  }
}
