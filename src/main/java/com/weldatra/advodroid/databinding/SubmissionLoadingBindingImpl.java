/*
 * Concrete binding for the loading placeholder. The constructor maps nine views, clears the
 * binding tags on two of them and schedules a first pass. executeBindings updates a view only on a
 * full rebind, when it applies the accent background binding to the icon view with a null value.
 * The stats data variable is stored but feeds no view.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class SubmissionLoadingBindingImpl extends SubmissionLoadingBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by id; slot 0, the root shimmer layout, and slot 1, the icon,
        // come from binding tags.
        sViewsWithIds.put(R.id.constraint_left, 2);
        sViewsWithIds.put(R.id.constraint_right, 3);
        sViewsWithIds.put(R.id.view1_inner, 4);
        sViewsWithIds.put(R.id.view2_inner, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.view3, 8);
    }
    /**
     * Bit 0x1 marks a stats change and 0x2 a full rebind; -1L sets both, so a pass is pending from
     * the start.
     */
    private long mDirtyFlags = -1L;

    public SubmissionLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubmissionLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[3]
            , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Only the two tag-mapped views carry binding markers to clear.
        this.shimmerLayout.setTag(null);
        this.submissinStatsIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setStatsdata((com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel Statsdata) {
        // Only stores the model: no bit is set, no rebind is requested and nothing is registered,
        // so onChangeStatsdata is never reached through this setter.
        this.mStatsdata = Statsdata;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsdata(com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel Statsdata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Only the full-rebind bit drives a view update; a 0x1 bit set by onChangeStatsdata is
        // cleared here with no effect.
        if ((dirtyFlags & 0x2L) != 0) {

            com.weldatra.advodroid.ui.UiBinderAdapters.bindRecentBackgroundAccentAcolor(this.submissinStatsIcon, null);
        }
    }
}
