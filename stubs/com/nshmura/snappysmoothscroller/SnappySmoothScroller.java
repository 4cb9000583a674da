// Stand-in for com.nshmura.snappysmoothscroller.SnappySmoothScroller (snappy-smooth-scroller, JitPack only): a
// LinearSmoothScroller (the original's default "visible" snap) that scrolls to the target position, with the scroll
// direction from the ScrollVectorDetector and a decelerating snap.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

public class SnappySmoothScroller extends LinearSmoothScroller {
    private final ScrollVectorDetector mScrollVectorDetector;

    private SnappySmoothScroller(Context context, ScrollVectorDetector scrollVectorDetector) {
        super(context);
        mScrollVectorDetector = scrollVectorDetector;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return mScrollVectorDetector != null ? mScrollVectorDetector.computeScrollVectorForPosition(targetPosition)
                : super.computeScrollVectorForPosition(targetPosition);
    }

    /**
     * Holds only position and detector; the library's Builder also sets snap type, snap padding,
     * durations and interpolator, which here stay at LinearSmoothScroller's behaviour.
     */
    public static class Builder {
        private int mPosition;
        private ScrollVectorDetector mScrollVectorDetector;

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public Builder setScrollVectorDetector(ScrollVectorDetector scrollVectorDetector) {
            mScrollVectorDetector = scrollVectorDetector;
            return this;
        }

        public SnappySmoothScroller build(Context context) {
            SnappySmoothScroller scroller = new SnappySmoothScroller(context, mScrollVectorDetector);
            scroller.setTargetPosition(mPosition);
            return scroller;
        }
    }
}
