// Stand-in for com.daasuu.bl.BubbleLayout (BubbleLayout 1.x, JitPack only): a FrameLayout drawn as a speech bubble
// (white fill, arrow on the left, outline in the stroke colour), with the original's default sizes and padding.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mArrowPosition;
    private final float mCornersRadius;
    private final float mStrokeWidth;
    private int mStrokeColor = Color.GRAY;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs argument only reaches FrameLayout: the library's own bl_ XML attributes for arrow
     * size, position and direction, corner radius, stroke and bubble colour are not read here, so
     * these sizes and colours stay fixed.
     */
    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 8 * density;
        mArrowPosition = 12 * density;
        mCornersRadius = 4 * density;
        mStrokeWidth = 1 * density;
        mFillPaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        setWillNotDraw(false);
        int stroke = (int) mStrokeWidth;
        setPadding(getPaddingLeft() + (int) mArrowWidth + stroke, getPaddingTop() + stroke,
                getPaddingRight() + stroke, getPaddingBottom() + stroke);
    }

    public BubbleLayout setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        RectF rect = new RectF(mArrowWidth + half, half, getWidth() - half, getHeight() - half);
        float arrowTop = Math.min(mArrowPosition, Math.max(0, rect.bottom - mArrowHeight));
        mPath.reset();
        mPath.addRoundRect(rect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        Path arrow = new Path();
        arrow.moveTo(rect.left + mCornersRadius, arrowTop);
        arrow.lineTo(half, arrowTop + mArrowHeight / 2);
        arrow.lineTo(rect.left + mCornersRadius, arrowTop + mArrowHeight);
        arrow.close();
        mPath.op(arrow, Path.Op.UNION);
        canvas.drawPath(mPath, mFillPaint);
        mStrokePaint.setColor(mStrokeColor);
        canvas.drawPath(mPath, mStrokePaint);
        super.onDraw(canvas);
    }
}
