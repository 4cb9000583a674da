/*
 * Binds the session guard screen's views to a SessionGuardModel using Android data binding. The
 * constructor finds the views once. After that, each change ORs a bit into mDirtyFlags and calls
 * requestRebind, and executeBindings later takes and clears those bits under the lock, updating
 * only the views they cover. Bit 0x1 means a new model, 0x2 a changed loginType on the model, and
 * 0x4 a full refresh that also attaches listeners and reads the session-dependent texts. Both
 * click listeners call _internalCallbackOnClick, which tells them apart by the ids 1 and 2 given
 * when they are created.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

    public class SessionGuardViewModelImpl extends SessionGuardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, each mapped to a fixed slot from 7 to
        // 10 of the bindings array, after the slots the constructor reads for bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.root_container, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;

    public SessionGuardViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 views, one more than the highest slot index 10; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SessionGuardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, registered as field 0 in
        // setData, is watched. A layout whose views differ from these slot types fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags used to find the views leaves them free for other use, while
        // setRootTag puts the binding on the root so it can be looked up from that view.
        this.anotherAccount.setTag(null);
        this.body.setTag(null);
        this.image.setTag(null);
        this.loginType.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so texts and listeners are set even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them: 0x4 alone makes executeBindings run
                // every block, because each block's mask (0x4, 0x5, 0x7) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or observed model change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException in
        // the cast.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel Data) {
        // Registers the model as observed field 0 in place of the previous one, so its later
        // property changes arrive in onFieldChange; passing null only drops the old registration.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // ORing keeps bits that are already pending, so a setData right after invalidateAll
            // still gets the full 0x4 pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the model registered in setData; the return value tells the library
                // whether a rebind is needed.
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel Data, int fieldId) {
        // BR._all means the whole model changed and is handled like a new model (0x1). A loginType
        // change sets only 0x2, which reruns just the loginType text and not the styling calls.
        // Other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loginType) {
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
            // Taking and clearing the flags in one locked step means a change made during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data = mData;
        java.lang.String loginTypeData = null;

        if ((dirtyFlags & 0x4L) != 0) {
                    if("sso".equals(com.weldatra.advodroid.StateManager.getSessionType(getRoot().getContext()))) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, loginTypeData stays null, so the setText below leaves loginType
                // empty.
                if (data != null) {
                    // read data.loginType
                    loginTypeData = data.getLoginType();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so the session type, brand name and program name are
            // read once per invalidateAll and not on model changes. For example, session type
            // "sso" shows the sign_in string, and any other value, null included, shows
            // login_with_other_account.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.anotherAccount, "sso".equals(com.weldatra.advodroid.StateManager.getSessionType(getRoot().getContext())) ? this.anotherAccount.getResources().getString(R.string.sign_in) : this.anotherAccount.getResources().getString(R.string.login_with_other_account));
            this.anotherAccount.setOnClickListener(mCallback28);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initScrollImageInit(this.image, (com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) null);
            this.loginType.setOnClickListener(mCallback27);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.weldatra.advodroid.StateManager.getBrandName(getRoot().getContext()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecondary, com.weldatra.advodroid.StateManager.getProgramName(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x5L) != 0) {


                    // Runs on a new or wholly changed model (0x1) or on a full refresh (0x4),
                    // passing each view and the current model, which may be null, to
                    // SessionGuardModel's static helpers for visibility, colours and background.
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initViewVisibility(this.anotherAccount, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initButtonTextColor(this.anotherAccount, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initButtonTextColor(this.loginType, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initLoginTypeButton(this.loginType, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initBackgroundDrawable(this.multiState, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initTextColor(this.title, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initViewVisibility(this.title, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initTextColor(this.titleSecondary, data);
                    com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initViewVisibility(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x7 covers a new model, a loginType change and a full refresh, so a
                // 0x2-only change reaches this line.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.loginType, loginTypeData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data = mData;



                // Clicks before setData, or after setData(null), do nothing. Case 1 passes the
                // loginType view held by the binding, while case 2 passes the view that was
                // clicked.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onSwitchFragmentButtonClicked(loginType);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.onSignoutButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
