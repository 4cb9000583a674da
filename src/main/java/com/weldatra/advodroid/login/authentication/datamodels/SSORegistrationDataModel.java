/*
 * Carries the content of a single-sign-on registration step: one button model with its label, an
 * HTML text blob and the stage. Two adapters style the step. One renders the blob and colors its
 * text and links with the login flow primary color. The other gives the button primary-colored
 * text on an accent background. Only the label and blob setters notify bound views.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.util.Util;

public class SSORegistrationDataModel extends BaseObservable {

    public String mButton1Text;
    public String mTextBlob;
    public ApiButtonModel mButton1;
    /**
     * Has a setter but no getter here, and no adapter in this class reads it.
     */
    public String mStage;


    public String getButton1Text() {
        return mButton1Text;
    }

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(BR.button1Text);
    }

    public String getTextBlob() {
        return mTextBlob;
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(BR.textBlob);
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    public void setStage(String stage) {
        mStage = stage;
    }

    /**
     * Dereferences the model directly, so the binding must supply a non-null model; the HTML is
     * rendered first and then recolored with the primary color.
     */
    @BindingAdapter({"android:initSSOTextBlob"})
    public static void initSSOTextBlob(TextView textView, SSORegistrationDataModel ssoRegistrationDataModel) {

        Util.renderHtmlTextView(textView, ssoRegistrationDataModel.getTextBlob());
        textView.setTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));
        textView.setLinkTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));

    }

    /**
     * The model parameter is not read; both colors come solely from AssetManager for the button's
     * context.
     */
    @BindingAdapter({"android:initSSOButton"})
    public static void initSSOButton(Button button,SSORegistrationDataModel ssoRegistrationDataModel){
        button.setTextColor(AssetManager.getLoginFlowPrimaryColor(button.getContext()));
        button.setBackgroundColor(AssetManager.getLoginFlowAccentColor(button.getContext()));
    }
}
