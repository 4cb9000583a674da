/*
 * Observable state for the password screen: help text, whether the button shows, the entered
 * password and an error message, each pushed to bound views through its setter. A binding adapter
 * styles the button with program colours.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.UIUtil;

public class PasswordIdentityModel extends BaseObservable {
    @Bindable
    protected String mHelpText;

    /**
     * The bindable fields are public, but only the setters notify, so writing a field directly
     * leaves bound views stale.
     */
    @Bindable
    public boolean mDisplayButton;

    @Bindable
    public String mPasswordText;

    @Bindable
    public String mErrorText;


    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String mHelpText) {
        this.mHelpText = mHelpText;
        notifyPropertyChanged(BR.helpText);
    }

    public boolean getDisplayButton()
    {
        return mDisplayButton;
    }

    public void setDisplayButton(boolean DisplayButton)
    {
        this.mDisplayButton = DisplayButton;
        // BR.displayButton is the id data binding derives from getDisplayButton, so the getter
        // name and this id must stay matched.
        notifyPropertyChanged(BR.displayButton);
    }

    public String getPasswordText() {
        return mPasswordText;
    }

    public void setPasswordText(String password) {
        this.mPasswordText = password;
        notifyPropertyChanged(BR.passwordText);
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        notifyPropertyChanged(BR.errorText);
    }

    /**
     * Only styles the button, with a white right arrow, white text and the accent background. The
     * model value is never read, so the result is the same for any bound model, and visibility is
     * not changed here.
     */
    @BindingAdapter({"buttonVisibility"})
    public static void visibility(Button button, PasswordIdentityModel model)
    {
        Drawable buttonArrow = ContextCompat.getDrawable(button.getContext(),R.drawable.arrow_right);
        // mutate keeps the white tint off other uses of the arrow resource.
        UIUtil.tintDrawable(buttonArrow.mutate(),Color.WHITE);
        button.setCompoundDrawablesWithIntrinsicBounds(null,null,buttonArrow,null);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(AssetManager.getProgramAccentColor(button.getContext()));

    }
}
