/*
 * Holds seven typed view handles and a bindable LoginViewDataModel slot for a layout binding. A
 * subclass passes in the found views through the constructor and implements setData, and getData
 * reads the slot back.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public abstract class LoginViewModel extends ViewDataBinding {
    @NonNull
    public final Button guestLogin;
    @NonNull
    public final ImageView image;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final LinearLayout pillcontainer;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final LinearLayout title;
    @NonNull
    public final TextView titleSecondary;
    @Bindable
    protected LoginViewDataModel mData;

    /**
     * The view fields are final, so each is assigned once here. _localFieldCount sizes the base
     * class's slots for objects the subclass observes.
     */
    protected LoginViewModel(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button guestLogin, ImageView image, SCMultiStateView multiState, LinearLayout pillcontainer,
            FrameLayout rootContainer, LinearLayout title, TextView titleSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestLogin = guestLogin;
        this.image = image;
        this.multiState = multiState;
        this.pillcontainer = pillcontainer;
        this.rootContainer = rootContainer;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }
    public abstract void setData(@Nullable LoginViewDataModel Data);
    /**
     * Returns mData as it is, which is null until a model has been stored.
     */
    @Nullable
    public LoginViewDataModel getData() {
        return mData;
    }
}
