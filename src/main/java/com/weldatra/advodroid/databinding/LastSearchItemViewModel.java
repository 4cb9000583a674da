/*
 * Binding type for the item_assistant_last_search layout. It exposes the layout's button as a
 * public field and declares no variables. Each inflate and bind overload resolves to that layout
 * id, and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class LastSearchItemViewModel extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view that the concrete binding resolves.
   */
  @NonNull
  public final android.widget.Button lastSearchButton;

  protected LastSearchItemViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button lastSearchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSearchButton = lastSearchButton;
  }

  @NonNull
  public static LastSearchItemViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LastSearchItemViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates under root. With attachToRoot false, the view takes layout params from root but is
    // not added to it.
    return DataBindingUtil.<LastSearchItemViewModel>inflate(inflater, R.layout.item_assistant_last_search, root, attachToRoot, component);
  }

  @NonNull
  public static LastSearchItemViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LastSearchItemViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller has to add the view itself.
    return DataBindingUtil.<LastSearchItemViewModel>inflate(inflater, R.layout.item_assistant_last_search, null, false, component);
  }

  public static LastSearchItemViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LastSearchItemViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base class's result, which holds only for a view inflated from
    // item_assistant_last_search.
    return (LastSearchItemViewModel)bind(component, view, R.layout.item_assistant_last_search);
  }
}
