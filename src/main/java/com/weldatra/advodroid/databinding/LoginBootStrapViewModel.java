/*
 * Declares the view fields and the single bindable model of the bootstrap login screen. A concrete
 * subclass supplies the views found in the inflated layout and implements setData. The constructor
 * stores each view once in a final field.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;

public abstract class LoginBootStrapViewModel extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @Bindable
    protected LoginBootstrapDataModel mData;

    protected LoginBootStrapViewModel(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CoordinatorLayout body, ConstraintLayout constraint, ProgressBar progressBar3,
        TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The local field count tells the base binding how many observable objects can be
        // registered for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.constraint = constraint;
        this.progressBar3 = progressBar3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    public abstract void setData(@Nullable LoginBootstrapDataModel data);
}
