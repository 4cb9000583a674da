/*
 * Keeps a card view in step with an UploadContentShortListCardModel. setData registers the model
 * in observable slot 0, stores it and sets dirty bit 0x1. A whole-object change notice from the
 * model sets the same bit through onFieldChange. executeBindings then passes the current model,
 * along with the multi-state view, to the model class's static bindContentListCardModel. Bit 0x2
 * is the full-rebind bit set by invalidateAll, so the first pass after construction also makes
 * that call, with a null model if setData has not run.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class UploadContentShortListBindingImpl extends UploadContentShortListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only dataList gets an id entry, in slot 2. The constructor's casts read the root
        // LinearLayout from slot 0 and the multi-state view from slot 1, hence the array size of
        // 3.
        sViewsWithIds.put(R.id.dataList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.weldatra.advodroid.customviews.SCMultiStateView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public UploadContentShortListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UploadContentShortListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the data variable that setData registers under slot id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags mapBindings used to find these views before setRootTag claims the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so invalidateAll alone is
                // enough to rerun the card binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data is the only id accepted. For any other id the method returns false and nothing
        // changes.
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
        // Moves observation in slot 0 to Data, so change notices from the previous model stop
        // reaching onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings rather than running it, so several setData calls
        // before the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data, int fieldId) {
        // Only a whole-object notice (BR._all) marks data dirty. Notices for single properties
        // return false and set no bit.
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
        // Read once after the lock, so the whole pass uses one model even if setData runs
        // meanwhile.
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel data = mData;

        // Mask 0x3 joins data bit 0x1 and full-rebind bit 0x2. For example, flags of 0x2 after the
        // constructor give 0x2 & 0x3 = 0x2, so the call runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel.bindContentListCardModel(this.mboundView1, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
