/*
 * Wraps the header_card layout in a binding type that exposes no views and no variables. Each
 * inflate and bind overload resolves to that one layout id. The overloads that take no component
 * pass DataBindingUtil's default component.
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

public abstract class HeaderCardBinding extends ViewDataBinding {
  protected HeaderCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates header_card under root. When attachToRoot is false, the view still receives layout
    // params from root but is not added to it.
    return DataBindingUtil.<HeaderCardBinding>inflate(inflater, R.layout.header_card, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the view gets no layout params from a container and is returned
    // detached.
    return DataBindingUtil.<HeaderCardBinding>inflate(inflater, R.layout.header_card, null, false, component);
  }

  public static HeaderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from header_card. The cast holds only when the view
    // came from that layout. The component may be null.
    return (HeaderCardBinding)bind(component, view, R.layout.header_card);
  }
}
