/*
 * Abstract binding base for the identity confirmation screen. It holds typed, final references to
 * the toolbar, the header and avatar images, the camera icon, the first- and last-name inputs with
 * their TextInputLayouts, two text views and the next button, all set once by the constructor. The
 * ConfirmIdentityDataModel is kept in mData, and setData is left to the subclass, which decides
 * how the model reaches these views.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;

public abstract class ConfirmIdentityViewModel extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView cameraIcon;
  @NonNull
  public final TextInputEditTextNoAutofill firstName;
  @NonNull
  public final ImageView headerImage;
  @NonNull
  public final TextInputLayout inputLayoutFirstName;
  @NonNull
  public final TextInputLayout inputLayoutLastName;
  @NonNull
  public final TextInputEditTextNoAutofill lastName;
  @NonNull
  public final Button next;
  @NonNull
  public final TextView textDescription;
  @NonNull
  public final TextView textWhatsYourName;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView userAvatar;
  /**
   * Protected so the subclass's setData can store the model; it is null until set.
   */
  protected ConfirmIdentityDataModel mData;

  protected ConfirmIdentityViewModel(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView cameraIcon, TextInputEditTextNoAutofill firstName, ImageView headerImage
      , TextInputLayout inputLayoutFirstName, TextInputLayout inputLayoutLastName, TextInputEditTextNoAutofill lastName
      , Button next, TextView textDescription, TextView textWhatsYourName, Toolbar toolbar
      , ImageView userAvatar) {
    // localFieldCount goes straight to the base class and gives the number of observable slots the
    // subclass will use.
    super(bindingComponent, root, localFieldCount);
    this.cameraIcon = cameraIcon;
    this.firstName = firstName;
    this.headerImage = headerImage;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.lastName = lastName;
    this.next = next;
    this.textDescription = textDescription;
    this.textWhatsYourName = textWhatsYourName;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
  }
  public abstract void setData(@Nullable ConfirmIdentityDataModel data);

}
