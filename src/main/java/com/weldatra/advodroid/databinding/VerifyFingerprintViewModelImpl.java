/*
 * Binds a VerifyFingerprintModel to a fingerprint dialog layout: it puts the model's dialog text
 * into the TextView, sets up the cancel button and fingerprint image once, and passes cancel
 * clicks to the model. Setters and model change notifications record what changed as bits in
 * mDirtyFlags, under a lock on this object, and then call requestRebind. executeBindings later
 * takes a snapshot of those bits, clears them and applies only the view updates they select. The
 * constructor ends with invalidateAll, so the first pass also installs the click listener and
 * image setup.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class VerifyFingerprintViewModelImpl extends VerifyFingerprintViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fingerprintImage has no binding expression, so it is found by id and placed in slot 4;
        // with the root at 0 and tagged views at 1 to 3 this gives the 5 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.fingerprintImage, 4);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback9;

    public VerifyFingerprintViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerifyFingerprintViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed object, the data model in slot 0, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view's tag is
        // free for other use.
        this.cancelButton.setTag(null);
        this.fingerprintoutline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding object.
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x4 is set, and it is inside both the 0x4 and
                // 0x7 masks in executeBindings, so every update runs.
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
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data) {
        // Observes the new model in slot 0, so its property changes reach onFieldChange case 0 and
        // can set dirty bits.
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
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data, int fieldId) {
        // BR._all signals that the whole object changed, so it sets the same bit as replacing the
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dialogText) { // data.dialogText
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
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDialogText = null;
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel data = mData;

        // Mask 0x7 combines new data, a dialogText change and full invalidation; for example a
        // dialogText change gives 0x2, and 0x2 & 0x7 is non-zero, so the text is read again. When
        // data is null, null is passed to the text setter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.dialogText
                    dataDialogText = data.getDialogText();
                }
        }
        // Runs only on full invalidation, so a data change alone does not add the listener again
        // or repeat initImage.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback9);
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel.initImage(this.fingerprintoutline, this.fingerprintImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview, dataDialogText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // If no model is set, or it was set to null, the click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.onCancelButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.dialogText
        flag 2 (0x4L): null
    flag mapping end*/
}
