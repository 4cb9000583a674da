/*
 * Abstract binding for the item_assistant_landing_empty_options layout that exposes its single
 * TextView as a public final field. The static inflate overloads all pass that layout id to
 * DataBindingUtil, and the shorter forms fill in the default component. Without a parent, the view
 * is inflated detached. The bind overloads wrap a view that was already inflated from that layout,
 * and a subclass constructor supplies the TextView found in it.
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

public abstract class AssistantlandingEmptyViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptylandingOption;

  /**
   * Receives the TextView that a subclass has already located; the superclass keeps the component,
   * the root and the count of observed local fields.
   */
  protected AssistantlandingEmptyViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView emptylandingOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptylandingOption = emptylandingOption;
  }

  @NonNull
  public static AssistantlandingEmptyViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantlandingEmptyViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantlandingEmptyViewModel>inflate(inflater, R.layout.item_assistant_landing_empty_options, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantlandingEmptyViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantlandingEmptyViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // to a container itself.
    return DataBindingUtil.<AssistantlandingEmptyViewModel>inflate(inflater, R.layout.item_assistant_landing_empty_options, null, false, component);
  }

  public static AssistantlandingEmptyViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantlandingEmptyViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from this layout, so that the looked-up binding is of
    // this class.
    return (AssistantlandingEmptyViewModel)bind(component, view, R.layout.item_assistant_landing_empty_options);
  }
}
