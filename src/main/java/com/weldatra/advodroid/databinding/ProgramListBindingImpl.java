/*
 * Fills the program-list layout from a ProgramListDataModel, setting the title text and the
 * choose-program view. setData registers the model for change events and marks it dirty.
 * onFieldChange maps a whole-model change and a title change to separate bits. executeBindings
 * copies and clears the bits under the lock and updates only the views whose inputs changed. The
 * list, progress bar and scroll view are located by id but never bound here.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public class ProgramListBindingImpl extends ProgramListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions, so they are found by id into
        // slots 3 to 5. Tagged views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.scrollview, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.program_list, 5);
    }

    public ProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the coordinator root, 1 the title, 2 the choose text, 3 the progress
        // bar, 4 the scroll view and 5 the list, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that were used to locate the bound views are cleared once the views are mapped.
        this.chooseProgram.setTag(null);
        this.programListLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It is in both masks 0x7 and 0x5, so the first
                // pass sets both views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ProgramListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ProgramListDataModel Data) {
        // Local field 0, matching case 0 in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ProgramListDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ProgramListDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String dataTitle = null;
        ProgramListDataModel data = mData;

        // 0x7 covers the data, data.title and full invalidation. With a null model, dataTitle
        // stays null and that null is still passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // 0x5 is data plus full invalidation. Example: a title-only change gives 0x2, so 0x2 & 0x5
        // = 0 skips this call, while 0x2 & 0x7 = 0x2 still updates the title.
        if ((dirtyFlags & 0x5L) != 0) {
            // The model can be null here and is passed on as is.
            ProgramListDataModel.initChooseProgram(this.chooseProgram, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): null
    flag mapping end*/
}
