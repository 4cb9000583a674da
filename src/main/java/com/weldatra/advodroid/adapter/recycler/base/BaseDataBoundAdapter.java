/*
 * Binds adapter items into data-binding rows and sends a binding's own pending changes through
 * notifyItemChanged with a private marker payload. Created holders register one shared rebind
 * callback, and that callback depends on the RecyclerView stored on attach and cleared on detach.
 * A bind whose payloads are all markers only executes pending bindings; an empty payload list or
 * any other payload calls the subclass's bindItem first.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data-binding layouts: the view type of a position is its layout id.
 * A row whose bound data changes is rebound through the RecyclerView, so its animations run.
 */
public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    /**
     * Matched by reference only, so it cannot collide with payloads sent by other code.
     */
    private static final Object DB_PAYLOAD = new Object();

    /**
     * While null, onPreBind returns true and bindings update without going through the
     * RecyclerView.
     */
    @Nullable
    private RecyclerView mRecyclerView;

    /**
     * False means "don't bind now", so the change arrives later as a bind with the marker payload.
     * True is kept during layout computation, when notifications are forbidden, and for rows
     * without an adapter position.
     */
    private final OnRebindCallback mOnRebindCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            if (mRecyclerView == null || mRecyclerView.isComputingLayout()) {
                return true;
            }
            int childAdapterPosition = mRecyclerView.getChildAdapterPosition(binding.getRoot());
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                return true;
            }
            notifyItemChanged(childAdapterPosition, DB_PAYLOAD);
            return false;
        }
    };

    @Override
    @CallSuper
    public DataBoundViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBoundViewHolder<T> vh = DataBoundViewHolder.create(parent, viewType);
        // Registered once per created holder; recycled holders keep it.
        vh.binding.addOnRebindCallback(mOnRebindCallback);
        return vh;
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position, List<Object> payloads) {
        // a row rebound only for its own data binding changes doesn't need its item set again
        if (payloads.isEmpty() || hasNonDataBindingInvalidate(payloads)) {
            bindItem(holder, position, payloads);
        }
        // Flushes pending bindings synchronously whichever branch ran.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    protected abstract void bindItem(DataBoundViewHolder<T> holder, int position, List<Object> payloads);

    /**
     * True as soon as one payload is not the marker; an empty list gives false.
     */
    private boolean hasNonDataBindingInvalidate(List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload != DB_PAYLOAD) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @LayoutRes
    public abstract int getItemLayoutId(int position);
}
