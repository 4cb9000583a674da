/*
 * Holds the text, buttons, input and stage of one multi-tenant login or registration screen for
 * data binding, notifying bound views when a @Bindable value changes. Two static binding adapters
 * style views from it: one themes the email or organisation field and its container according to
 * the stage, and the other fades the sign-in button in or hides it. The button model, input and
 * stage setters send no notification, so changing only those does not refresh bound views.
 */
package com.weldatra.advodroid.login.multitenant.datamodels;

import android.animation.Animator;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class MultitenantLoginRegistrationDataModel extends BaseObservable {

    /**
     * These fields are public as well as exposed through accessors; writing them directly skips
     * change notification.
     */
    public String mTitle;
    public String mDescription;
    public String mButton1Text;
    public String mButton2Text;
    public String mErrorText;

    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public AuthenticationFlowResponse.Input mInput1;
    public String mUserNameText;
    public String mStage;

    public String mTextBlob;
    public boolean mDisplaySigninButton;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getButton1Text() {
        return mButton1Text;
    }

    public void setButton1Text(String mButton1Text) {
        this.mButton1Text = mButton1Text;
        notifyPropertyChanged(BR.button1Text);
    }

    @Bindable
    public String getButton2Text() {
        return mButton2Text;
    }

    public void setButton2Text(String mButton2Text) {
        this.mButton2Text = mButton2Text;
        notifyPropertyChanged(BR.button2Text);
    }

    @Bindable
    public String getUserNameText() {
        return this.mUserNameText;
    }

    public void setUserNameText(String text) {
        this.mUserNameText = text;
        notifyPropertyChanged(BR.userNameText);
    }

    @Bindable
    public String getErrorText() {
        return this.mErrorText;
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

    public void setButton1(ApiButtonModel button1) {
        this.mButton1 = button1;
    }

    public void setButton2(ApiButtonModel button2) {
        this.mButton2 = button2;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public void setInput1(AuthenticationFlowResponse.Input input1) {
        this.mInput1 = input1;
    }

    public String getStage() {
        return mStage;
    }

    /**
     * The value "org_lookup" switches initEmail to organisation styling. It is read only when the
     * adapter runs, and setting it does not trigger a rebind.
     */
    public void setStage(String stage) {
        this.mStage = stage;
    }

    @Bindable
    public boolean getDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public void setDisplaySigninButton(boolean displaySignin) {
        this.mDisplaySigninButton = displaySignin;
        notifyPropertyChanged(BR.displaySigninButton);
    }

    @Bindable
    public void setTextBlob(@NonNull String text) {
        this.mTextBlob = text;
        notifyPropertyChanged(BR.textBlob);
    }

    /**
     * Takes the field, its container and the model. The container gets a tinted transparent
     * background, and the field defaults to an email icon and input type with a Done IME action.
     */
    @BindingAdapter("android:backgroundswitchloginemail")
    public static void initEmail(EditText field, LinearLayout layout, MultitenantLoginRegistrationDataModel dataModel) {
        Drawable bg = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        // mutate() keeps the tint on this drawable instance instead of on the constant state
        // shared with other views that load the same resource.
        UIUtil.tintDrawable(bg.mutate(), ContextCompat.getColor(field.getContext(), R.color.black_20_fade));
        layout.setBackground(bg);

        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        Drawable drawable = ContextCompat.getDrawable(layout.getContext(), R.drawable.login_email_editor);
        field.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // swap for org flow
        if (StringUtils.equals(dataModel.getStage(), "org_lookup")) {
            drawable = ContextCompat.getDrawable(layout.getContext(), R.drawable.login_org_editor);
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(field.getContext(), R.color.black_30_fade));
        // The icon is placed at the start edge at its intrinsic size, and the other three sides
        // are cleared.
        field.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        field.setHintTextColor(ContextCompat.getColor(field.getContext(), R.color.black_30_fade));

    }

    /**
     * When displaySignin is true, the button gets a white right-arrow icon and white text, then
     * fades to full opacity over 500 ms with deceleration; when false, it is hidden and made
     * unclickable at once.
     */
    @BindingAdapter("android:switchloginsignbutton")
    public static void signInVisibility(Button signin, boolean displaySignin) {
        if (displaySignin) {
            Drawable bg = ContextCompat.getDrawable(signin.getContext(), R.drawable.arrow_right);
            UIUtil.tintDrawable(bg.mutate(), Color.WHITE);
            signin.setCompoundDrawablesWithIntrinsicBounds(null, null, bg, null);
            signin.setTextColor(Color.WHITE);

            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Visibility is restored as the fade begins, so a button hidden earlier by the
                    // false branch reappears.
                    signin.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Alpha and clickability are set only on completion; if the animation is
                    // cancelled, the button keeps whatever alpha and clickable state it had.
                    signin.setAlpha(1);
                    signin.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };

            // The fade starts from the current alpha, so a button already at 1 shows no visible
            // change but still receives the listener callbacks.
            signin.animate()
                    .alpha(1)
                    .setDuration(500)
                    .setListener(listener)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            // INVISIBLE keeps the button's layout space, so the surrounding views do not shift
            // when it hides.
            signin.setVisibility(View.INVISIBLE);
            signin.setClickable(false);
        }
    }
}
