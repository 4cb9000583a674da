/*
 * Declares the typed view handles (the sso button and textblob) and the bindable handler and model
 * fields for the SSO login layout. A subclass passes in the found views through the constructor
 * and implements both setters.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public abstract class LoginSSOBinding extends ViewDataBinding {
    @NonNull
    public final Button sso;
    @NonNull
    public final TextView textblob;
    @Bindable
    protected SSORegistrationFragment mLoginButtonHandler;
    @Bindable
    protected SSORegistrationDataModel mData;

    /**
     * _localFieldCount sizes the base class's slots for observed objects. The two views come from
     * the subclass's view lookup.
     */
    protected LoginSSOBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button sso, TextView textblob) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sso = sso;
        this.textblob = textblob;
    }
    public abstract void setLoginButtonHandler(@Nullable SSORegistrationFragment LoginButtonHandler);
    public abstract void setData(@Nullable SSORegistrationDataModel Data);
}
