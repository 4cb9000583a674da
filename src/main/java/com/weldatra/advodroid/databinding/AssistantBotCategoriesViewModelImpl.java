/*
 * Binds an assistant message and an interactor to a ChipGroup by passing both to
 * AssistantBinderAdapters.bindCategories whenever either one changes. Setting the data registers
 * the model for change notifications. Setting the interactor only stores it and marks it dirty.
 * executeBindings then rebinds the chips once for any pending bit.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.weldatra.advodroid.BR;

public class AssistantBotCategoriesViewModelImpl extends AssistantBotCategoriesViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AssistantBotCategoriesViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot: the ChipGroup is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AssistantBotCategoriesViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the message model at id 0. The interactor is stored
        // but not observed.
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[0]
            );
        this.categories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. Together with 0x1 (data) and 0x2 (interactor) it
                // makes up the 0x7 mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.interactor == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        // Replacing the interactor sets 0x2, so the chips are rebound with the new one on the next
        // pass.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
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
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // Only a notification for all properties counts. A single-property change on the model
        // returns false and leaves the chips as they are.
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
        com.weldatra.advodroid.assistant.UserActionInteractor Interactor = mInteractor;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data = mData;

        // Any of the three bits rebinds the whole chip group. bindCategories gets the current
        // model and interactor, and either may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindCategories(this.categories, Data, Interactor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
