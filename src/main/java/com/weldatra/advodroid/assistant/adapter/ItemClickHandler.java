/*
 * Single-method callback that receives the clicked item; carousel tiles are bound with one as
 * clickHandler.
 */
package com.weldatra.advodroid.assistant.adapter;

public interface ItemClickHandler<T> {
    void onItemClick(T item);
}
