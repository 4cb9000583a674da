/*
 * Declares the base for a loading placeholder layout. It keeps final references to a shimmer
 * container, two guidelines, an icon and several placeholder views, and holds a stats data
 * variable whose setter subclasses supply.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public abstract class SubmissionLoadingBinding extends android.databinding.ViewDataBinding {
    public final android.support.constraint.Guideline constraintLeft;
    public final android.support.constraint.Guideline constraintRight;
    public final com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout;
    public final android.view.View submissinStatsIcon;
    public final android.view.View view1;
    public final android.view.View view1Inner;
    public final android.view.View view2;
    public final android.view.View view2Inner;
    public final android.view.View view3;
    /**
     * Protected so the subclass's setStatsdata can store the model here.
     */
    protected com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel mStatsdata;

    protected SubmissionLoadingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.support.constraint.Guideline constraintLeft,
        android.support.constraint.Guideline constraintRight,
        com.weldatra.advodroid.customviews.ShimmerFrameLayout shimmerLayout,
        android.view.View submissinStatsIcon,
        android.view.View view1,
        android.view.View view1Inner,
        android.view.View view2,
        android.view.View view2Inner,
        android.view.View view3
    ) {
        // super runs first; each view field is final and assigned exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLeft = constraintLeft;
        this.constraintRight = constraintRight;
        this.shimmerLayout = shimmerLayout;
        this.submissinStatsIcon = submissinStatsIcon;
        this.view1 = view1;
        this.view1Inner = view1Inner;
        this.view2 = view2;
        this.view2Inner = view2Inner;
        this.view3 = view3;
    }
    /**
     * Abstract so each subclass decides whether setting the model marks anything dirty.
     */
    public abstract void setStatsdata(com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel Statsdata);

}
