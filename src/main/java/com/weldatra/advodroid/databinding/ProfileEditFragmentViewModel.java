/*
 * Declares the typed binding for a profile edit form. Its final fields hold the avatar and
 * add-photo images, the coordinator layout, nine text inputs and nine TextInputLayout fields, a
 * privacy checkbox and two text views. A profile data model and a FragmentManager sit in protected
 * fields that the subclass fills through the two abstract setters. The constructor only stores the
 * views it is given and, unlike the player binding, registers no contained binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

public abstract class ProfileEditFragmentViewModel extends ViewDataBinding {
  /**
   * Read by the subclass while binding; null until setData runs.
   */
  protected UserEditProfileDataModel mData;

  /**
   * Kept for the subclass; nothing in this class reads it.
   */
  protected FragmentManager mFm;

  public final ImageView addPhoto;

  public final CoordinatorLayout editProfileCoordinator;

  /**
   * All nine inputs share the TextInputEditTextNoAutofill type, including startDate, whose name
   * lacks the input prefix.
   */
  public final TextInputEditTextNoAutofill inputBirthday;

  public final TextInputEditTextNoAutofill inputDisplayName;

  public final TextInputEditTextNoAutofill inputEmail;

  public final TextInputEditTextNoAutofill inputFirstName;

  public final TextInputEditTextNoAutofill inputJobTitle;

  public final TextInputEditTextNoAutofill inputLastName;

  /**
   * Nine TextInputLayout fields, one for each input name, such as inputLayoutBd alongside
   * inputBirthday.
   */
  public final TextInputLayout inputLayoutBd;

  public final TextInputLayout inputLayoutDisplayName;

  public final TextInputLayout inputLayoutEmail;

  public final TextInputLayout inputLayoutFirstName;

  public final TextInputLayout inputLayoutJobTitle;

  public final TextInputLayout inputLayoutLastName;

  public final TextInputLayout inputLayoutPhone;

  public final TextInputLayout inputLayoutStartDate;

  public final TextInputLayout inputLayoutZip;

  public final TextInputEditTextNoAutofill inputPhone;

  public final TextInputEditTextNoAutofill inputZip;

  public final CheckBox privateCheckbox;

  public final TextView privateSecondary;

  public final TextView privateTitle;

  public final TextInputEditTextNoAutofill startDate;

  public final ImageView userAvatar;

  /**
   * Each argument is stored as passed, and the view references stay fixed for the life of the
   * binding; localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ProfileEditFragmentViewModel(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView addPhoto, CoordinatorLayout editProfileCoordinator,
      TextInputEditTextNoAutofill inputBirthday, TextInputEditTextNoAutofill inputDisplayName,
      TextInputEditTextNoAutofill inputEmail, TextInputEditTextNoAutofill inputFirstName,
      TextInputEditTextNoAutofill inputJobTitle, TextInputEditTextNoAutofill inputLastName,
      TextInputLayout inputLayoutBd, TextInputLayout inputLayoutDisplayName,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFirstName,
      TextInputLayout inputLayoutJobTitle, TextInputLayout inputLayoutLastName,
      TextInputLayout inputLayoutPhone, TextInputLayout inputLayoutStartDate,
      TextInputLayout inputLayoutZip, TextInputEditTextNoAutofill inputPhone,
      TextInputEditTextNoAutofill inputZip, CheckBox privateCheckbox, TextView privateSecondary,
      TextView privateTitle, TextInputEditTextNoAutofill startDate, ImageView userAvatar) {
    super(bindingComponent, root, localFieldCount);
    this.addPhoto = addPhoto;
    this.editProfileCoordinator = editProfileCoordinator;
    this.inputBirthday = inputBirthday;
    this.inputDisplayName = inputDisplayName;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputJobTitle = inputJobTitle;
    this.inputLastName = inputLastName;
    this.inputLayoutBd = inputLayoutBd;
    this.inputLayoutDisplayName = inputLayoutDisplayName;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutJobTitle = inputLayoutJobTitle;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutStartDate = inputLayoutStartDate;
    this.inputLayoutZip = inputLayoutZip;
    this.inputPhone = inputPhone;
    this.inputZip = inputZip;
    this.privateCheckbox = privateCheckbox;
    this.privateSecondary = privateSecondary;
    this.privateTitle = privateTitle;
    this.startDate = startDate;
    this.userAvatar = userAvatar;
  }

  /**
   * Implemented by a subclass; this class only declares the signature and stores nothing itself.
   */
  public abstract void setData(UserEditProfileDataModel data);

  /**
   * Same as setData: the subclass is expected to put the value into the protected mFm field.
   */
  public abstract void setFm(FragmentManager fm);
}
