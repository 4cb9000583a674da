/*
 * Binds one program row: it shows the model's program name and forwards taps on the row root to
 * the ActionCallback along with the current model. Data changes are tracked by dirty bits set in
 * setData and onFieldChange, and executeBindings applies them. The callback is never rendered.
 * Instead, _internalCallbackOnClick reads it at tap time, called by the listener built in the
 * constructor with source id 1.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public class ProgramListRowBindingImpl extends ProgramListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ProgramListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgramListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // One listener per row. Its id 1 comes back as sourceId, and the listener is attached to
        // the root during a full-invalidation pass.
        mCallback81 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It matches both mask 0xd (the name) and mask
                // 0x8 (attaching the listener).
                mDirtyFlags = 0x8L;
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
        if (BR.callback == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (BR.data == variableId) {
            setData((ProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The callback is not observed and is not read in executeBindings. Bit 0x2 is in neither mask,
     * so this setter changes no view. Taps still see the new callback because they read mCallback
     * directly.
     */
    public void setCallback(ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setData(ProgramDataModel Data) {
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
                return onChangeData((ProgramDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ProgramDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.programName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        ProgramDataModel data = mData;
        java.lang.String dataProgramName = null;

        // 0xd is data (0x1) plus programName (0x4) plus full invalidation (0x8). Example: after
        // only setCallback, dirtyFlags is 0x2, so 0x2 & 0xd = 0 and the name is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.programName
                    dataProgramName = data.getProgramName();
                }
        }
        // Runs only on full invalidation. The listener reads its fields at tap time, so a new
        // model or callback does not require attaching it again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programName, dataProgramName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        ActionCallback callback = mCallback;
        // data
        ProgramDataModel data = mData;

        // With no callback the tap is ignored. The model may be null and is passed on as is.
        if ((callback) != (null)) {
            callback.onClick(data);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.programName
        flag 3 (0x8L): null
    flag mapping end*/
}
