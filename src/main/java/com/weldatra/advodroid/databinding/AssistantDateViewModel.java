/*
 * Base binding for the item_assistant_date layout, exposing one TextView and the bound
 * AssistantMessageModel. The static inflate and bind factories all resolve to DataBindingUtil with
 * that layout id, using the default component when none is passed. The subclass supplies setData
 * and the text update.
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

public abstract class AssistantDateViewModel extends ViewDataBinding {
  /**
   * Shows the model's text field once the bindings run.
   */
  @NonNull
  public final android.widget.TextView dateText;

  /**
   * Model last passed to setData; null until then.
   */
  @Nullable
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  protected AssistantDateViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the view directly.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data);

  @Nullable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel getData() {
    return mData;
  }

  @NonNull
  public static AssistantDateViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantDateViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantDateViewModel>inflate(inflater, R.layout.item_assistant_date, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantDateViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantDateViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Null root and no attaching, so the caller must add getRoot() to a parent.
    return DataBindingUtil.<AssistantDateViewModel>inflate(inflater, R.layout.item_assistant_date, null, false, component);
  }

  public static AssistantDateViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantDateViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast to this type.
    return (AssistantDateViewModel)bind(component, view, R.layout.item_assistant_date);
  }
}
