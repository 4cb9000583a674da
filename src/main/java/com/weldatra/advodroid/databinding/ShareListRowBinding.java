/*
 * Abstract base for one share dialog row. It exposes the row's ImageView and TextView and holds
 * the row's ShareDataModel and ActionCallback, which subclasses set through the two abstract
 * setters. The @Bindable fields let the data binding library raise change events for data and
 * callback.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public abstract class ShareListRowBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @Bindable
    protected ShareDataModel mData;
    @Bindable
    protected ActionCallback mCallback;
    protected ShareListRowBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    //Methods
    public abstract void setData(@Nullable ShareDataModel data);
    public abstract void setCallback(@Nullable ActionCallback callback);
}
