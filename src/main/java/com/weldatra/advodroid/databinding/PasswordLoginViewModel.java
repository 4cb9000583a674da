/*
 * Declares the binding for the session_guard_password_fragment layout, exposing nine of its views
 * as final fields and holding two bound variables: a PasswordIdentityModel and a
 * PasswordLoginIdentityFragment used as the login-button handler. Subclasses supply the setters,
 * and the getters here return the protected fields those setters fill. Every static inflate and
 * bind overload goes through DataBindingUtil with the same layout id, and uses the default binding
 * component when none is passed.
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

public abstract class PasswordLoginViewModel extends ViewDataBinding {
  @NonNull
  public final android.support.design.widget.CoordinatorLayout body;

  @NonNull
  public final android.widget.Button emailSignInButton;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.support.constraint.Guideline guideline3;

  @NonNull
  public final android.widget.TextView helpText;

  @NonNull
  public final android.widget.EditText password;

  @NonNull
  public final android.widget.LinearLayout passwordbackground;

  @NonNull
  public final android.widget.LinearLayout passwordblur;

  @NonNull
  public final android.support.design.widget.TextInputLayout passwordlayout;

  /**
   * Stays null until a subclass's setData fills it, so getData can return null.
   */
  @Nullable
  protected com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel mData;

  /**
   * Follows the same pattern as mData, and getLoginButtonHandler reads it back.
   */
  @Nullable
  protected com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment mLoginButtonHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   * The view arguments are stored unchanged, so they must be the views from this layout.
   */
  protected PasswordLoginViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.support.design.widget.CoordinatorLayout body
      , android.widget.Button emailSignInButton
      , android.widget.TextView errorText
      , android.support.constraint.Guideline guideline3
      , android.widget.TextView helpText
      , android.widget.EditText password
      , android.widget.LinearLayout passwordbackground
      , android.widget.LinearLayout passwordblur
      , android.support.design.widget.TextInputLayout passwordlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.emailSignInButton = emailSignInButton;
    this.errorText = errorText;
    this.guideline3 = guideline3;
    this.helpText = helpText;
    this.password = password;
    this.passwordbackground = passwordbackground;
    this.passwordblur = passwordblur;
    this.passwordlayout = passwordlayout;
  }

  /**
   * This is abstract, so the concrete binding decides how the value is stored and when rebinding
   * happens.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel data);

  @Nullable
  public com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel getData() {
    return mData;
  }

  public abstract void setLoginButtonHandler(@Nullable com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment loginButtonHandler);

  @Nullable
  public com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment getLoginButtonHandler() {
    return mLoginButtonHandler;
  }

  /**
   * When root is non-null and attachToRoot is false, the inflater uses root only for the layout
   * parameters of the inflated root view.
   */
  @NonNull
  public static PasswordLoginViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordLoginViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PasswordLoginViewModel>inflate(inflater, R.layout.session_guard_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordLoginViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view itself.
   */
  @NonNull
  public static PasswordLoginViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PasswordLoginViewModel>inflate(inflater, R.layout.session_guard_password_fragment, null, false, component);
  }

  public static PasswordLoginViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id. The view passed should be the
   * root inflated from session_guard_password_fragment.
   */
  public static PasswordLoginViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PasswordLoginViewModel)bind(component, view, R.layout.session_guard_password_fragment);
  }
}
