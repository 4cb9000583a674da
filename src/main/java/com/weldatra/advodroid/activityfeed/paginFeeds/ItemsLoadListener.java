/*
 * Callback for feed loading results: an error message or the loaded items.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

public interface ItemsLoadListener<T> {
    void onLoadError(String message);

    void onItemsLoaded(T items);
}
