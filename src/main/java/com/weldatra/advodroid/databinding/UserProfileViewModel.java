/*
 * Base binding for the user profile screen layout, exposing its LinearLayout, its
 * SwipeRefreshLayout and the RecyclerView named userdata as public final fields that the
 * constructor assigns once.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class UserProfileViewModel extends ViewDataBinding {

    public final LinearLayout root;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView userdata;

    protected UserProfileViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout root
        , SwipeRefreshLayout swipeContainer
        , RecyclerView userdata
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.swipeContainer = swipeContainer;
        this.userdata = userdata;
    }
}
