/*
 * Wraps an inflated data binding so the adapter can reach the row's generated binding through the
 * holder.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public DataBoundViewHolder(T binding, int layoutDataBindingItemId) {
        // The binding's root view becomes the holder's item view.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself; the
     * parent supplies the context and layout params.
     */
    public static <T extends ViewDataBinding> DataBoundViewHolder<T> create(ViewGroup parent, int layoutResId) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        return new DataBoundViewHolder<T>(binding, layoutResId);
    }
}
