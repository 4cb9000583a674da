/*
 * Base binding for the item_assistant_bot_progress layout, exposing the nested avatar binding, a
 * ProgressBar and the bound AssistantMessageModel. Every inflate and bind factory ends in
 * DataBindingUtil with that layout id, falling back to the default component when none is passed.
 * The subclass supplies setData and the view updates.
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

public abstract class AssistantBotProgressViewModel extends ViewDataBinding {
  @NonNull
  public final com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar;

  /**
   * No binding step here changes it; it is only exposed.
   */
  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Model last passed to setData, null before the first call.
   */
  @Nullable
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  protected AssistantBotProgressViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar
      , android.widget.ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantAvatar = assistantAvatar;
    // Registers this binding as the avatar binding's container, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.assistantAvatar);
    this.progress = progress;
  }

  public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data);

  @Nullable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel getData() {
    return mData;
  }

  @NonNull
  public static AssistantBotProgressViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantBotProgressViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantBotProgressViewModel>inflate(inflater, R.layout.item_assistant_bot_progress, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantBotProgressViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantBotProgressViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Null root and no attaching, so the caller adds getRoot() to a parent itself.
    return DataBindingUtil.<AssistantBotProgressViewModel>inflate(inflater, R.layout.item_assistant_bot_progress, null, false, component);
  }

  public static AssistantBotProgressViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantBotProgressViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base bind looks the view up for this layout id and returns a ViewDataBinding, which is
    // cast here.
    return (AssistantBotProgressViewModel)bind(component, view, R.layout.item_assistant_bot_progress);
  }
}
