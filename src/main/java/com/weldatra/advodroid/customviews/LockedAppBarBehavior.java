package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An AppBarLayout behavior that keeps the app bar where it is: neither scrolling content nor drags move it.
 */
public class LockedAppBarBehavior extends AppBarLayout.Behavior {

    public LockedAppBarBehavior() {
        init();
    }

    public LockedAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Refusing drags here stops a touch on the app bar itself from moving it, which the
        // nested-scroll override alone does not cover.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    /**
     * Declining every nested scroll means scrolling content never reaches this behavior, so the
     * bar is never offset by it.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    /**
     * Never intercepting or handling touches leaves them all to the bar's own children.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return false;
    }
}
