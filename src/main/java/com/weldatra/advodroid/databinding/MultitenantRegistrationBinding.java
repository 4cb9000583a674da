/*
 * Binding type for login_multitenant_input_collector_view. It exposes the email field, the error
 * text and a spacer view, and declares two variables. The first is a
 * MultitenantLoginRegistrationDataModel in mData, which supplies the texts and receives the typed
 * email back. The second is a MultitenantLoginRegistrationFragment in mLoginButtonHandler, which
 * receives button clicks and editor actions. The setters are left to the concrete binding. The
 * getters and the inflate and bind overloads, all tied to that one layout id, live here.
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

public abstract class MultitenantRegistrationBinding extends ViewDataBinding {
  /**
   * The email input. The concrete binding writes the model's user name into it and copies the
   * user's edits back.
   */
  @NonNull
  public final android.widget.EditText email;

  /**
   * Shows the model's error text and is hidden when that text is blank.
   */
  @NonNull
  public final android.widget.TextView errorText;

  /**
   * Located by id only; no expression reads or writes it.
   */
  @NonNull
  public final android.view.View topspace;

  /**
   * The model for this screen. When it is null, the texts stay empty, and both buttons and the
   * two-way email binding do nothing.
   */
  @Nullable
  protected com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel mData;

  /**
   * Stored but not observed, so changes inside the fragment do not trigger a rebind.
   */
  @Nullable
  protected com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment mLoginButtonHandler;

  protected MultitenantRegistrationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText email
      , android.widget.TextView errorText
      , android.view.View topspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.errorText = errorText;
    this.topspace = topspace;
  }

  /**
   * The concrete setter registers the model for property change notifications before storing it.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data);

  @Nullable
  public com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel getData() {
    return mData;
  }

  /**
   * The concrete setter only stores the handler and marks its flag; it does not observe it.
   */
  public abstract void setLoginButtonHandler(@Nullable com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler);

  @Nullable
  public com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment getLoginButtonHandler() {
    return mLoginButtonHandler;
  }

  @NonNull
  public static MultitenantRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultitenantRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the view takes layout params from root but is not added to it.
    return DataBindingUtil.<MultitenantRegistrationBinding>inflate(inflater, R.layout.login_multitenant_input_collector_view, root, attachToRoot, component);
  }

  @NonNull
  public static MultitenantRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultitenantRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflated without a parent and without layout params.
    return DataBindingUtil.<MultitenantRegistrationBinding>inflate(inflater, R.layout.login_multitenant_input_collector_view, null, false, component);
  }

  public static MultitenantRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MultitenantRegistrationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the base result, which holds only for a view from this layout.
    return (MultitenantRegistrationBinding)bind(component, view, R.layout.login_multitenant_input_collector_view);
  }
}
