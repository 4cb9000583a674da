/*
 * Binds a permission dialog layout to a PermissionDialogDataModel and a
 * PermissionDialogClickHandler. Setters and model notifications set bits in mDirtyFlags.
 * executeBindings snapshots those bits and rewrites the title, description and title image only
 * where they changed, while a full rebind (0x20) also wires both buttons. Taps on cancelButton and
 * permissionButton reach _internalCallbackOnClick with source ids 2 and 1, which call the handler
 * read at tap time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public class PermissionDialogViewModelImpl extends PermissionDialogViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three guidelines are located by id into slots 6 to 8; the constructor's casts depend
        // on these slot numbers.
        sViewsWithIds.put(R.id.constraint_left, 6);
        sViewsWithIds.put(R.id.constraint_right, 7);
        sViewsWithIds.put(R.id.constraint_divider_70, 8);
    }
    /**
     * mCallback5 (source id 2) goes on cancelButton and mCallback6 (source id 1) on
     * permissionButton.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public PermissionDialogViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PermissionDialogViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the data model registered in setData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags of the views in slots 0 to 5; the id-located guidelines are left
        // untouched.
        this.cancelButton.setTag(null);
        this.description.setTag(null);
        this.permissionButton.setTag(null);
        this.rootViewContainer.setTag(null);
        this.title.setTag(null);
        this.titleImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20, so the first pass is a
        // full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so every view is refreshed and
                // both buttons are rewired.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((PermissionDialogClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((PermissionDialogDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings tests bit 0x2. The click listeners read mClickHandler when
     * tapped, so a new handler takes effect without any view update.
     */
    public void setClickHandler(PermissionDialogClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setData(PermissionDialogDataModel Data) {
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
                return onChangeData((PermissionDialogDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(PermissionDialogDataModel Data, int fieldId) {
        // Bits: whole-object change or new model 0x1, title 0x4, description 0x8, resourceId 0x10.
        // Other fields return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.resourceId) {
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
            // Snapshot and clear happen in one locked step, so changes flagged mid-pass remain for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataMainText = null;
        com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel data = mData;
        int dataTitleImage = 0;

        // One-time wiring on a full rebind; nothing here depends on the handler or the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback5);
            com.weldatra.advodroid.ui.UiBinderAdapters.bindAccentAcolor(this.permissionButton, null);
            this.permissionButton.setOnClickListener(mCallback6);
        }
        // 0x31 is resourceId 0x10, model 0x1 or full 0x20. A null model leaves the id at 0, which
        // is still passed to bindImageResource below.
        if ((dirtyFlags & 0x31L) != 0) {

                if (data != null) {
                    // read data.resourceId
                    dataTitleImage = data.getResourceId();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // Example: a description-only change sets 0x8, which matches 0x29 but not 0x25 or 0x31, so
        // only the description view is rewritten.
        if ((dirtyFlags & 0x29L) != 0) {

                if (data != null) {
                    // read data.description
                    dataMainText = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataMainText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.weldatra.advodroid.ui.UiBinderAdapters.bindImageResource(this.titleImage, dataTitleImage, 46);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler
        com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler clickHandler = mClickHandler;

        // A tap on cancelButton arrives with sourceId 2 and calls onCancelClicked; a tap on
        // permissionButton arrives with 1 and calls onAllowClicked. Other ids, or a null handler,
        // do nothing.
        switch(sourceId) {
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onCancelClicked();
                }
                break;
            }
            case 1: {
                clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull1) {




                    clickHandler.onAllowClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
