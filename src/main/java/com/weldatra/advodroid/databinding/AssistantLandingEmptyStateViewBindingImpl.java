/*
 * Concrete binding for the empty-state landing layout. It writes the bootstrap model's description
 * into textView8 and rebuilds the landing buttons inside a private LinearLayout through
 * AssistantBinderAdapters. Bits: 0x1 data, 0x2 description, 0x4 full refresh. Replacing the model
 * or a full refresh updates both the text and the buttons. A description change alone updates only
 * the text.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

public class AssistantLandingEmptyStateViewBindingImpl extends AssistantLandingEmptyStateViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline (slot 3) is found by id. Root, text and button container come from
        // layout tags.
        sViewsWithIds.put(R.id.topGuideLine, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Not exposed by the abstract type, so the button row is filled only through
     * initLandingButtons.
     */
    private final LinearLayout buttonContainer;

    public AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 textView8, 2 buttonContainer, 3 guideline. The 1 is the single
        // observable local field, data.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Guideline) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. It is part of both view masks, so the first pass writes the
                // text and builds the buttons.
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
        if (BR.data == variableId) {
            setData((AssistantBootStrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(AssistantBootStrap Data) {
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
                return onChangeData((AssistantBootStrap) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AssistantBootStrap Data, int fieldId) {
        // Any field id other than _all or description returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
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
        AssistantBootStrap data = mData;
        String dataDescription = null;

        // 0x7 means any bit. With null data the description stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        // 0x5 is full refresh or data replaced. A description-only change (0x2) does not rebuild
        // the buttons. data may be null when passed in.
        if ((dirtyFlags & 0x5L) != 0) {
            AssistantBinderAdapters.initLandingButtons(this.buttonContainer, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
