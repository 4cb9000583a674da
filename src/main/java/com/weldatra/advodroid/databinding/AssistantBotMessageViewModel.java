/*
 * Base binding for the item_assistant_bot_message layout, exposing the nested avatar binding, the
 * message TextView and the bound AssistantMessageModel. The static inflate and bind factories all
 * resolve to DataBindingUtil with that layout id, using the default component when none is given.
 * The concrete subclass supplies setData and the view updates.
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

public abstract class AssistantBotMessageViewModel extends ViewDataBinding {
  /**
   * Binding of the included avatar layout, contained by this binding.
   */
  @NonNull
  public final com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar;

  @NonNull
  public final android.widget.TextView assistantText;

  /**
   * Last model passed to setData; null until it is set, and getData returns it as stored.
   */
  @Nullable
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  protected AssistantBotMessageViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar
      , android.widget.TextView assistantText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantAvatar = assistantAvatar;
    // Makes this binding the avatar binding's container, so the child's rebind requests go through
    // this one.
    setContainedBinding(this.assistantAvatar);
    this.assistantText = assistantText;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data);

  @Nullable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel getData() {
    return mData;
  }

  @NonNull
  public static AssistantBotMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantBotMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantBotMessageViewModel>inflate(inflater, R.layout.item_assistant_bot_message, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantBotMessageViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantBotMessageViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // group itself.
    return DataBindingUtil.<AssistantBotMessageViewModel>inflate(inflater, R.layout.item_assistant_bot_message, null, false, component);
  }

  public static AssistantBotMessageViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantBotMessageViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base bind call returns a plain ViewDataBinding for the layout id, so it is cast to this
    // type.
    return (AssistantBotMessageViewModel)bind(component, view, R.layout.item_assistant_bot_message);
  }
}
