/*
 * Concrete binding for session_guard_fragment that shows the model's help text and sets up the two
 * fingerprint images. Construction maps five slots: the LinearLayout root (0), the fingerprint
 * image (1), the help text (2), and the id-mapped container (3) and white image (4). setData
 * registers the model as local field 0 and sets flag 0x1. A property change on the model sets 0x1
 * for a whole-object change or 0x2 for helpText. executeBindings reapplies the help text when any
 * of 0x1, 0x2 or the invalidate flag 0x4 is set, but calls initImage only when 0x4 is set.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class FingerPrintViewModelImpl extends FingerPrintViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the white image carry ids rather than binding tags, so they get fixed
        // slots 3 and 4.
        sViewsWithIds.put(R.id.fingerprint_container, 3);
        sViewsWithIds.put(R.id.fingerprint_white_image, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FingerPrintViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: three tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FingerPrintViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the data model; each cast assumes its slot holds the view type
        // declared in the layout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find the tagged views during mapping.
        this.fingerprintImage.setTag(null);
        this.helpText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also the only flag that triggers initImage, so the images are set up on
                // the first pass and after any later invalidateAll.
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
        // Only the data id is accepted; any other value type fails the FingerprintIdentityModel
        // cast.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel Data) {
        // Moves the property listener from any previous model to the new one, or drops it for
        // null.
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
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.helpText) {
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
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel data = mData;

        java.lang.String dataHelpText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the help text stays null and is still applied, replacing any
                // earlier text.
                if (data != null) {
                    // read data.helpText
                    dataHelpText = data.getHelpText();
                }
        }
        // Only after invalidateAll: setData leaves the flags at 0x1, and 0x1 & 0x4 is 0, so the
        // images are not set up again; the first pass after construction has 0x4 and does call
        // initImage.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel.initImage(this.fingerprintImage, this.fingerprintWhiteImage);
        }
        // The adapter compares the new text with the current one and skips the update when they
        // are equal.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.helpText
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
