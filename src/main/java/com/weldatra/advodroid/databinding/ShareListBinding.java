/*
 * Abstract base that holds the share list layout's RecyclerView and TextView, assigned once in the
 * constructor from the views the subclass finds; it declares no bindable variables.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ShareListBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView shareList;
    @NonNull
    public final android.widget.TextView textShare;

    protected ShareListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView shareList
        , android.widget.TextView textShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
        this.textShare = textShare;
    }
}
