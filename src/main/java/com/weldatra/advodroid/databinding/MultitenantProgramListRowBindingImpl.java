/*
 * Binds one MultitenantProgramDataModel to a program-list row and reports a tap on the row's root
 * LinearLayout to an ActionCallback, passing it that model. Setters and model changes set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits and refreshes only
 * the brand name, program name or image whose bits are set. Bit 0x20 marks the first pass, which
 * also attaches the single click listener.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class MultitenantProgramListRowBindingImpl extends MultitenantProgramListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only arrow is found by id, in slot 4; slots 0 to 3 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;

    public MultitenantProgramListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout 0, image 1, program name 2, brand name 3, arrow 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MultitenantProgramListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.brandName.setTag(null);
        // Slot 0, the row's root layout, has no field in the parent, so it is kept here to carry
        // the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programImage.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view-writing mask below (0x31, 0x20, 0x25, 0x29), so the first
                // pass fills every view.
                mDirtyFlags = 0x20L;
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
        // Ids other than callback and data return false and change nothing.
        if (BR.callback == variableId) {
            setCallback((com.weldatra.advodroid.adapter.recycler.base.ActionCallback) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.weldatra.advodroid.adapter.recycler.base.ActionCallback Callback) {
        // The callback is not observed, and its bit 0x2 is in no mask of executeBindings: the
        // click path reads mCallback at tap time, so replacing it rewrites no views.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data) {
        // Registers the new row model as local field 0, so its property changes arrive in
        // onFieldChange.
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
                return onChangeData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data, int fieldId) {
        // BR._all dirties the whole model; programImageUrl, programName and brandName each set
        // only their own bit (0x4, 0x8, 0x10).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.programImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.programName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.brandName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes during the pass lead to another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBrandName = null;
        java.lang.String programImageUrl = null;
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        java.lang.String programName = null;
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data = mData;

        // 0x3d is every bit except the callback's 0x2.
        if (((dirtyFlags & 0x3dL) != 0)) {

                // 0x31 is 0x20 | 0x10 | 0x1: first pass, brandName change or new model; a null
                // model leaves the text null.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Data != null) {
                            // read data.brandName
                            dataBrandName = Data.getBrandName();
                        }
                }
                // 0x25 covers the programImageUrl bit 0x4.
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Data != null) {
                            // read data.programImageUrl
                            programImageUrl = Data.getProgramImageUrl();
                        }
                }
                // 0x29 covers the programName bit 0x8.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Data != null) {
                            // read data.programName
                            programName = Data.getProgramName();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on the first pass; the listener reads mData and mCallback at tap time.
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel.setProgramImageData(this.programImage, programImageUrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.programName, programName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data = mData;
        // callback
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;


        // A tap before setCallback does nothing; the callback gets a null model if setData has not
        // run.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onClick(Data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.programImageUrl
        flag 3 (0x8L): data.programName
        flag 4 (0x10L): data.brandName
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
