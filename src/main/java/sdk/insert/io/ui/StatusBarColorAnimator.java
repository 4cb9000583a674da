/*
 * Animates a window's status bar color between the color it had when this object was built and a
 * given target, in either direction. Each call builds and starts a new ValueAnimator that
 * interpolates ARGB values and writes every frame's value to the window.
 */
package sdk.insert.io.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Window;

/**
 * The status bar color calls and ofArgb need API 21, and this annotation does not guard them at
 * runtime.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class StatusBarColorAnimator {

    private Window window;
    private int originalColor;
    private int targetColor;

    public StatusBarColorAnimator(Window window, int targetColor) {
        this.window = window;
        // The original color is read only once, here, so any change made afterward is overwritten
        // by animateToOriginal.
        this.originalColor = window.getStatusBarColor();
        this.targetColor = targetColor;
    }

    public void animateToTarget() {
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(originalColor, targetColor);

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                window.setStatusBarColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    public void animateToOriginal() {
        // Starts from the target rather than the current color, so calling this during a forward
        // animation jumps to the target first.
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(targetColor, originalColor);

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                window.setStatusBarColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }
}
