/*
 * Calls Canvas.saveLayerAlpha through the overload that fits the running SDK level. It returns the
 * save count, which the caller uses to restore the canvas.
 */
package com.weldatra.advodroid.chips.canvas;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {

    private CanvasCompat() {
        /* Cannot be instantiated */
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right,
                                     float bottom, int alpha) {
        // Only levels above 21 use the overload without flags. Level 21 and below pass
        // ALL_SAVE_FLAG.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
