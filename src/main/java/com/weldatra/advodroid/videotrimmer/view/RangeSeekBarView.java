/*
 * Draws a horizontal bar with two thumbs and an outlined range between them, dimming the area
 * outside. Values from 0 to 100 map linearly onto the width minus one thumb width at each side.
 * The start thumb is drawn left of its value's x and the end thumb right of it. A touch down picks
 * the nearer thumb within reach, moves update and clamp its value, and up or cancel ends the drag,
 * with each step reported to every listener. Listeners also get one onCreate per thumb once the
 * view first has a width.
 */
package com.weldatra.advodroid.videotrimmer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.weldatra.advodroid.videotrimmer.interfaces.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two thumbs that mark the start (index 0) and the end (index 1) of a range,
 * as values from 0 to 100.
 */
public class RangeSeekBarView extends View {

    public static final int THUMB_START = 0;
    public static final int THUMB_END = 1;

    /**
     * Smallest gap in value units: clamp keeps start at or below end minus this, and end at or
     * above start plus it.
     */
    private static final float MIN_GAP = 1f;

    /**
     * Indexed by THUMB_START and THUMB_END, and shared by drawing, clamping and touch handling.
     */
    private final float[] mThumbValues = {0f, 100f};
    private final List<OnRangeSeekBarListener> mListeners = new ArrayList<>();
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final int mThumbWidth;
    /**
     * -1 while no drag is active; move, up and cancel events are then not handled.
     */
    private int mCurrentThumb = -1;
    /**
     * Makes the onCreate notifications fire only once, at the first non-zero width.
     */
    private boolean mCreated;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        mThumbPaint.setColor(Color.WHITE);
        mRangePaint.setColor(Color.WHITE);
        mRangePaint.setStyle(Paint.Style.STROKE);
        mRangePaint.setStrokeWidth(mThumbWidth / 3f);
        mShadowPaint.setColor(Color.argb(160, 0, 0, 0));
        setFocusable(true);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        mListeners.add(listener);
    }

    public float getThumbValue(int index) {
        return mThumbValues[index];
    }

    public void setThumbValue(int index, float value) {
        // Example: with the end at 50, setting start to 80 stores 49.
        mThumbValues[index] = clamp(index, value);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Listeners added after the first sizing never receive onCreate.
        if (!mCreated && w > 0) {
            mCreated = true;
            for (int i = 0; i < mThumbValues.length; i++) {
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onCreate(this, i, mThumbValues[i]);
                }
            }
        }
    }

    private float trackWidth() {
        // At least 1, so the value conversions never divide by zero before layout.
        return Math.max(1, getWidth() - 2 * mThumbWidth);
    }

    // x of the inner edge of a thumb
    private float positionOf(float value) {
        // Example: a width of 248 px with 12 px thumbs gives a 224 px track, so value 50 lands at
        // x 124.
        return mThumbWidth + trackWidth() * value / 100f;
    }

    private float valueAt(float x) {
        // Inverse of positionOf. An x outside the track gives values below 0 or above 100, which
        // clamp then bounds.
        return (x - mThumbWidth) * 100f / trackWidth();
    }

    private float clamp(int index, float value) {
        float min = index == THUMB_START ? 0f : mThumbValues[THUMB_START] + MIN_GAP;
        float max = index == THUMB_START ? mThumbValues[THUMB_END] - MIN_GAP : 100f;
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = positionOf(mThumbValues[THUMB_START]);
        float end = positionOf(mThumbValues[THUMB_END]);
        int height = getHeight();

        // The shadows cover everything beyond the outer edges of the two thumbs.
        canvas.drawRect(0, 0, start - mThumbWidth, height, mShadowPaint);
        canvas.drawRect(end + mThumbWidth, 0, getWidth(), height, mShadowPaint);
        canvas.drawRect(start, 0, end, height, mRangePaint);
        canvas.drawRect(start - mThumbWidth, 0, start, height, mThumbPaint);
        canvas.drawRect(end, 0, end + mThumbWidth, height, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentThumb = closestThumb(x);
                if (mCurrentThumb < 0) {
                    return false;
                }
                // Keeps scrolling parents from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onSeekStart(this, mCurrentThumb, mThumbValues[mCurrentThumb]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentThumb < 0) {
                    return false;
                }
                // Shifts the touch by half a thumb toward the track, so a finger on a thumb's
                // center maps to its inner edge and the thumb stays under the finger.
                float touchValue = valueAt(mCurrentThumb == THUMB_START ? x + mThumbWidth / 2f : x - mThumbWidth / 2f);
                mThumbValues[mCurrentThumb] = clamp(mCurrentThumb, touchValue);
                invalidate();
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onSeek(this, mCurrentThumb, mThumbValues[mCurrentThumb]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentThumb < 0) {
                    return false;
                }
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onSeekStop(this, mCurrentThumb, mThumbValues[mCurrentThumb]);
                }
                mCurrentThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int closestThumb(float x) {
        // A thumb's center lies half a thumb width outside its inner edge.
        float startCenter = positionOf(mThumbValues[THUMB_START]) - mThumbWidth / 2f;
        float endCenter = positionOf(mThumbValues[THUMB_END]) + mThumbWidth / 2f;
        float startDistance = Math.abs(x - startCenter);
        float endDistance = Math.abs(x - endCenter);
        // Touches more than three thumb widths from both centers are rejected. On a tie, the start
        // thumb wins.
        float touchArea = mThumbWidth * 3f;
        if (Math.min(startDistance, endDistance) > touchArea) {
            return -1;
        }
        return startDistance <= endDistance ? THUMB_START : THUMB_END;
    }
}
