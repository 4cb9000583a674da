/*
 * Binds a LoginViewDataModel to the login layout and sends clicks on the guestLogin button back to
 * that model. Setters and model property changes only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later copies those bits and updates only the views whose bits are set.
 * Bit 0x1 is the whole data object, 0x2 its title, 0x4 its description and 0x8 the first pass. The
 * one click listener is built in the constructor and attached only during the first pass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class LoginViewModelImpl extends LoginViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by binding tag; each value is the view's slot in
        // the array filled by mapBindings, so title goes to slot 6 and root_container to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root_container, 7);
    }
    // views
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback56;

    public LoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, slots 0 through 7, which the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the data model, tracked as local
        // field 0 by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once mapBindings has used them to find these views.
        this.guestLogin.setTag(null);
        this.image.setTag(null);
        // Slot 3 is not passed to the parent constructor, so its TextView is kept in this class;
        // it receives the title text.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiState.setTag(null);
        this.pillcontainer.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the first-pass bit alone and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so earlier bits are dropped; 0x8 alone still passes
                // every mask in executeBindings (0xf, 0xb, 0xd, 0x9, 0x8), since each includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is between a setter or change callback and the
            // executeBindings that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data is known here; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread title and description and rerun all six init
            // helpers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning false for an unknown local field means no rebind is asked for.
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data, int fieldId) {
        // BR._all marks the whole model dirty; a named property marks only its own bit, so a title
        // change (0x2) rewrites only mboundView3's text and a description change (0x4) only
        // titleSecondary's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data = mData;
        java.lang.String dataDescription = null;

        if (((dirtyFlags & 0xfL) != 0)) {

                // 0xb is 0x8 | 0x2 | 0x1: the title is reread on the first pass, on a new model or
                // on a title change; with a null model it stays null and the TextView gets null
                // text.
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (Data != null) {
                            // read data.title
                            dataTitle = Data.getTitle();
                        }
                }
                // 0xd is 0x8 | 0x4 | 0x1, the same rule for the description.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (Data != null) {
                            // read data.description
                            dataDescription = Data.getDescription();
                        }
                }
        }
        // 0x9 is the first pass or a new model; the helpers get the model even when it is null,
        // and a title or description change alone does not rerun them.
        if ((dirtyFlags & 0x9L) != 0) {

            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initGuestButton(this.guestLogin, Data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initScrollImageInit(this.image, Data);
            // mboundView3 and titleSecondary both go through initTitleText before their text is
            // set below.
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initTitleText(this.mboundView3, Data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initBackgroundDrawable(this.multiState, Data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initpills(this.pillcontainer, Data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initTitleText(this.titleSecondary, Data);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only on the first pass; the listener reads mData at click time, so a later setData
            // needs no new listener.
            this.guestLogin.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecondary, dataDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data = mData;


        // With no model set, a click does nothing.
        dataJavaLangObjectNull = (Data) != (null);
        if (dataJavaLangObjectNull) {




            Data.onButtonClicked(Data.mGuestLoginButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.description
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
