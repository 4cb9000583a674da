/*
 * Exposes four views of the assistant_fragment layout as public final fields: a RecyclerView, an
 * AssistantSearchView, an SCMultiStateView and a SwipeRefreshLayout. It declares no bound
 * variables, so callers use it only to reach these views. The static inflate and bind methods go
 * through DataBindingUtil, which chooses the concrete subclass for this layout, and that subclass
 * passes the located views into the protected constructor.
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

public abstract class AssistantFragmentViewModel extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView assistantList;

  @NonNull
  public final com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch;

  @NonNull
  public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;

  protected AssistantFragmentViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.support.v7.widget.RecyclerView assistantList
      , com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch
      , com.weldatra.advodroid.customviews.SCMultiStateView multiState
      , android.support.v4.widget.SwipeRefreshLayout swipeContainer) {
    // The superclass records the root view and how many observable fields the subclass tracks; the
    // view fields are assigned only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantList = assistantList;
    this.assistantSearch = assistantSearch;
    this.multiState = multiState;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static AssistantFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // This overload does the actual inflation; the other inflate overloads forward to it or to the
    // two-argument form with the default component.
    return DataBindingUtil.<AssistantFragmentViewModel>inflate(inflater, R.layout.assistant_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssistantFragmentViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantFragmentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AssistantFragmentViewModel>inflate(inflater, R.layout.assistant_fragment, null, false, component);
  }

  public static AssistantFragmentViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistantFragmentViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Use this for a view that was already inflated; the cast assumes the view came from
    // assistant_fragment.
    return (AssistantFragmentViewModel)bind(component, view, R.layout.assistant_fragment);
  }
}
