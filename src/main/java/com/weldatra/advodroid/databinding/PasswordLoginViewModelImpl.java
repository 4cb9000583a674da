/*
 * Binds a password-login layout to a PasswordIdentityModel and a PasswordLoginIdentityFragment
 * handler by recording what changed as bits in mDirtyFlags and applying only the matching view
 * updates when executeBindings runs. Setters and model change notifications set bits and request a
 * rebind. executeBindings snapshots and clears the bits, reads the model getters it needs, then
 * pushes text, visibility and listeners to the views. Bit 0x40 means a full rebind and is the only
 * trigger for one-time setup such as click and text-watcher registration. Typed text flows back
 * into the model through passwordTextAttrChanged, and clicks and editor actions are forwarded to
 * the fragment.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;

import org.apache.commons.lang3.StringUtils;

public class PasswordLoginViewModelImpl extends PasswordLoginViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four id-located views to bindings slots 5 to 8; the superclass constructor call
     * below casts each slot to a fixed view type, so these numbers must match those casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.passwordblur, 6);
        sViewsWithIds.put(R.id.passwordbackground, 7);
        sViewsWithIds.put(R.id.passwordlayout, 8);
    }
    /**
     * Single click listener for emailSignInButton; it reports source id 1 to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnEditorActionListenerImpl loginButtonHandlerOnEditorActionListener;

    public PasswordLoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 9-entry array, one slot for each view held by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordLoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable slot, which holds the model registered in
        // setData and is routed by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            );
        // Clears the tags of the views in slots 0 to 4; the id-mapped views in slots 5 to 8 are
        // left as they are.
        this.body.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.helpText.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x40 and the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so all views refresh and the one-time setup block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even a lone handler bit 0x2.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than loginButtonHandler and data. A value of the wrong type
        // for a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loginButtonHandler == variableId) {
            setLoginButtonHandler((PasswordLoginIdentityFragment) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is never registered for change notifications, so this setter is the only source
     * of bit 0x2, which makes the next pass rebuild the editor-action listener.
     */
    public void setLoginButtonHandler(PasswordLoginIdentityFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginButtonHandler);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel Data) {
        // Moves the change registration in slot 0 from the previous model to this one, so later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so a new model refreshes all model-derived
            // views but not the setup gated by 0x40 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel Data, int fieldId) {
        // A whole-object change is handled like replacing the model and sets bit 0x1. Returning
        // true asks for a rebind, and unknown field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each named property has its own bit: helpText 0x4, displayButton 0x8, errorText 0x10,
        // passwordText 0x20.
        if (fieldId == BR.helpText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.displayButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.passwordText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock, so a change flagged while
            // this pass runs stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDisplayButtonViewVISIBLEViewINVISIBLE = 0;
        int errorTextViewVISIBLE = 0;
        java.lang.String dataPasswordText = null;
        android.widget.TextView.OnEditorActionListener loginButtonHandlerOnEditorActionListener = null;
        // The fields are read once into locals, so the whole pass uses one handler and one model.
        com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;
        java.lang.String dataHelpText = null;
        java.lang.String dataErrorText = null;
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel data = mData;
        boolean dataDisplayButton = false;
        boolean errorTextBlank = false;

        // 0x42 is handler bit 0x2 or full rebind 0x40. With a null handler the local listener
        // stays null, and the password field's editor-action listener is cleared below.
        if ((dirtyFlags & 0x42L) != 0) {


                    if (loginButtonHandler != null) {
                        // read loginButtonHandler::onEditorAction
                        if (this.loginButtonHandlerOnEditorActionListener == null) {
                            this.loginButtonHandlerOnEditorActionListener = new OnEditorActionListenerImpl();
                        }
                        loginButtonHandlerOnEditorActionListener = this.loginButtonHandlerOnEditorActionListener.setValue(loginButtonHandler);
                    }
        }
        // 0x7d is every bit except handler bit 0x2, so a handler-only change skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: a displayButton change sets 0x8, which matches 0x49, so only this read and
            // the button's setVisibility run. A null model leaves dataDisplayButton false, which
            // gives INVISIBLE, so the button keeps its layout space.
            if ((dirtyFlags & 0x49L) != 0) {

                        if (data != null) {
                            // read data.displayButton
                            dataDisplayButton = data.getDisplayButton();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(dataDisplayButton) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read data.displayButton ? View.VISIBLE : View.INVISIBLE
                        dataDisplayButtonViewVISIBLEViewINVISIBLE = ((dataDisplayButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null model leaves the password text null.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (data != null) {
                            // read data.passwordText
                            dataPasswordText = data.getPasswordText();
                        }
            }
            // Error text counts as blank when StringUtils.isNotBlank is false, which covers null,
            // empty and whitespace-only text. For "  " the view becomes GONE, and for "Wrong
            // password" it becomes VISIBLE.
            if ((dirtyFlags & 0x51L) != 0) {

                        if (data != null) {
                            // read data.errorText
                            dataErrorText = data.getErrorText();
                        }


                        // read !StringUtils.isNotBlank(data.errorText)
                        errorTextBlank = !StringUtils.isNotBlank(dataErrorText);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(errorTextBlank) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read !StringUtils.isNotBlank(data.errorText) ? View.GONE : View.VISIBLE
                        errorTextViewVISIBLE = ((errorTextBlank) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x45 is helpText 0x4, model 0x1 or full rebind; a null model gives null help text.
            if ((dirtyFlags & 0x45L) != 0) {

                        if (data != null) {
                            // read data.helpText
                            dataHelpText = data.getHelpText();
                        }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.emailSignInButton.setVisibility(dataDisplayButtonViewVISIBLEViewINVISIBLE);
        }
        // 0x41 runs only on model replacement or a full rebind, not on a displayButton-only
        // change. It is called after setVisibility above, so any visibility it applies to the
        // button is the one that remains.
        if ((dirtyFlags & 0x41L) != 0) {

            com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel.visibility(this.emailSignInButton, data);
        }
        // None of these calls reads the handler or the model, so they are gated by 0x40 alone. The
        // click listener reads mLoginButtonHandler at click time instead.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emailSignInButton.setOnClickListener(mCallback1);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initErrorText(this.errorText, (com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel) null);
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initTextColor(this.helpText, (com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel) null);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initPassword(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
            	// Installs passwordTextAttrChanged as the after-change watcher, which copies typed
            	// text into the model.
            	android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
        }
        // Visibility and text are updated together, both derived from the same errorText read.
        if ((dirtyFlags & 0x51L) != 0) {

            this.errorText.setVisibility(errorTextViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
        // Writes the model's password text into the field whenever bit 0x1, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Passing null removes any earlier listener when no handler is set.
            this.password.setOnEditorActionListener(loginButtonHandlerOnEditorActionListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // loginButtonHandler != null
        boolean loginButtonHandlerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel data = mData;
        // loginButtonHandler
        com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;



        // sourceId is not checked because mCallback1 is the only click source. The model is passed
        // as read at click time and may be null; a null handler makes the click do nothing.
        loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        if (loginButtonHandlerJavaLangObjectNull) {



            loginButtonHandler.onButtonClicked(data);
        }
    }
    /**
     * Reverse direction of the password binding: reads the field's current text and stores it with
     * setPasswordText. With no model, the text is dropped.
     */
    private InverseBindingListener passwordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passwordText
            //         is data.setPasswordText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables
            // data
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPasswordText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reusable OnEditorActionListener that forwards to whichever fragment was set last.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener; in this class
            // the wrapper is attached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The fragment's return value is passed through as whether the editor action was
            // consumed.
            return value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
