/*
 * Holds the text, button models and input descriptors for one screen of a login or registration
 * step, and styles that screen's views through data-binding adapters. Setters that call
 * notifyPropertyChanged push new values to bound views. Setters that only assign a field (buttons,
 * inputs, stage, password rules) do not refresh bound views by themselves. The static adapters run
 * when the layout binds their attributes. They take every color from the login flow's primary or
 * accent color, adding alpha so that secondary elements appear as fainter shades of the same hue.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.animation.Animator;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

public class LoginRegistrationDataModel extends BaseObservable  {

    public String mTitle;
    public String mDescription;
    public String mButton1Text;
    public String mButton3Text;
    public String mButton2Text;
    public String mUserNameText;
    public String mPasswordText;
    public String mPasswordRulesText;
    public String mErrorText;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public ApiButtonModel mButton3;
    public AuthenticationFlowResponse.Input mInput1;//can be a username/email/errorblog
    public AuthenticationFlowResponse.Input mInput2;//can be a password//errorblog
    /**
     * Stage identifier of the current step, stored and returned as given with no change
     * notification.
     */
    public String mStage;
    /**
     * HTML text rendered by initTextBlob; setTextBlob notifies BR.textBlob so the bound view
     * redraws it.
     */
    public String mTextBlob;
    /**
     * Bound flag for the sign-in button; its setter notifies BR.displaySigninButton so the layout
     * re-evaluates it.
     */
    public boolean mDisplaySigninButton;


    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(BR.description);
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(BR.button1Text);
    }

    public String getButton3Text() {
        return mButton3Text;
    }

    public void setButton3Text(String button3Text) {
        mButton3Text = button3Text;
        notifyPropertyChanged(BR.button3Text);
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        notifyPropertyChanged(BR.button2Text);
    }

    public String getUserNameText() {
        return mUserNameText;
    }

    public void setUserNameText(String userNameText) {
        mUserNameText = userNameText;
        notifyPropertyChanged(BR.userNameText);
    }

    public String getPasswordText() {
        return mPasswordText;
    }

    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        notifyPropertyChanged(BR.passwordText);
    }

    public String getPasswordRulesText() {
        return mPasswordRulesText;
    }

    /**
     * Unlike most setters here it fires no change notification, so a bound view shows a new value
     * only when the binding is re-evaluated for some other reason.
     */
    public void setPasswordRulesText(String passwordRulesText) {
        mPasswordRulesText = passwordRulesText;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(BR.errorText);
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    /**
     * Button models are stored without notification; the views take their labels from the separate
     * button text properties.
     */
    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    public void setButton2(ApiButtonModel button2) {
        mButton2 = button2;
    }

    public ApiButtonModel getButton3() {
        return mButton3;
    }

    public void setButton3(ApiButtonModel button3) {
        mButton3 = button3;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public AuthenticationFlowResponse.Input getInput2() {
        return mInput2;
    }

    public void setInput1(AuthenticationFlowResponse.Input input1) {
        mInput1 = input1;
    }

    public void setInput2(AuthenticationFlowResponse.Input input2) {
        mInput2 = input2;
    }

    public String getStage() {
        return mStage;
    }

    public void setStage(String stage) {
        mStage = stage;
    }

    public String getTextBlob() {
        return mTextBlob;
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(BR.textBlob);
    }

    public boolean getDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        notifyPropertyChanged(BR.displaySigninButton);
    }

    /**
     * The model argument is not read and only triggers the adapter; the text is the primary color
     * at alpha 114 of 255, about 45% opacity.
     */
    @BindingAdapter("android:initForgotPassword")
    public static void initForgotPassword(Button loginButton, LoginRegistrationDataModel loginRegistrationDataModel) {
        loginButton.setTextColor(ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(loginButton.getContext()), 114));

    }

    /**
     * With several attributes, data binding calls this only once all three are set, passing the
     * edit text, the email row and the overlay layout in attribute order.
     */
    @BindingAdapter({"android:initEmail","android:showErrorPassword","android:initEmailFillColor"})
    public static void initEmail(EditText editText, LinearLayout emailLyt, LinearLayout disabledLayout) {

        int primaryColor = AssetManager.getLoginFlowPrimaryColor(editText.getContext());
        Drawable emailLytBgDrawable = ContextCompat.getDrawable(emailLyt.getContext(), R.drawable.transparent_button);
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource; alpha 51 of 255 is 20% opacity.
        UIUtil.tintDrawable(emailLytBgDrawable.mutate(), ColorUtils.setAlphaComponent(primaryColor, 51));
        emailLyt.setBackground(emailLytBgDrawable);

        editText.setTextColor(AssetManager.getLoginFlowPrimaryColor(editText.getContext()));
        Drawable emailDrawable = ContextCompat.getDrawable(emailLyt.getContext(), R.drawable.login_email_editor);
        // The icon and hint share alpha 127, about half opacity, while typed text uses the full
        // primary color, so entered values stand out from placeholders.
        UIUtil.tintDrawable(emailDrawable.mutate(), ColorUtils.setAlphaComponent(primaryColor, 127));
        editText.setCompoundDrawablesWithIntrinsicBounds(emailDrawable, null, null, null);
        editText.setHintTextColor(ColorUtils.setAlphaComponent(primaryColor, 127));
        // The overlay color is derived from the primary color by UtilColor.inverseColor with
        // factor 0.30.
        disabledLayout.setBackgroundColor(UtilColor.inverseColor(primaryColor, 0.30f));
    }


    /**
     * Styles the password row like initEmail and additionally tints the password visibility toggle
     * that belongs to the TextInputLayout.
     */
    @BindingAdapter("android:initPassword")
    public static void initPassword(EditText editText, LinearLayout passwordLyt, TextInputLayout passwordTextInputLyt, LinearLayout disablePasswordLyt) {
        int primaryColor = AssetManager.getLoginFlowPrimaryColor(editText.getContext());

        Drawable passwordLytBgDrawable = ContextCompat.getDrawable(passwordLyt.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(passwordLytBgDrawable.mutate(), ColorUtils.setAlphaComponent(primaryColor, 51));
        passwordLyt.setBackground(passwordLytBgDrawable);

        Drawable passwordDrawable = ContextCompat.getDrawable(passwordLyt.getContext(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(passwordDrawable, ColorUtils.setAlphaComponent(primaryColor, 127));
        editText.setTextColor(AssetManager.getLoginFlowPrimaryColor(editText.getContext()));
        // The relative variant places the lock icon at the start edge, so it moves to the right
        // side in right-to-left layouts.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(passwordDrawable, null, null, null);
        editText.setHintTextColor(ColorUtils.setAlphaComponent(primaryColor, 127));
        // The toggle drawable is mutated, tinted at alpha 76 (about 30%) and set back, so the
        // layout shows the tinted copy.
        Drawable toggleDrawable = passwordTextInputLyt.getPasswordVisibilityToggleDrawable();
        UIUtil.tintDrawable(toggleDrawable.mutate(), ColorUtils.setAlphaComponent(primaryColor, 76));
        passwordTextInputLyt.setPasswordVisibilityToggleDrawable(toggleDrawable);
        disablePasswordLyt.setBackgroundColor(UtilColor.inverseColor(primaryColor, 0.30f));
    }

    /**
     * Switches between two states. When submitButtonVisibility is true, the sign-in button fades
     * in and the guest and forgot-password controls are hidden. When it is false, the reverse
     * happens and the sign-in button stops taking clicks.
     */
    @BindingAdapter({"android:signInVisibility","android:hideSignInButton"})
    public static void signInVisibility(Button signInButton, boolean submitButtonVisibility, Button guestLoginButton, TextView forgotPwd) {

        guestLoginButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(signInButton.getContext()));

        if (submitButtonVisibility) {
            Drawable arrowDrawable = ContextCompat.getDrawable(signInButton.getContext(), R.drawable.arrow_right);
            UIUtil.tintDrawable(arrowDrawable.mutate(), AssetManager.getLoginFlowPrimaryColor(signInButton.getContext()));
            UIUtil.tintDrawable(arrowDrawable.mutate(), Color.WHITE);
            signInButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            signInButton.setTextColor(Color.WHITE);
            signInButton.setBackgroundColor(AssetManager.getLoginFlowAccentColor(signInButton.getContext()));
            // The fade runs 500 ms with deceleration. The button becomes visible when the fade
            // starts but becomes clickable only when it ends, which undoes the false branch's
            // setClickable(false).
            signInButton.animate().alpha(1.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    signInButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    signInButton.setAlpha(1.0f);
                    signInButton.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).setInterpolator(new DecelerateInterpolator());
            // INVISIBLE rather than GONE keeps the hidden controls' space, so surrounding views do
            // not shift when the two states swap.
            guestLoginButton.setVisibility(View.INVISIBLE);
            forgotPwd.setVisibility(View.INVISIBLE);
        } else {
            guestLoginButton.setVisibility(View.VISIBLE);
            forgotPwd.setVisibility(View.VISIBLE);
            // setClickable(false) is needed as well because an invisible button can still hold
            // focus and be triggered from code.
            signInButton.setVisibility(View.INVISIBLE);
            signInButton.setClickable(false);
        }
    }


    /**
     * Passes the model's blob to Util.renderHtmlTextView, then colors body text and links with the
     * same primary color; it reads the model directly, so the model must not be null.
     */
    @BindingAdapter("android:initTextBlob")
    public static void initTextBlob(TextView textView, LoginRegistrationDataModel loginRegistrationDataModel) {
        Util.renderHtmlTextView(textView, loginRegistrationDataModel.getTextBlob());
        textView.setTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));
        textView.setLinkTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));

    }

    /**
     * Only the color is applied here; the error string itself is not read from the model.
     */
    @BindingAdapter("android:initErrorText")
    public static void initErrorText(TextView textView, LoginRegistrationDataModel loginRegistrationDataModel) {
        textView.setTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));
    }

}
