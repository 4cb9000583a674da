/*
 * CoordinatorLayout behavior that moves a bottom bar opposite to an AppBarLayout. The app bar's
 * first observed top is taken as the baseline, and the bar is then translated down by exactly as
 * much as the app bar has moved up from it.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SCWebViewBottomBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * -1 marks the baseline as not yet recorded; the first dependency change stores the app bar's
     * top.
     */
    private int defaultDependencyTop = -1;

    public SCWebViewBottomBarBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency){
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency){
        if(defaultDependencyTop == -1) {
            defaultDependencyTop = dependency.getTop();
        }
        // Example: baseline 0 and app bar top -120 give translationY 120, pushing the bar 120 px
        // down. When the top returns to 0, the bar is back in place.
        child.setTranslationY(-dependency.getTop() + defaultDependencyTop);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts every nested scroll, whatever its axis.
        return true;
    }

}
