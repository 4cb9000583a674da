/*
 * Binding for the toolbar layout, exposing its single Toolbar view and no variables. The inflate
 * overloads create the view tree together with the binding. The bind overloads wrap a view tree
 * already inflated from that layout. Each overload without a component uses DataBindingUtil's
 * default.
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

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;

  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Held in a final field, so callers reach the toolbar through the binding without a view
    // lookup.
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The null parent and false give a detached view tree, which the caller must add to a
    // hierarchy itself.
    return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base class uses the layout id to choose which binding to build, so view must come from
    // the toolbar layout.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
