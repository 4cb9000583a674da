/*
 * Connects the login and registration layout to a LoginRegistrationDataModel and a
 * LoginRegistrationFragment. Model properties become view text, hints and visibility, typing in
 * email and password is written back to the model, and button clicks and keyboard editor actions
 * are passed to the fragment. The setters and the model's property notifications only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock and
 * refreshes just the views whose masks they hit. A full invalidation (bit 0x800) also installs the
 * text watchers, the click listeners and the one-time init calls for the input fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

public class LoginRegistrationBindingImpl extends LoginRegistrationBinding  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound here, so no sub-bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag. Each value is the slot the view takes
     * in the bindings array, so these six views fill slots 9 to 14, after the nine tagged views in
     * slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passwordblur, 9);
        sViewsWithIds.put(R.id.passwordbackground, 10);
        sViewsWithIds.put(R.id.passwordlayout, 11);
        sViewsWithIds.put(R.id.emailblur, 12);
        sViewsWithIds.put(R.id.emailbackground, 13);
        sViewsWithIds.put(R.id.emaillayout, 14);
    }
    // listeners
    private OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userNameText
            //         is data.setUserNameText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setUserNameText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same write-back from the password field into passwordText. If the model then
     * reports passwordText as changed, bit 0x8 writes the text back into the field, but the
     * adapter's setText leaves the view alone when the text already matches, so the round trip
     * does not loop.
     */
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passwordText
            //         is data.setPasswordText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPasswordText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 means the model was replaced or all of its properties changed,
     * 0x2 means the handler was replaced, 0x4 to 0x400 are one bit per observed model property in
     * the order onChangeData tests them, and 0x800 is a full rebind. It starts with every bit set,
     * but the constructor overwrites it through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Finds the 15 views, 9 by binding tag and 6 by id, into an array indexed by slot and hands
     * that array to the private constructor.
     */
    public LoginRegistrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the model, as local field 0, is observed. The
     * order of the casted slots must match the parameter order of the LoginRegistrationBinding
     * constructor.
     */
    private LoginRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves each
        // view's tag free for other code.
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.forgotPassword.setTag(null);
        this.layoutContainer.setTag(null);
        this.newuser.setTag(null);
        this.password.setTag(null);
        this.passwordRules.setTag(null);
        this.textblob.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mForgotPasswordCallback = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mSignInCallback = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mNewUserCallback = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with every view treated as stale.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 instead of ORing it in, which loses nothing, because every
     * mask tested in executeBindings includes 0x800. This single bit therefore refreshes all views
     * and also runs the one-time listener and init setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or model notification until executeBindings copies and clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids. It returns false for an id this layout does not
     * declare, and a value of the wrong type for a known id fails with a ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginButtonHandler == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without observing it. Bit 0x2 only makes the next pass rebuild the
     * editor-action listener on email and password. Clicks need no rebind, because they read
     * mLoginButtonHandler at the moment they fire.
     */
    public void setLoginButtonHandler(@Nullable com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginButtonHandler);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation from the old model to the new one as local field 0, so
     * the new model's property changes reach onFieldChange. Bit 0x1 is in every model mask, so a
     * new model refreshes every model-driven view. It does not redo the 0x800-only listener setup.
     */
    public void setData(@Nullable com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only local field 0, the model, is registered, so any other id is ignored. Returning true
     * tells the base class that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit so that one change refreshes only the views
     * reading it. For example, a passwordText notification sets 0x8, which in executeBindings
     * matches only 0xffd, the 0x809 read and the 0x809 setText on password. BR._all counts as a
     * model replacement (0x1). Properties not listed here, such as stage, input1 and input2,
     * return false and are picked up only on 0x1 or 0x800.
     */
    private boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // button1Text
        if (fieldId == BR.button1Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // passwordText
        if (fieldId == BR.passwordText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // userNameText
        if (fieldId == BR.userNameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // errorText
        if (fieldId == BR.errorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // passwordRulesText
        if (fieldId == BR.passwordRulesText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // displaySigninButton
        if (fieldId == BR.displaySigninButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // button2Text
        if (fieldId == BR.button2Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // button3Text
        if (fieldId == BR.button3Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // textBlob
        if (fieldId == BR.textBlob) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during the pass set fresh
     * bits and schedule another pass instead of being lost. It then reads the model once for each
     * dirty group and afterwards writes the views. With a null model every string stays null and
     * every boolean false, so forgotPassword ends up INVISIBLE and errorText, newuser and textblob
     * end up GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataErrorText = null;
        java.lang.String dataButton1Text = null;
        boolean dataStageEqualsLogin = false;
        boolean dataTextBlobJavaLangStringIsBlankTextBlob = false;
        AuthenticationFlowResponse.Input dataInput2 = null;
        int dataStageEqualsLoginViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataInput1HelpText = null;
        java.lang.String dataButton2Text = null;
        com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel data = mData;
        boolean dataErrorTextJavaLangStringIsNotBlankErrorText = false;
        java.lang.String dataPasswordText = null;
        int dataTextBlobViewGONEViewVISIBLE = 0;
        OnEditorActionListenerImpl loginButtonHandlerOnEditorAction = null;
        boolean dataDisplaySigninButton = false;
        java.lang.String dataUserNameText = null;
        int dataErrorTextIsNotBlankViewVISIBLEViewGONE = 0;
        java.lang.String dataInput2HelpText = null;
        java.lang.String dataTextBlob = null;
        boolean stringUtilsIsNotBlankDataButton3Text = false;
        int dataButton3TextViewVISIBLEViewGONE = 0;
        AuthenticationFlowResponse.Input dataInput1 = null;
        java.lang.String dataPasswordRulesText = null;
        java.lang.String dataButton3Text = null;
        java.lang.String dataStage = null;

        // Rebuilt on a handler change or a full rebind. With a null handler,
        // loginButtonHandlerOnEditorAction stays null, and the 0x802 block then sets a null
        // listener on both fields.
        if (((dirtyFlags & 0x802L) != 0) && (loginButtonHandler != null)) {

                if (mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                loginButtonHandlerOnEditorAction = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener
                            .setValue(loginButtonHandler);
        }
        // 0xffd is every bit except 0x2, so a change that only replaces the handler skips all
        // model reads.
        if ((dirtyFlags & 0xffdL) != 0) {


            if (((dirtyFlags & 0x901L) != 0)) {

                if (data != null) {
                    // read data.button2Text
                    dataButton2Text = data.getButton2Text();
                }
            }
            if (((dirtyFlags & 0x881L) != 0)) {

                if (data != null) {
                    // read data.displaySigninButton
                    dataDisplaySigninButton = data.getDisplaySigninButton();
                }
            }
            if (((dirtyFlags & 0x809L) != 0)) {

                if (data != null) {
                    // read data.passwordText
                    dataPasswordText = data.getPasswordText();
                }
            }
            // Stage and the two input descriptors have no bit of their own, so they are read again
            // only when the model is replaced or on a full rebind.
            if (((dirtyFlags & 0x801L) != 0)) {

                    if (data != null) {
                        // read data.input2
                        dataInput2 = data.getInput2();
                        // read data.stage
                        dataStage = data.getStage();
                        // read data.input1
                        dataInput1 = data.getInput1();
                    }


                    // A missing input descriptor leaves the matching field's hint null.
                    if (dataInput2 != null) {
                        // read data.input2.helpText
                        dataInput2HelpText = dataInput2.getHelpText();
                    }
                    // read StringUtils.equals(data.stage, "login")
                    dataStageEqualsLogin = org.apache.commons.lang3.StringUtils.equals(dataStage, "login");
                if((dirtyFlags & 0x801L) != 0) {
                    if(dataStageEqualsLogin) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if (dataInput1 != null) {
                    // read data.input1.helpText
                    dataInput1HelpText = dataInput1.getHelpText();
                }

                    // read StringUtils.equals(data.stage, "login") ? View.VISIBLE : View.INVISIBLE
                    dataStageEqualsLoginViewVISIBLEViewINVISIBLE = (dataStageEqualsLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            if (((dirtyFlags & 0x811L) != 0)) {

                if (data != null) {
                    // read data.userNameText
                    dataUserNameText = data.getUserNameText();
                }
            }
            // textBlob is used only to choose textblob's visibility: null, empty or
            // whitespace-only gives GONE, and anything else gives VISIBLE.
            if (((dirtyFlags & 0xc01L) != 0)) {

                if (data != null) {
                    // read data.textBlob
                    dataTextBlob = data.getTextBlob();
                }

                    // read org.apache.commons.lang3.StringUtils.isBlank(data.textBlob)
                    dataTextBlobJavaLangStringIsBlankTextBlob = org.apache.commons.lang3.StringUtils.isBlank(dataTextBlob);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(dataTextBlobJavaLangStringIsBlankTextBlob) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read org.apache.commons.lang3.StringUtils.isBlank(data.textBlob) ? View.GONE : View.VISIBLE
                    dataTextBlobViewGONEViewVISIBLE = (dataTextBlobJavaLangStringIsBlankTextBlob) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if (((dirtyFlags & 0x805L) != 0)) {

                if (data != null) {
                    // read data.button1Text
                    dataButton1Text = data.getButton1Text();
                }
            }
            // The error view is shown only when errorText contains a non-whitespace character. For
            // example, " " yields GONE, although the view's text is still set to " ".
            if (((dirtyFlags & 0x821L) != 0)) {

                if (data != null) {
                    // read data.errorText
                    dataErrorText = data.getErrorText();
                }

                    // read org.apache.commons.lang3.StringUtils.isNotBlank(data.errorText)
                    dataErrorTextJavaLangStringIsNotBlankErrorText = org.apache.commons.lang3.StringUtils.isNotBlank(dataErrorText);
                if((dirtyFlags & 0x821L) != 0) {
                    if(dataErrorTextJavaLangStringIsNotBlankErrorText) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read org.apache.commons.lang3.StringUtils.isNotBlank(data.errorText) ? View.VISIBLE : View.GONE
                    dataErrorTextIsNotBlankViewVISIBLEViewGONE = (dataErrorTextJavaLangStringIsNotBlankErrorText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if (((dirtyFlags & 0x841L) != 0)) {

                if (data != null) {
                    // read data.passwordRulesText
                    dataPasswordRulesText = data.getPasswordRulesText();
                }
            }
            // A null or blank button3Text hides the new-user button completely (GONE) instead of
            // showing an empty button.
            if (((dirtyFlags & 0xa01L) != 0)) {

                if (data != null) {
                    // read data.button3Text
                    dataButton3Text = data.getButton3Text();
                }

                    // read org.apache.commons.lang3.StringUtils.isNotBlank(data.button3Text)
                    stringUtilsIsNotBlankDataButton3Text = org.apache.commons.lang3.StringUtils.isNotBlank(dataButton3Text);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(stringUtilsIsNotBlankDataButton3Text) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read org.apache.commons.lang3.StringUtils.isNotBlank(data.button3Text) ? View.VISIBLE : View.GONE
                    dataButton3TextViewVISIBLEViewGONE = (stringUtilsIsNotBlankDataButton3Text) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Writes userNameText into email, which with emailandroidTextAttrChanged forms the two-way
        // binding for that field.
        if ((dirtyFlags & 0x811L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, dataUserNameText);
        }
        // Work for a replaced model: hints from the input descriptors and the model's static init
        // hooks. The hooks receive the model itself, so they run only on a model replacement or a
        // full rebind, never on a single property change.
        if ((dirtyFlags & 0x801L) != 0) {

            this.email.setHint(dataInput1HelpText);
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initErrorText(this.errorText, data);
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initForgotPassword(this.forgotPassword, data);
            // Runs after initForgotPassword, so this stage-based visibility overrides any
            // visibility that call sets. Only an exact, case-sensitive "login" shows the link;
            // "register" or a null stage gives INVISIBLE, which unlike GONE keeps the link's space
            // in the layout.
            this.forgotPassword.setVisibility(dataStageEqualsLoginViewVISIBLEViewINVISIBLE);
            this.password.setHint(dataInput2HelpText);
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initTextBlob(this.textblob, data);
        }
        // The same listener instance, or null, goes on both fields, so an editor action in either
        // field reaches the fragment's onEditorAction.
        if ((dirtyFlags & 0x802L) != 0) {

                this.email.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
                this.password.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
        }
        // One-time setup that runs only on full rebinds: init hooks for the input groups, the text
        // watchers that drive the write-back listeners, and the three click callbacks. Because
        // setData does not set 0x800, a new model keeps the watchers and listeners installed
        // earlier.
        if ((dirtyFlags & 0x800L) != 0) {

                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initEmail(this.email, this.emailblur, this.emailbackground);
            // Only the attribute-changed hook is supplied and the other three hooks are null, so
            // the only thing that reacts to typing is the write-back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.emailSignInButton.setOnClickListener(mSignInCallback);
            this.forgotPassword.setOnClickListener(mForgotPasswordCallback);
            this.newuser.setOnClickListener(mNewUserCallback);
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initPassword(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignInButton, dataButton2Text);
        }
        // This call also receives newuser and textblob. When their own bits are dirty, the
        // setVisibility calls on those views further down run later in the same pass and take
        // precedence.
        if ((dirtyFlags & 0x881L) != 0) {

                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.signInVisibility(this.emailSignInButton, dataDisplaySigninButton, this.newuser, this.textblob);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.errorText.setVisibility(dataErrorTextIsNotBlankViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPassword, dataButton1Text);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.newuser.setVisibility(dataButton3TextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newuser, dataButton3Text);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRules, dataPasswordRulesText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.textblob.setVisibility(dataTextBlobViewGONEViewVISIBLE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mForgotPasswordCallback;
    private final android.view.View.OnClickListener mSignInCallback;
    private final android.view.View.OnClickListener mNewUserCallback;

    /**
     * Called by the callback listeners with the id given at construction. Id 1 (forgotPassword)
     * sends the model's button1, id 2 (emailSignInButton) sends button2 and id 3 (newuser) sends
     * button3, each to onButtonClicked. The fields are read at click time, so the latest model and
     * handler are used, and the click is dropped if either is null. An unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // loginButtonHandler != null
        boolean loginButtonHandlerJavaLangObjectNull = false;
        com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel data = mData;


        switch(sourceId) {
            case 1: {
                data = mData;
                loginButtonHandler = mLoginButtonHandler;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // loginButtonHandler != null
                loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);



                    if (((loginButtonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull))) {
                        // loginButtonHandler.onButtonClicked(data.button1)
                        loginButtonHandler.onButtonClicked(data.getButton1());
                    }
                break;
            }
            case 2: {
                data = mData;
                loginButtonHandler = mLoginButtonHandler;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // loginButtonHandler != null
                loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);



                    if (((loginButtonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull))) {
                        // loginButtonHandler.onButtonClicked(data.button2)
                        loginButtonHandler.onButtonClicked(data.getButton2());
                    }
                break;
            }
            case 3: {
                data = mData;
                loginButtonHandler = mLoginButtonHandler;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // loginButtonHandler != null
                loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);



                    if (((loginButtonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull))) {
                        // loginButtonHandler.onButtonClicked(data.button3)
                        loginButtonHandler.onButtonClicked(data.getButton3());
                    }
                break;
            }
        }
    }
    /**
     * Forwards editor actions to whichever fragment setValue last stored. The fragment's return
     * value tells the TextView whether the action was consumed.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * whose onEditorAction would dereference null.
         */
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
            return this.value.onEditorAction(view, actionId, event);
        }
    }
}
