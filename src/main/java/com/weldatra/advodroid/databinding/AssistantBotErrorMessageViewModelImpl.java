/*
 * Binds an assistant error message to its row: the message text and its background, an avatar that
 * is shown or left blank, and a retry button for retryable errors. The message model is observed
 * as local field 0 and the included avatar binding as field 1. invalidateAll and
 * hasPendingBindings also cover the avatar. A click on the retry button goes through the shared
 * callback listener to _internalCallbackOnClick, which hands the whole model to the error's
 * consumer.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantBotErrorMessageViewModelImpl extends AssistantBotErrorMessageViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: the root LinearLayout (0), the text (1), the retry button (2) and the
        // included view_assistant_avatar layout at slot 3, placed inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {3},
            new int[] {com.weldatra.advodroid.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageButton mboundView2;
    /**
     * A single click listener created once in the constructor. It forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback;

    public AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: the model (0) and the avatar binding (1).
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.assistantText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also marks the included avatar binding dirty, so both refresh on the next pass.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the avatar binding counts as pending work for the row.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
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
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
            case 1 :
                return onChangeAssistantAvatar((com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistantAvatar(com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        // Bit 0x2 is in neither mask in executeBindings, so an avatar change leads only to the
        // executeBindingsOn call at the end.
        if (fieldId == BR._all) {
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
        boolean dataErrorRetryable = false;
        com.weldatra.advodroid.api.base.Error dataError = null;
        boolean errorAndDataErrorRetryable = false;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data = mData;
        java.lang.String dataText = null;
        int dataDisplayAvatarViewVISIBLEViewINVISIBLE = 0;
        int consequentType = 0;
        boolean dataDisplayAvatar = false;

        // Mask 0x5 is a new model (0x1) or invalidateAll (0x4). A null model gives null text,
        // consequentType 0 and no avatar. The avatar is INVISIBLE rather than GONE when hidden, so
        // it keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {
            // read data.error, data.text, data.consequentType, data.displayAvatar
            if (Data != null) {
                dataError = Data.error;
                dataText = Data.text;
                consequentType = Data.consequentType;
                dataDisplayAvatar = Data.displayAvatar;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataDisplayAvatar) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
            dataDisplayAvatarViewVISIBLEViewINVISIBLE = ((dataDisplayAvatar) ? (View.VISIBLE) : (View.INVISIBLE));
            if (dataError != null) {
                dataErrorRetryable = dataError.retryable;
            }
            // read data.error != null && data.error.retryable
            errorAndDataErrorRetryable = ((dataError) != (null)) && dataErrorRetryable;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.assistantAvatar.getRoot().setVisibility(dataDisplayAvatarViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.assistantText, dataText);
            // The text background is picked from consequentType by bindItemBackground.
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindItemBackground(this.assistantText, consequentType);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView2, errorAndDataErrorRetryable);
        }
        // The listener never changes, so it is attached only on the invalidate pass that the
        // constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback);
        }
        // Runs the avatar binding's own pending work after this row's views are updated.
        executeBindingsOn(assistantAvatar);
    }
    /**
     * Walks model, error and consumer with a null check at each step, and does nothing if any of
     * them is missing. Otherwise the consumer receives the whole model, not just the error.
     * sourceId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.error
        com.weldatra.advodroid.api.base.Error dataError = null;
        // data.error != null
        boolean errorJavaLangObjectNull = false;
        // data.error.consumer != null
        boolean errorJavaLangObjectNull1 = false;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data = mData;
        // data.error.consumer
        com.weldatra.advodroid.api.network.PlainConsumer<AssistantMessageModel> errorConsumer = null;



        dataJavaLangObjectNull = (Data) != (null);
        if (dataJavaLangObjectNull) {


            dataError = Data.error;

            errorJavaLangObjectNull = (dataError) != (null);
            if (errorJavaLangObjectNull) {




                errorConsumer = dataError.consumer;

                errorJavaLangObjectNull1 = (errorConsumer) != (null);
                if (errorJavaLangObjectNull1) {


                    errorConsumer.accept(Data);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
