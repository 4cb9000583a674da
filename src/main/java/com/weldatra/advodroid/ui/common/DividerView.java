/*
 * Draws one straight line, horizontal or vertical. Its color, stroke width, optional dashing and
 * orientation are read once from XML attributes in the constructor into a Paint and a field, which
 * onDraw then uses on each draw.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weldatra.advodroid.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    /**
     * Orientation values matched against dv_orientation; any value other than horizontal takes the
     * vertical branch in onDraw.
     */
    public static int ORIENTATION_VERTICAL = 1;

    private Paint mPaint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        int color;
        int strokeWidth;
        int dashGap;
        int dashLength;

        try {
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dv_dashLength, 0);
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dv_dashSpacing, 0);
            // Without attributes, the line is 3 px wide, opaque black and horizontal, with no
            // dashing.
            strokeWidth = a.getDimensionPixelSize(R.styleable.DividerView_dv_lineWidth, 3);
            color = a.getColor(R.styleable.DividerView_dv_color, 0xFF000000);
            orientation = a.getInt(R.styleable.DividerView_dv_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        // Dashing applies only when both length and spacing are positive; otherwise the stroke
        // stays solid.
        if (dashLength > 0 && dashGap > 0) {
            mPaint.setPathEffect(new DashPathEffect(new float[]{dashGap, dashLength}, 0));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Example: a height of 20 with top padding 4 and bottom padding 2 gives y = 0.5 * 26 =
            // 13.
            float y = 0.5f * (getHeight() + getPaddingTop() + getPaddingBottom());
            canvas.drawLine(getPaddingStart(), y, getWidth() - getPaddingEnd(), y, mPaint);
        } else {
            float x = 0.5f * (getWidth() + getPaddingStart() + getPaddingEnd());
            canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), mPaint);
        }
    }
}
