/*
 * Gives typed access to the item_assistant_user_message layout: its TextView and one variable, an
 * AssistantMessageModel. Callers get an instance through the static inflate or bind methods and
 * then call setData, and the subclass copies the model's text into the TextView on the next
 * binding pass.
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

public abstract class AssistantUserMessageViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView userText;

  /**
   * Null until setData is called; a null model leaves the TextView with null text.
   */
  @Nullable
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  protected AssistantUserMessageViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView userText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userText = userText;
  }

  /**
   * Implementations also observe the model, so later whole-object change notifications refresh the
   * text.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data);

  @Nullable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel getData() {
    return mData;
  }

  @NonNull
  public static AssistantUserMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantUserMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // This overload does the actual inflation; the other overloads forward here with the default
    // component or with no parent.
    return DataBindingUtil.<AssistantUserMessageViewModel>inflate(inflater, R.layout.item_assistant_user_message, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantUserMessageViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantUserMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must attach the returned root itself.
    return DataBindingUtil.<AssistantUserMessageViewModel>inflate(inflater, R.layout.item_assistant_user_message, null, false, component);
  }

  public static AssistantUserMessageViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantUserMessageViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_assistant_user_message.
    return (AssistantUserMessageViewModel)bind(component, view, R.layout.item_assistant_user_message);
  }
}
