/*
 * Adds a margin, as RecyclerView item offsets, above the first childCount adapter items (mode 0)
 * or below the last childCount items (mode 1). Every other item keeps zero offsets.
 */
package com.weldatra.advodroid.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FirstLastItemDecorator extends RecyclerView.ItemDecoration {
    private final int margin;
    private final int childCount;
    // 0: top margin on the first childCount items, 1: bottom margin on the last childCount items
    private final int mode;

    public FirstLastItemDecorator(int margin, int childCount, int mode) {
        this.margin = margin;
        this.childCount = childCount;
        this.mode = mode;
    }

    @Override public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps the offsets the
        // superclass set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int top = 0;
        int bottom = 0;
        int newPosition;
        if (mode == 0) {
            top = margin;
            newPosition = position;
        } else if (mode == 1) {
            bottom = margin;
            // Counts back from the end: with 10 items, position 8 gives newPosition 1, so a
            // childCount of 2 gives it the margin.
            newPosition = state.getItemCount() - position - 1;
        } else {
            throw new IllegalArgumentException("Mode is not supported - " + mode);
        }

        if (newPosition < childCount) {
            outRect.set(0, top, 0, bottom);
        }
    }
}
