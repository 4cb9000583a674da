/*
 * Abstract binding for base_fragment_container that exposes the rootContainer FrameLayout and the
 * binding of an included toolbar layout. The constructor assigns the toolbar binding and then
 * registers it as contained in this one. The static inflate and bind overloads pass this layout id
 * to DataBindingUtil, and the shorter forms use the default component.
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

public abstract class BaseViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootContainer;

  @NonNull
  public final com.weldatra.advodroid.databinding.ToolbarBinding toolbar;

  protected BaseViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout rootContainer
      , com.weldatra.advodroid.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    // Runs after the field is set, marking the toolbar binding as a child of this one; the
    // implementing class also forwards invalidation and execution to it.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BaseViewModel>inflate(inflater, R.layout.base_fragment_container, root, attachToRoot, component);
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return DataBindingUtil.<BaseViewModel>inflate(inflater, R.layout.base_fragment_container, null, false, component);
  }

  public static BaseViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view comes from base_fragment_container.
    return (BaseViewModel)bind(component, view, R.layout.base_fragment_container);
  }
}
