/*
 * Abstract binding for session_guard_fragment that exposes the fingerprint FrameLayout, two
 * ImageViews and the help TextView. It holds a FingerprintIdentityModel as its data variable.
 * Subclasses implement setData to store and observe the model and schedule a rebind. getData
 * returns the stored value, which may be null. The static inflate and bind overloads pass this
 * layout id to DataBindingUtil, and the shorter forms use the default component.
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

public abstract class FingerPrintViewModel extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fingerprintContainer;

  @NonNull
  public final android.widget.ImageView fingerprintImage;

  @NonNull
  public final android.widget.ImageView fingerprintWhiteImage;

  @NonNull
  public final android.widget.TextView helpText;

  /**
   * Source of the help text; with null, the binding pass applies a null text.
   */
  @Nullable
  protected com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel mData;

  protected FingerPrintViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fingerprintContainer
      , android.widget.ImageView fingerprintImage
      , android.widget.ImageView fingerprintWhiteImage
      , android.widget.TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintWhiteImage = fingerprintWhiteImage;
    this.helpText = helpText;
  }

  /**
   * Implementations register for the model's property changes, so an updated help text reaches the
   * view.
   */
  public abstract void setData(@Nullable com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel data);

  @Nullable
  public com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel getData() {
    return mData;
  }

  @NonNull
  public static FingerPrintViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FingerPrintViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FingerPrintViewModel>inflate(inflater, R.layout.session_guard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FingerPrintViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FingerPrintViewModel inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return DataBindingUtil.<FingerPrintViewModel>inflate(inflater, R.layout.session_guard_fragment, null, false, component);
  }

  public static FingerPrintViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FingerPrintViewModel bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view comes from session_guard_fragment.
    return (FingerPrintViewModel)bind(component, view, R.layout.session_guard_fragment);
  }
}
