/*
 * Abstract binding for the no-recent-activity stats layout. It holds the icon, the additional text
 * and the main text view, plus the stats model variable, and it leaves setStatsdata to the
 * concrete class, which formats the main text.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public abstract class SubmissionNoRecentActivity extends ViewDataBinding {

    public final AppCompatImageView submissinStatsIcon;
    public final TextView submissionStatsAdditional;
    public final TextView submissionStatsInfoMain;

    /**
     * Set only through setStatsdata; the subclass reads it during executeBindings.
     */
    protected SubmissionStatsDataModel mStatsdata;

    protected SubmissionNoRecentActivity( DataBindingComponent _bindingComponent,  View _root, int _localFieldCount
        ,  AppCompatImageView submissinStatsIcon
         ,  TextView submissionStatsAdditional
         ,  TextView submissionStatsInfoMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submissinStatsIcon = submissinStatsIcon;
        this.submissionStatsAdditional = submissionStatsAdditional;
        this.submissionStatsInfoMain = submissionStatsInfoMain;
    }
    public abstract void setStatsdata(SubmissionStatsDataModel stats);
}
