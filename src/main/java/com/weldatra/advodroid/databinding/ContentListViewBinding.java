/*
 * Holds the content-list layout's RecyclerView, multi-state container and swipe-refresh container
 * as public final fields. The subclass passes them in once. The class declares no model variable,
 * so these views carry no bound data.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ContentListViewBinding extends ViewDataBinding {

    public final RecyclerView contentList;
    public final SCMultiStateView contentListMultistate;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The subclass passes the views in this order along with its local field count.
     */
    protected ContentListViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView contentList, SCMultiStateView contentListMultistate, SwipeRefreshLayout swipeContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.swipeContainer = swipeContainer;
    }
}
