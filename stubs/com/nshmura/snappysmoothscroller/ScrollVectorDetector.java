// Stand-in for com.nshmura.snappysmoothscroller.ScrollVectorDetector (snappy-smooth-scroller, JitPack only).
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

public interface ScrollVectorDetector {
    PointF computeScrollVectorForPosition(int targetPosition);
}
