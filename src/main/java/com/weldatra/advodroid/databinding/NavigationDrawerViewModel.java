/*
 * Declares the binding type for the navigation_drawer_content_view layout, with a MainActivity
 * click handler and a NavigationDrawerDataModel as its two bound variables. Callers get an
 * instance through the static inflate or bind methods, which hand off to DataBindingUtil. They
 * then pass it the handler and the data through the abstract setters that a concrete subclass
 * supplies, and the getters return the values last stored in the protected fields.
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

public abstract class NavigationDrawerViewModel extends ViewDataBinding {
  /**
   * Holds the last handler passed to setClickHandler; it stays null until one is set, and
   * getClickHandler returns it unchanged.
   */
  @Nullable
  protected com.weldatra.advodroid.activity.MainActivity mClickHandler;

  @Nullable
  protected com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel mData;

  /**
   * Passes the binding component, the root view and the number of observed local fields straight
   * to ViewDataBinding.
   */
  protected NavigationDrawerViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable com.weldatra.advodroid.activity.MainActivity clickHandler);

  @Nullable
  public com.weldatra.advodroid.activity.MainActivity getClickHandler() {
    return mClickHandler;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel data);

  @Nullable
  public com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static NavigationDrawerViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationDrawerViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NavigationDrawerViewModel>inflate(inflater, R.layout.navigation_drawer_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a view hierarchy.
   */
  @NonNull
  public static NavigationDrawerViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NavigationDrawerViewModel>inflate(inflater, R.layout.navigation_drawer_content_view, null, false, component);
  }

  public static NavigationDrawerViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a navigation_drawer_content_view layout, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static NavigationDrawerViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NavigationDrawerViewModel)bind(component, view, R.layout.navigation_drawer_content_view);
  }
}
