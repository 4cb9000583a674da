/*
 * Binds a pill-shaped button layout to a PillDataModel, so the button's text, its selected look
 * and the separator's visibility follow the model's buttonText, isSelected and dividerInVisibile
 * properties. Each change sets a bit in mDirtyFlags. executeBindings applies only the updates
 * whose mask matches, and bit 0x10 marks a full rebind that also attaches the click listener. A
 * tap goes through mCallback8 to _internalCallbackOnClick, which passes the model to its own
 * onButtonClicked.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;

public class PillViewBindingImpl extends PillViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, so all three views are located by mapBindings into slots 0 to 2, and
        // each has its tag cleared below.
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback8;

    public PillViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: layoutpill in 0, button in 1, separator in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PillViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the model registered in setData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.button.setTag(null);
        this.layoutpill.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass is a
        // full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setData((PillDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(PillDataModel Data) {
        // Moves the change registration in slot 0 to the new model, so its property changes reach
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
                return onChangeData((PillDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(PillDataModel Data, int fieldId) {
        // Bits: whole-object change or new model 0x1, isSelected 0x2, buttonText 0x4,
        // dividerInVisibile 0x8. Unknown fields return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.isSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dividerInVisibile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear are one locked step, so a change flagged during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataButtonText = null;
        boolean dataDividerInVisibile = false;
        int dataDividerInVisibileViewINVISIBLEViewVISIBLE = 0;
        com.weldatra.advodroid.login.authentication.datamodels.PillDataModel data = mData;
        boolean isSelected = false;

        // 0x1f covers every bit, so any pending change reads at least one property.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is isSelected, model or full rebind; a null model reads as not selected.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (data != null) {
                            // read data.isSelected
                            isSelected = data.getIsSelected();
                        }
            }
            // Example: dividerInVisibile true gives INVISIBLE, so the separator keeps its space;
            // false, or a null model, gives VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (data != null) {
                            // read data.dividerInVisibile
                            dataDividerInVisibile = data.getDividerInVisibile();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dataDividerInVisibile) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read data.dividerInVisibile ? View.INVISIBLE : View.VISIBLE
                        dataDividerInVisibileViewINVISIBLEViewVISIBLE = ((dataDividerInVisibile) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                        if (data != null) {
                            // read data.buttonText
                            dataButtonText = data.getButtonText();
                        }
            }
        }
        // 0x15 is buttonText, model or full rebind; a null model sets null text.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, dataButtonText);
        }
        // Attached only on a full rebind; the callback reads mData at tap time, so a model change
        // needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback8);
        }
        // initPillButton also receives the separator, and separator.setVisibility runs after it in
        // the same pass. Example: setData with isSelected true and dividerInVisibile true sets
        // 0x1, so initPillButton(button, true, separator) runs and the separator is then set to
        // INVISIBLE.
        if ((dirtyFlags & 0x13L) != 0) {

            com.weldatra.advodroid.login.authentication.datamodels.PillDataModel.initPillButton(this.button, isSelected, this.separator);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.separator.setVisibility(dataDividerInVisibileViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // data
        com.weldatra.advodroid.login.authentication.datamodels.PillDataModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // With no model the tap is ignored; otherwise the model is both the receiver and the
        // argument of onButtonClicked.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.onButtonClicked(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
