/*
 * Gives typed access to the assistant_last_searches layout: the LinearLayout that holds the
 * searches list, plus two variables, an AssistantMessageModel and a UserActionInteractor. Callers
 * inflate or bind through the static methods and then call setData and setInteractor, and the
 * subclass turns those calls into a rebuild of the whole list. The getters return the protected
 * fields that those setters write, and they return null before anything is set.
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

public abstract class AssistantLastSearchesViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lastSearchesList;

  /**
   * The subclass observes this model, so a whole-object change notification on it rebuilds the
   * list.
   */
  @Nullable
  protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

  @Nullable
  protected com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;

  protected AssistantLastSearchesViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout lastSearchesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSearchesList = lastSearchesList;
  }

  /**
   * Both this and setInteractor only schedule a rebind; the views change on the next
   * executeBindings pass.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data);

  @Nullable
  public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel getData() {
    return mData;
  }

  public abstract void setInteractor(@Nullable com.weldatra.advodroid.assistant.UserActionInteractor interactor);

  @Nullable
  public com.weldatra.advodroid.assistant.UserActionInteractor getInteractor() {
    return mInteractor;
  }

  @NonNull
  public static AssistantLastSearchesViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantLastSearchesViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // This overload does the actual inflation; the three other overloads end here, supplying the
    // default component and, where the caller gives none, no parent.
    return DataBindingUtil.<AssistantLastSearchesViewModel>inflate(inflater, R.layout.assistant_last_searches, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantLastSearchesViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantLastSearchesViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantLastSearchesViewModel>inflate(inflater, R.layout.assistant_last_searches, null, false, component);
  }

  public static AssistantLastSearchesViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantLastSearchesViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from assistant_last_searches.
    return (AssistantLastSearchesViewModel)bind(component, view, R.layout.assistant_last_searches);
  }
}
