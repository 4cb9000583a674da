/*
 * CoordinatorLayout behavior that keeps a FloatingActionButton above a Snackbar. When a
 * SnackbarLayout moves, the button is lifted by the part of the snackbar that is on screen, and
 * never pushed below its resting place. It takes part only in vertical nested scrolls, and its
 * scroll handling just forwards to the base class.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * CoordinatorLayout builds behaviors named in XML through this two-argument constructor, so it
     * must stay even though it does nothing.
     */
    public ScrollFABBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Example: a 144 px snackbar at translationY 144, fully off screen, gives min(0, 0) = 0.
        // At translationY 0, fully shown, it gives -144, lifting the button by 144 px.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Uses equality, so only a purely vertical axis value is accepted; any other value is
        // rejected.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


}
