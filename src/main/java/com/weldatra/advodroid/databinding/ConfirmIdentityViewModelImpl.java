/*
 * Binds a ConfirmIdentityDataModel to the confirm-identity screen: the first and last name fields
 * are two-way, and the avatar image is loaded from the model's URI and default colour. mDirtyFlags
 * is a bitmask. Bit 0x1 means the whole model changed, and 0x2, 0x4, 0x8 and 0x10 stand for
 * defaultColor, userAvatarUri, firstName and lastName. Bit 0x20 means a full refresh. setData and
 * onFieldChange set bits and request a rebind. executeBindings then takes and clears the flags,
 * calls only the getters whose masks match, and pushes the values to the views. The text watchers
 * installed on a full refresh run the inverse listeners, which write edited text back into the
 * model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ConfirmIdentityViewModelImpl extends ConfirmIdentityViewModel {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array
     * (4 to 11). Slots 0 to 3 hold the root, avatar, first-name and last-name views, which are
     * found by their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.header_image, 6);
        sViewsWithIds.put(R.id.text_whats_your_name, 7);
        sViewsWithIds.put(R.id.text_description, 8);
        sViewsWithIds.put(R.id.cameraIcon, 9);
        sViewsWithIds.put(R.id.input_layout_first_name, 10);
        sViewsWithIds.put(R.id.input_layout_last_name, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ConfirmIdentityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 is the size of the bindings array, one slot for each index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConfirmIdentityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observable slot 0 that setData registers the
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // The layout tags on these views are cleared once mapBindings has used them to locate the
        // views.
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x20 so that the first executeBindings reads every getter and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here, because 0x20 is part of every mask that
            // executeBindings tests (0x27, 0x29 and 0x31). It is also the only bit that installs
            // the text watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has arrived since executeBindings last took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is handled; any other id returns false, so the caller can tell that the
     * variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel Data) {
        // Observes the new model in slot 0 in place of the old one, so the model's property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel Data, int fieldId) {
        // BR._all means the whole object changed, which maps to bit 0x1 and refreshes everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.defaultColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.userAvatarUri) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids are ignored, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so a change that lands during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetFirstName = null;
        java.lang.String defaultColor = null;
        com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel Data = mData;
        android.net.Uri userAvatarUri = null;
        java.lang.String dataGetLastName = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x27 is 0x20|0x4|0x2|0x1. For example, if only firstName changed the flags are
                // 0x8, 0x8 & 0x27 is 0, and the avatar is not reloaded.
                if ((dirtyFlags & 0x27L) != 0) {
                    // With a null model the locals stay null, so the fields get null text and
                    // loadUserAvatar receives a null URI and a null colour.
                    if (Data != null) {
                        // read data.defaultColor
                        defaultColor = Data.getDefaultColor();
                        // read data.userAvatarUri
                        userAvatarUri = Data.getUserAvatarUri();
                    }
                }
                // 0x29 is 0x20|0x8|0x1: a full refresh, a firstName change or a new model.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (Data != null) {
                        // read data.firstName
                        dataGetFirstName = Data.getFirstName();
                    }
                }
                // 0x31 is 0x20|0x10|0x1: a full refresh, a lastName change or a new model.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (Data != null) {
                        // read data.lastName
                        dataGetLastName = Data.getLastName();
                    }
                }


        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, dataGetFirstName);
        }
        // This runs only on a full refresh, so the watchers are not reinstalled when the model or
        // a single field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, dataGetLastName);
        }
        if ((dirtyFlags & 0x27L) != 0) {

                // A static helper on the model that receives both image views and the colour, and
                // decides how the avatar and the camera icon show.
                com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel.loadUserAvatar(this.userAvatar, userAvatarUri, this.cameraIcon, defaultColor);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener firstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the first-name text changes and copies the text into the current model. If the
        // model then raises BR.firstName, the rebind passes the same string back, and
        // TextViewBindingAdapter.setText leaves an unchanged text alone.
        @Override
        public void onChange() {
            // Inverse of data.firstName.get()
            //         is data.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstName);
            // mData is read at callback time, so the edit goes to whichever model is bound now;
            // with no model bound the edit is dropped.
            com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel Data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {
                Data.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener lastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the first-name listener for the last-name field, writing through setLastName.
        @Override
        public void onChange() {
            // Inverse of data.lastName.get()
            //         is data.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastName);
            com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel Data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {
                Data.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

}
