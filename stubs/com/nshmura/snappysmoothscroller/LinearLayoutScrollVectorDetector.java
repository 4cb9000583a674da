// Stand-in for com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector (snappy-smooth-scroller, JitPack
// only): the direction to a position, from the LinearLayoutManager.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;

public class LinearLayoutScrollVectorDetector implements ScrollVectorDetector {
    private final LinearLayoutManager mLayoutManager;

    public LinearLayoutScrollVectorDetector(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return mLayoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
