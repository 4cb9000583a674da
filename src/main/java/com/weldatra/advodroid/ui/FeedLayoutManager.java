/*
 * Vertical, non-reversed linear layout manager for the feed list that makes programmatic smooth
 * scrolls snap to the target item and keeps focus in a text field when focus search finds nothing.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

public class FeedLayoutManager extends LinearLayoutManager {

    public FeedLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                int position) {
        // Replaces the default scroller; the vector detector built on this manager tells the
        // scroller which way to move for the target position.
        SnappySmoothScroller smoothScroller =
                new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());
        startSmoothScroll(smoothScroller);
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        // Returning the EditText itself keeps focus, and the keyboard, in place instead of letting
        // the recycler move focus to another item.
        if (focused instanceof EditText) {
            return focused;
        } else {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
    }
}
