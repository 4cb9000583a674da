/*
 * Binds a SubmissionStatsDataModel into one formatted sentence that shows the colleagues' post
 * count. The model is registered as observable field 0. Its change notifications pass through
 * onFieldChange into dirty bits, so a change to colleaguesPostsCount or to the whole model
 * reformats the text without calling the setter again.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public class SubmissionNoRecentActivityImpl extends SubmissionNoRecentActivity  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the additional text are found by id; the root and the main text come from
     * the layout's binding tags at indices 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submissin_stats_icon, 2);
        sViewsWithIds.put(R.id.submission_stats_additional, 3);
    }

    // views
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SubmissionNoRecentActivityImpl( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubmissionNoRecentActivityImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings
                 ) {
        // One local field: slot 0 holds the statsdata model for updateRegistration.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submissionStatsInfoMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.statsdata == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel Statsdata) {
        // Registers the new model in slot 0 in place of the old one, so the new model's property
        // changes reach onFieldChange.
        updateRegistration(0, Statsdata);
        this.mStatsdata = Statsdata;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.statsdata);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsdata(SubmissionStatsDataModel Statsdata, int fieldId) {
        // Any other property id returns false and leaves the text as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BR.colleaguesPostsCount) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmissionStatsDataModel statsdata = mStatsdata;
        java.lang.String submissionStatsInfoMainText = null;

        if ((dirtyFlags & 7L) != 0) {
                // With no model the count defaults to 0, so the sentence is still formatted and
                // not left blank.
                int statsdataColleaguesPostsCount = statsdata != null ? statsdata.getColleaguesPostsCount() : 0;
                // The resource string needs a placeholder that accepts an integer. String.format
                // uses the default locale for the number.
                submissionStatsInfoMainText = java.lang.String.format(submissionStatsInfoMain.getResources().getString(R.string.submission_no_recent_activity), Integer.valueOf(statsdataColleaguesPostsCount));
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.submissionStatsInfoMain, submissionStatsInfoMainText);
        }
    }
}
