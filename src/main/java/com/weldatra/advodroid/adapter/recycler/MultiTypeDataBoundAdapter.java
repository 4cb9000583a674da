/*
 * Keeps a list of items, binds each one to its row's binding as the `data` variable, and reports
 * each change to the list through the matching RecyclerView notify call so rows animate or
 * refresh. Layout selection is left to subclasses through the base adapter.
 */
package com.weldatra.advodroid.adapter.recycler;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeDataBoundAdapter<T> extends BaseDataBoundAdapter {
    protected List<T> mItems = new ArrayList<>();

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // Each item layout must declare a binding variable registered as `data`, or the item is
        // not bound.
        holder.binding .setVariable(BR.data, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(List<T> items) {
        int intialSize  = mItems.size();
        mItems.addAll(items);
        // The inserted count is the size growth, e.g. 3 items plus 4 new gives a range starting at
        // 3 with length 4.
        notifyItemRangeInserted(intialSize,mItems.size() - intialSize);
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T item) {
        mItems.remove(item);
        // Removing by value does not know the old index, so the whole list is refreshed; if the
        // item is absent nothing changes but the refresh still happens.
        notifyDataSetChanged();
    }

    public void swapItems(List<T> newItems) {
        mItems.clear();
        mItems.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Unlike swapItems, this sends no notification, so the caller must notify the adapter before
     * the list is drawn again.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public boolean isEmpty(){
        return getItemCount() == 0;
    }
}
