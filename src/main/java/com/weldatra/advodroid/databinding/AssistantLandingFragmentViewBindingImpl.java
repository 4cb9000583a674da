/*
 * Binds the landing fragment layout, whose root is a CoordinatorLayout. Only one variable reaches
 * the views: the bottom-sheet adapter, which is set on the quick-access RecyclerView. The second
 * variable, the message model, is stored and observed for whole-object change notifications, but
 * executeBindings tests only the adapter bit and the full-refresh bit. Setters mark dirty bits and
 * request a rebind, and executeBindings copies and clears those bits under the instance lock
 * before applying the adapter.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class AssistantLandingFragmentViewBindingImpl extends AssistantLandingFragmentViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (the root) and 1 (the
        // quick-access list) are found by tag instead, giving nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.top_guide_line, 3);
        sViewsWithIds.put(R.id.swipe_container, 4);
        sViewsWithIds.put(R.id.multi_state, 5);
        sViewsWithIds.put(R.id.root_container, 6);
        sViewsWithIds.put(R.id.assistant_quick_access_bottom_sheet, 7);
        sViewsWithIds.put(R.id.bottomchevron, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AssistantLandingFragmentViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssistantLandingFragmentViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, used for the message model at local field id 0.
        // The other arguments pass each located view to the superclass in its parameter order,
        // which differs from slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.support.constraint.Guideline) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the tagged views.
        this.assistantQuickAccessData.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, so the first pass sets the adapter even if none was
                // set, which gives the list a null adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bottomSheetAdapter == variableId) {
            setBottomSheetAdapter((com.weldatra.advodroid.assistant.adapter.AssistantAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetAdapter(@Nullable com.weldatra.advodroid.assistant.adapter.AssistantAdapter BottomSheetAdapter) {
        this.mBottomSheetAdapter = BottomSheetAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bottomSheetAdapter);
        super.requestRebind();
    }

    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Moves the change listener from any previous model to this one at local field 0, so a
        // notifyChange on the model reaches onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Only BR._all, which a whole-object notifyChange sends, marks data dirty; single-property
        // changes return false and cause no rebind.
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
        com.weldatra.advodroid.assistant.adapter.AssistantAdapter bottomSheetAdapter = mBottomSheetAdapter;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;

        // 0x5 is the adapter bit 0x1 or the full-refresh bit 0x4. For example, setData alone
        // yields 0x2 and leaves the adapter untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.assistantQuickAccessData.setAdapter(bottomSheetAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetAdapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
