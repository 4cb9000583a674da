/*
 * Concrete binding that locates the views of the submit-content layout and hands them to its
 * superclass. It declares no variables and no bound expressions. A static table maps view ids to
 * slots in the array that mapBindings fills. The private constructor casts each slot to its view
 * type in the order the superclass constructor takes them. After construction, setVariable accepts
 * no variable id and executeBindings only clears the pending flags.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.R;

public class SubmitContentNewViewModelImpl extends SubmitContentNewViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root view is left out of this table because mapBindings puts it in slot 0. The ids
        // here take slots 1 to 8, which is why the array size passed below is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.submit_preview, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.content_channels, 6);
        sViewsWithIds.put(R.id.content_channels_text, 7);
        sViewsWithIds.put(R.id.content_post, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SubmitContentNewViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubmitContentNewViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no objects, so onFieldChange
        // has no slot ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldatra.advodroid.submitcontent.SubmissionMediaView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tag that mapBindings used to find the root before setRootTag marks the root
        // as owned by this binding.
        this.contentPickerBottomsheet.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 is enough to make hasPendingBindings report true until the next
                // executeBindings run zeroes the flags.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognised, so every call returns false and stores nothing.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so any bit set after this point is kept
        // for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
