/*
 * Observable model for a login notification step, filled by LoginNotificationModelInitializer and
 * read by data binding. The setters for title, description, help text, error text and button
 * enable notify their binding properties so views refresh. Some fields are public and written
 * directly, such as the buttons, input flags and input text, and those changes are not notified.
 * The static helpers style views from AssetManager colors and backgrounds.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

public class LoginNotificationDataModel extends BaseObservable {
    public String mTitle;
    public String mDescription;
    public String mButton1Text;
    public String mButton2Text;
    public String mStage;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public String mInputText;
    public String mHelpText;
    public String mErrorText;
    public boolean mIsInputPassword;
    public boolean mIsInputHidden;
    /**
     * This is the flow input picked by the initializer, the second input on the set_new_password
     * stage or the only input otherwise. It is null when the counts do not match.
     */
    public AuthenticationFlowResponse.Input mInput;
    //Enable or disable continue button.
    public boolean mButtonEnable;


    public String getTitle() {
        return mTitle;
    }


    public void setTitle(String title) {
        mTitle = title;
        // Each notifying setter fires its BR id, so bound views update without being rebound.
        notifyPropertyChanged(BR.title);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(BR.description);
    }


    public String getButton1Text() {
        return mButton1Text;
    }

    public String getButton2Text(){
        return mButton2Text;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        this.mHelpText = helpText;
        notifyPropertyChanged(BR.helpText);
    }

    public boolean getButtonEnable() {
        return mButtonEnable;
    }

    public void setButtonEnable(boolean mButtonEnable) {
        this.mButtonEnable = mButtonEnable;
        notifyPropertyChanged(BR.buttonEnable);
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        notifyPropertyChanged(BR.errorText);
    }

    public String getStage() {
        return mStage;
    }

    public String getInputText() {
        return mInputText;
    }

    /**
     * There is no notifyPropertyChanged here, so the text is stored but bound views are not
     * refreshed.
     */
    public void setInputText(String inputText) {
        this.mInputText = inputText;
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    /**
     * Uses the blurred login background if available, otherwise the primary login color.
     */
    public static void initBlurredBackgroundDrawable(View layoutContainer, LoginNotificationDataModel dataModel){
        // The blurred drawable is used when AssetManager returns one; a null result falls back to
        // a solid primary color.
        Drawable backgroundDrawable = AssetManager.getLoginBlurredBackGroundDrawable(layoutContainer.getContext());
        if(backgroundDrawable != null) {
            layoutContainer.setBackground(backgroundDrawable);
        } else {
            layoutContainer.setBackgroundColor(AssetManager.getLoginFlowPrimaryColor(layoutContainer.getContext()));
        }
    }

    /**
     * The model argument is not read; the view simply gets a flat accent color.
     */
    public static void initGradient(View view, LoginNotificationDataModel model) {
        view.setBackgroundColor(AssetManager.getLoginFlowAccentColor(view.getContext()));
    }

    /**
     * The first button is filled with the accent color and uses the primary color for its text.
     */
    public static void initButton1(Button buttonView, LoginNotificationDataModel dataModel) {
        buttonView.setBackgroundColor(AssetManager.getLoginFlowAccentColor(buttonView.getContext()));
        buttonView.setTextColor(AssetManager.getLoginFlowPrimaryColor(buttonView.getContext()));
    }

    /**
     * The second button only gets accent-colored text, so it stays visually lighter than the
     * first.
     */
    public static void initButton2(Button buttonView, LoginNotificationDataModel dataModel) {
        buttonView.setTextColor(AssetManager.getLoginFlowAccentColor(buttonView.getContext()));
    }
}
