/*
 * Implements the helper container binding. setData and setInteractor store a value, set their
 * dirty bit and request a rebind. executeBindings then copies and clears the bits under the lock
 * and acts on them. It pushes the model's text into the TextView and passes the model plus
 * interactor to a binding adapter that fills the content layout. setData also registers the model
 * as observable slot 0, so a whole-object change reported by the model marks the data bit again.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantHelperContainerViewBindingImpl extends AssistantHelperContainerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // Slots 0 to 2 are the views tagged in the layout itself (root, text, content), so only
        // the multi-state view needs an ID entry.
        sViewsWithIds.put(R.id.multistate, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): interactor
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public AssistantHelperContainerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AssistantHelperContainerViewBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the observable data model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            );
        this.assistantHelperContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so
                // every binding is rerun.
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
        // The casts are unchecked, so a value of the wrong type throws ClassCastException.
        if (BR.interactor == variableId) {
            setInteractor((UserActionInteractor) variable);
        }
        else if (BR.data == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInteractor(UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Moves the slot 0 listener from the old model to the new one; a null model leaves the
        // slot without a listener.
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
                return onChangeData((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        // Only whole-object notifications mark the data dirty; any other field id returns false
        // and triggers no rebind.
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
        UserActionInteractor interactor = mInteractor;
        java.lang.String dataText = null;
        AssistantMessageModel data = mData;

        // 0x7 covers data, interactor and invalidate-all. For example, a lone setInteractor leaves
        // 0x2, which passes this check and the adapter call below but fails the 0x5 text check.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.text
                    dataText = data.text;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            AssistantBinderAdapters.bindAssistentHelperContent(this.assistantHelperContent, data, interactor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for data or full invalidation; a null model yields null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataText);
        }
    }
}
