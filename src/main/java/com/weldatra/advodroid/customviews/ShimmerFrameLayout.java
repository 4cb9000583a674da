/*
 * Paints a moving translucent white band over the children, driven by an endlessly repeating
 * linear ValueAnimator whose updates store progress in mProgress and invalidate. dispatchDraw uses
 * that progress to place the band, and while the animator is null no band is drawn.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout that sweeps a light band across its children while the shimmer animation runs.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private static final long DURATION_MS = 1200L;
    /**
     * Band width as a fraction of view width: 0.4 of 100 px gives 40 px.
     */
    private static final float BAND_WIDTH_RATIO = 0.4f;

    private final Paint mShimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the no-draw flag that FrameLayout sets by default.
        setWillNotDraw(false);
    }

    public void startShimmerAnimation() {
        // A repeat call while running keeps the current animator instead of adding a second one.
        if (mAnimator != null && mAnimator.isStarted()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopShimmerAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // With the animator null, dispatchDraw skips the band, and the invalidate below
            // repaints without it.
            mAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it must be cancelled when the view leaves the window.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAnimator == null || getWidth() == 0) {
            return;
        }
        float bandWidth = getWidth() * BAND_WIDTH_RATIO;
        // Width 100, band 40: progress 0 gives left -40 (fully off the left edge), 0.5 gives 30,
        // and 1 gives 100 (fully off the right edge).
        float left = -bandWidth + (getWidth() + bandWidth) * mProgress;
        mShimmerPaint.setShader(new LinearGradient(left, 0, left + bandWidth, 0,
                new int[]{Color.TRANSPARENT, Color.argb(90, 255, 255, 255), Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + bandWidth, getHeight(), mShimmerPaint);
    }
}
