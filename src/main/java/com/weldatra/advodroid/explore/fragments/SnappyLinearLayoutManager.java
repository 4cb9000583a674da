/*
 * Swaps the default smooth scroll for a snapping scroller so that programmatic scrolls settle on
 * the target item.
 */
package com.weldatra.advodroid.explore.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

class SnappyLinearLayoutManager extends LinearLayoutManager {
    final ExploreFragment exploreFragment;

    SnappyLinearLayoutManager(ExploreFragment exploreFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.exploreFragment = exploreFragment;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroll direction is worked out from this manager's orientation and layout state
        // through the vector detector. The scroller is built with the list's context.
        SnappySmoothScroller smoothScroller = new SnappySmoothScroller.Builder()
                .setPosition(position)
                .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                .build(recyclerView.getContext());

        // Each call starts a fresh scroller, which replaces any scroll already running on this
        // manager.
        startSmoothScroll(smoothScroller);
    }
}
