/*
 * Called after the base bind, with each holder and its item, so callers can attach extra
 * behaviour.
 */
package com.weldatra.advodroid.assistant.adapter;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

public interface OnBindObserver<T> {
    void onBindItem(DataBoundViewHolder holder, T itemModel);
}
