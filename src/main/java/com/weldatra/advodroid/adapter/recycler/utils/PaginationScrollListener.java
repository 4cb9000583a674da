/*
 * Scroll listener that asks subclasses for the next page when the list nears its end. On each
 * scroll event it first calls isScrolling, then reads the layout manager's counts and calls
 * loadMoreItems unless isLoading reports a load in progress.
 */
package com.weldatra.advodroid.adapter.recycler.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;

    private boolean isEnabled = true;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isScrolling();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Request the next page once the list is within 5 items of its end
        if (!isLoading() && isEnabled) {
            // With 10 visible rows starting at position 85 in a 100-item list, 95 reaches 100
            // minus 5, so a load starts; the position check skips the -1 returned when no item is
            // visible.
            if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 5)
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    /**
     * Must return true while a page is loading, otherwise every scroll event near the end requests
     * another page.
     */
    public abstract boolean isLoading();

    public abstract void isScrolling();
}
