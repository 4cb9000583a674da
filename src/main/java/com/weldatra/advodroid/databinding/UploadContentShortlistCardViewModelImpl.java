/*
 * Parent binding that passes its UploadContentShortListCardModel down to the included short-list
 * card binding. setData observes the model in slot 0 and sets dirty bit 0x1. Whole-object notices
 * in slot 1 come from the child binding and set bit 0x2. invalidateAll sets bit 0x4 and also
 * invalidates the child. executeBindings hands the model to the child when bit 0x1 or 0x4 is set,
 * then runs the child's pending bindings, so a child change alone is applied without pushing data
 * again.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class UploadContentShortlistCardViewModelImpl extends UploadContentShortlistCardViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // Declares that the view in slot 0 contains the uploading_short_list_card include.
        // mapBindings puts that include's binding in slot 1, where the constructor reads it.
        sIncludes.setIncludes(0, 
            new String[] {"uploading_short_list_card"},
            new int[] {1},
            new int[] {R.layout.uploading_short_list_card});
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UploadContentShortlistCardViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UploadContentShortlistCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the data model and slot 1 for the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.UploadContentShortListBinding) bindings[1]
            );
        // Clears the mapping tag on the root LinearLayout before setRootTag claims the root.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. Invalidating the child as well makes its own
                // views rebind, not just receive the data.
                mDirtyFlags = 0x4L;
        }
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts work pending in the child too, so the included card is treated as part of this
        // binding's state.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data) {
        // Moves observation in slot 0 to Data, so later whole-object notices from it reach
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules the pass rather than running it; the model reaches the child only during
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
            case 1 :
                return onChangeShortListCardItem((com.weldatra.advodroid.databinding.UploadContentShortListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortListCardItem(com.weldatra.advodroid.databinding.UploadContentShortListBinding ShortListCardItem, int fieldId) {
        // Only whole-object notices count. A child notice for a single property returns false and
        // sets no bit.
        if (fieldId == BR._all) {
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
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel data = mData;

        // Mask 0x5 is data bit 0x1 plus full-rebind bit 0x4 and leaves out child bit 0x2. Flags of
        // 0x2 give 0x2 & 0x5 = 0, so the model is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.shortListCardItem.setData(data);
        }
        // Runs outside the mask test, so work pending in the child, including the data just set,
        // is applied in this same pass.
        executeBindingsOn(shortListCardItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): shortListCardItem
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
