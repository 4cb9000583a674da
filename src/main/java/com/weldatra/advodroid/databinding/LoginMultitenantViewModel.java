/*
 * Holds the views of the multitenant login layout for a binding subclass: a coordinator body, a
 * multi-state view and a frame container, each set once by the constructor. It declares no
 * bindable variables, so nothing here depends on a data model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class LoginMultitenantViewModel extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final FrameLayout rootContainer;

    protected LoginMultitenantViewModel(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CoordinatorLayout body, SCMultiStateView multiState,
        FrameLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.multiState = multiState;
        this.rootContainer = rootContainer;
    }
}
