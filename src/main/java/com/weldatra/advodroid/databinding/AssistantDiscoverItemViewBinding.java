/*
 * Gives typed access to the assistant_discover_item_view layout through two variables: a button
 * model to display and an interactor to notify. Callers get an instance from inflate or bind,
 * which let DataBindingUtil pick the concrete subclass for this layout, and then push values with
 * setData and setInteractor. The getters only read back the protected fields that the subclass's
 * setters write.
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

public abstract class AssistantDiscoverItemViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and may stay null, in which case the button shows null text.
   */
  @Nullable
  protected com.weldatra.advodroid.api.model.ApiButtonModel mData;

  @Nullable
  protected com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;

  protected AssistantDiscoverItemViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating the view at once.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.api.model.ApiButtonModel data);

  @Nullable
  public com.weldatra.advodroid.api.model.ApiButtonModel getData() {
    return mData;
  }

  public abstract void setInteractor(@Nullable com.weldatra.advodroid.assistant.UserActionInteractor interactor);

  @Nullable
  public com.weldatra.advodroid.assistant.UserActionInteractor getInteractor() {
    return mInteractor;
  }

  @NonNull
  public static AssistantDiscoverItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantDiscoverItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantDiscoverItemViewBinding>inflate(inflater, R.layout.assistant_discover_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantDiscoverItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantDiscoverItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<AssistantDiscoverItemViewBinding>inflate(inflater, R.layout.assistant_discover_item_view, null, false, component);
  }

  public static AssistantDiscoverItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantDiscoverItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated; the cast assumes that view came from
    // assistant_discover_item_view.
    return (AssistantDiscoverItemViewBinding)bind(component, view, R.layout.assistant_discover_item_view);
  }
}
