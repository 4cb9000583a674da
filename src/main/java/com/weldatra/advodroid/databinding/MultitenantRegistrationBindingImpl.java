/*
 * Concrete binding for the multitenant login input screen. setData registers the model in observer
 * slot 0, and onChangeData turns each of its property changes into one dirty bit.
 * setLoginButtonHandler sets bit 0x2 without observing the fragment. executeBindings then
 * snapshots the bits and refreshes only the views whose mask overlaps them. Typed text flows back
 * through emailandroidTextAttrChanged into the model's user name. Editor actions reach the
 * fragment through OnEditorActionListenerImpl, and clicks arrive in _internalCallbackOnClick with
 * source id 1 or 2.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // topspace is used by no expression, so it is found by id and mapped to slot 8, after the
        // views at 0 to 7.
        sViewsWithIds.put(R.id.topspace, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title text, bound to data.title.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Description text, bound to data.description.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Passed to initEmail together with the email field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * First button. Its text comes from button1Text, its visibility from displaySigninButton, and
     * its clicks go through callback id 1.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Second button. Its text comes from button2Text, and its clicks go through callback id 2.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created lazily on the first bind that has a non-null handler, then reused, with only its
     * target replaced.
     */
    private OnEditorActionListenerImpl mOnEditorActionListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the email text changes, as wired by setTextWatcher in executeBindings. It
        // copies the current text into the model's userNameText, the reverse of the forward
        // binding.
        @Override
        public void onChange() {
            // Inverse of data.setUserNameText
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // Snapshot of the model. When it is null, the typed text is dropped rather than
            // stored.
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setUserNameText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public MultitenantRegistrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, where 8 is the id-mapped topspace.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MultitenantRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for data; the handler is not observed. The views at 4, 5 and 8
        // go to the parent for its public fields.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The parent stored these two views, so their tags are cleared here after super.
        this.email.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Two listeners with source ids 1 and 2 share one dispatch method, and the id tells which
        // button was clicked.
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, for bindings that depend on no variable. Only the masks that
                // include it refresh on a full invalidate; the button2Text mask 0x201 does not
                // include it.
                mDirtyFlags = 0x100L;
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
        // Two variables are accepted, and any other id returns false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) variable);
        }
        else if (BR.loginButtonHandler == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel Data) {
        // Moves observer slot 0 to the new model, dropping the registration on the old one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks the whole model as replaced, and every data-dependent mask below includes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLoginButtonHandler(@Nullable com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment LoginButtonHandler) {
        // Stored without updateRegistration, so the fragment is never observed.
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            // 0x2 appears only in the 0x102 masks, so a new handler rebinds just the editor action
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginButtonHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, so other slot ids return false.
                return onChangeData((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel Data, int fieldId) {
        // BR._all is treated like a replaced model and sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    // Example for a title-only change. 0x4 & 0x105 is non-zero, while 0x4 ANDed
                    // with every other view mask is zero. Only the title view is refreshed.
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
        else if (fieldId == BR.userNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.button1Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.displaySigninButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.button2Text) {
            synchronized(this) {
                    // button2Text takes 0x200 because 0x100 is already used for flag 8.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
        // Read after the flags are cleared, so a setter that races with this pass leaves its bit
        // for the next one.
        com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;

        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;
        java.lang.String dataUserNameText = null;
        java.lang.String dataErrorText = null;
        boolean dataErrorTextIsNotBlank = false;
        int dataErrorTextIsNotBlankViewVISIBLEViewGONE = 0;
        java.lang.String dataButton1Text = null;
        java.lang.String dataButton2Text = null;
        boolean dataDisplaySigninButton = false;
        com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input dataInput1 = null;
        java.lang.String dataInput1HelpText = null;
        OnEditorActionListenerImpl loginButtonHandlerOnEditorAction = null;

        // With a null handler, the listener object is not touched and the local stays null, so the
        // email field gets a null listener below.
        if (((dirtyFlags & 0x102L) != 0) && (loginButtonHandler != null)) {

                if (mOnEditorActionListener == null) {
                    mOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                loginButtonHandlerOnEditorAction = mOnEditorActionListener.setValue(loginButtonHandler);
        }
        // 0x3fd is every flag except 0x2, so a change to the handler alone skips all model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {

            if ((dirtyFlags & 0x105L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (data != null) {
                        // read data.userNameText
                        dataUserNameText = data.getUserNameText();
                    }
            }
            // Blank means null, empty or whitespace only. For example, " " gives GONE and "Wrong
            // code" gives VISIBLE. A null model also gives GONE.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (data != null) {
                        // read data.errorText
                        dataErrorText = data.getErrorText();
                    }
                    // read StringUtils.isNotBlank(data.errorText)
                    dataErrorTextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataErrorText);
                    // read StringUtils.isNotBlank(data.errorText) ? View.VISIBLE : View.GONE
                    dataErrorTextIsNotBlankViewVISIBLEViewGONE = ((dataErrorTextIsNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (data != null) {
                        // read data.button1Text
                        dataButton1Text = data.getButton1Text();
                    }
            }
            if ((dirtyFlags & 0x201L) != 0) {

                    if (data != null) {
                        // read data.button2Text
                        dataButton2Text = data.getButton2Text();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.displaySigninButton
                        dataDisplaySigninButton = data.getDisplaySigninButton();
                    }
            }
            // No flag tracks input1, so its help text is re-read only for a replaced model or a
            // full invalidate, not after a property notification.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (data != null) {
                        // read data.input1
                        dataInput1 = data.getInput1();
                    }
                    // Guards both a null model and a model without input1; either case leaves the
                    // hint null.
                    if (dataInput1 != null) {
                        // read data.input1.helpText
                        dataInput1HelpText = dataInput1.getHelpText();
                    }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescription);
        }
        // Runs for a replaced model, a full invalidate or a userNameText notification.
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, dataUserNameText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            this.email.setHint(dataInput1HelpText);
            // initEmail receives the email field, mboundView3 and the model, under the same 0x101
            // mask as the hint.
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.initEmail(this.email, this.mboundView3, data);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorText);
            // The visibility was computed above under the same 0x121 mask, so the text and the
            // visibility always change together.
            this.errorText.setVisibility(dataErrorTextIsNotBlankViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataButton1Text);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataButton2Text);
        }
        // The boolean stays false when the model is null, so signInVisibility is called with false
        // in that case.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.signInVisibility(this.mboundView6, dataDisplaySigninButton);
        }
        // Also runs when a null handler is set, which removes the listener.
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            this.email.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
        }
        // Attached on a full invalidate with only the inverse-binding listener, so each text
        // change calls emailandroidTextAttrChanged.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback1);
            // These listeners stay fixed. Each one reads the current handler and model only when
            // clicked, so later setters need no rebind for clicks.
            this.mboundView7.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        /**
         * The fragment that editor actions go to, replaced on each rebind that has a handler.
         */
        private com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnEditorActionListener.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The fragment's return value tells the TextView whether the action was handled.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches do nothing unless both the handler and the model are set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
                // loginButtonHandler != null && data != null
                if ((loginButtonHandler) != (null) && (data) != (null)) {
                    // Button 1 passes data.getButton1() to the fragment; button 2 below passes
                    // data.getButton2() through the same method.
                    loginButtonHandler.onButtonClicked(data.getButton1());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
                // loginButtonHandler != null && data != null
                if ((loginButtonHandler) != (null) && (data) != (null)) {
                    loginButtonHandler.onButtonClicked(data.getButton2());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): loginButtonHandler
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.description
        flag 4 (0x10L): data.userNameText
        flag 5 (0x20L): data.errorText
        flag 6 (0x40L): data.button1Text
        flag 7 (0x80L): data.displaySigninButton
        flag 8 (0x100L): null
        flag 9 (0x200L): data.button2Text
    flag mapping end*/
    //end
}
