/*
 * Holds the view references and the two variables for a login registration layout's binding, and
 * leaves the variable setters to a concrete subclass. The constructor receives each view already
 * located and forwards the observable slot count to ViewDataBinding. The views are public and
 * final, so callers reach them directly, while the data model and the button handler live in
 * protected fields that a subclass's setters fill and that getData reads back.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

public abstract class LoginRegistrationBinding extends ViewDataBinding {
    public final EditText email;
    public final Button emailSignInButton;
    public final LinearLayout emailbackground;
    public final LinearLayout emailblur;
    public final TextInputLayout emaillayout;
    public final TextView errorText;
    public final Button forgotPassword;
    public final RelativeLayout layoutContainer;
    public final Button newuser;
    public final EditText password;
    public final TextView passwordRules;
    public final LinearLayout passwordbackground;
    public final LinearLayout passwordblur;
    public final TextInputLayout passwordlayout;
    public final TextView textblob;
    /**
     * Only a subclass's setData stores a model here, so getData returns null until one has been
     * set.
     */
    protected LoginRegistrationDataModel mData;
    protected LoginRegistrationFragment mLoginButtonHandler;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots a
     * subclass may register.
     */
    protected LoginRegistrationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText email, Button emailSignInButton, LinearLayout emailbackground
        , LinearLayout emailblur, TextInputLayout emaillayout, TextView errorText, Button forgotPassword
        , RelativeLayout layoutContainer, Button newuser, EditText password
        , TextView passwordRules, LinearLayout passwordbackground, LinearLayout passwordblur
        , TextInputLayout passwordlayout, TextView textblob
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.emailbackground = emailbackground;
        this.emailblur = emailblur;
        this.emaillayout = emaillayout;
        this.errorText = errorText;
        this.forgotPassword = forgotPassword;
        this.layoutContainer = layoutContainer;
        this.newuser = newuser;
        this.password = password;
        this.passwordRules = passwordRules;
        this.passwordbackground = passwordbackground;
        this.passwordblur = passwordblur;
        this.passwordlayout = passwordlayout;
        this.textblob = textblob;
    }

    public abstract void setLoginButtonHandler(LoginRegistrationFragment LoginButtonHandler);

    public abstract void setData(LoginRegistrationDataModel Data);

    public LoginRegistrationDataModel getData() {
        return mData;
    }
}
