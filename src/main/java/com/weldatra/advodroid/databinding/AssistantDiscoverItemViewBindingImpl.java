/*
 * Binds a model's button text and a click handler onto a layout whose root is a single Button.
 * setData and setInteractor store values, set a dirty bit and request a rebind, and
 * executeBindings later applies the text and, on a full refresh, the click listener according to
 * those bits. Clicks reach _internalCallbackOnClick through a listener created with source id 1,
 * and that method reads the current interactor and data at click time. Every read and write of the
 * dirty bits happens inside synchronized(this).
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class AssistantDiscoverItemViewBindingImpl extends AssistantDiscoverItemViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public AssistantDiscoverItemViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the root Button, because no views are found by
        // id and no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AssistantDiscoverItemViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, which makes executeBindings reapply both the text
                // and the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.api.model.ApiButtonModel) variable);
        }
        else if (BR.interactor == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.api.model.ApiButtonModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setInteractor(@Nullable com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // Bit 0x2 triggers no view update in executeBindings, because the click handler reads
            // mInteractor directly when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no change
        // notifications to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter that runs at the same
            // time sets bits for the next pass and they are not lost.
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.api.model.ApiButtonModel data = mData;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;

        java.lang.String dataButtonText = null;

        // Mask 0x5 joins the data bit and the full-refresh bit. For example, setData gives 0x1 and
        // invalidateAll gives 0x4, while setInteractor alone gives 0x2 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.buttonText
                    dataButtonText = data.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataButtonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
                com.weldatra.advodroid.api.model.ApiButtonModel data = mData;
                // interactor != null
                boolean interactorJavaLangObjectNull = false;
                interactorJavaLangObjectNull = (interactor) != (null);
                // With no interactor the click is ignored; data may still be null and is passed on
                // unchanged.
                if (interactorJavaLangObjectNull) {
                    interactor.quickAccessItemClicked(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): interactor
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
