/*
 * Binds the SSO login layout to an SSORegistrationDataModel and an SSORegistrationFragment. The
 * model's button1Text becomes the sso button's label, and two static model hooks set up the button
 * and textblob whenever the model is replaced. A click on sso passes the model's button1 to the
 * fragment. The setters and model notifications OR bits into mDirtyFlags and request a rebind, and
 * executeBindings applies only the groups those bits select.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.weldatra.advodroid.BR;

public class LoginSSOBindingImpl extends LoginSSOBinding  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views (the root, sso and textblob) are found by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits: 0x1 means the model was replaced or all of its properties changed, 0x2 means the
     * handler was replaced, 0x4 is button1Text, and 0x8 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    public LoginSSOBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginSSOBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the model is observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root in slot 0 has no field in LoginSSOBinding, so it is kept here, and its binding
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sso.setTag(null);
        this.textblob.setTag(null);
        setRootTag(root);
        // listeners
        mSsoCallback = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is included in every mask tested in executeBindings, so this single bit relabels sso,
     * attaches the click listener and runs both init hooks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginButtonHandler == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 matches no mask in executeBindings, so a handler change leads to a pass that updates
     * no views. Clicks read mLoginButtonHandler at the moment they fire.
     */
    public void setLoginButtonHandler(@Nullable com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginButtonHandler);
        super.requestRebind();
    }
    /**
     * Moves observation to the new model as local field 0. Bit 0x1 relabels sso and reruns both
     * init hooks, while the click listener attached on the first pass stays in place.
     */
    public void setData(@Nullable com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel Data) {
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
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only button1Text has its own bit. A notification for any other single property returns false
     * and causes no rebind, while BR._all counts as a model replacement.
     */
    private boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel Data, int fieldId) {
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
        return false;
    }

    /**
     * For example, a button1Text notification sets 0x4: 0x4 & 0xd is non-zero, so sso is
     * relabelled, but 0x4 & 0x9 is zero, so the init hooks do not run again. With a null model the
     * label is set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataButton1Text = null;
        com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel data = mData;

        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.button1Text
                    dataButton1Text = data.getButton1Text();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sso, dataButton1Text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.sso.setOnClickListener(mSsoCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel.initSSOButton(this.sso, data);
                com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel.initSSOTextBlob(this.textblob, data);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mSsoCallback;

    /**
     * The fragment receives the model's button1 only when both the model and the handler are set
     * at click time; otherwise the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = (data) != (null);
        // loginButtonHandler != null
        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);

                    if (((loginButtonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull))) {
                        // loginButtonHandler.onButtonClicked(data.button1)
                        loginButtonHandler.onButtonClicked(data.getButton1());
                    }
    }
}
