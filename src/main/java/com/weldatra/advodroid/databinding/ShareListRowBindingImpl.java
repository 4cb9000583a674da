/*
 * Binds one share row to a ShareDataModel and an ActionCallback. Setters OR bits into mDirtyFlags
 * (0x1 for the model, 0x2 for the callback, 0x4 for a full refresh) and request a rebind.
 * executeBindings then attaches click listeners on a full refresh, and gives the text, image and
 * model to ShareDataModel.initShareItem when the model or everything changed. Clicks on the image
 * or the text both reach _internalCallbackOnClick, which passes the current model to the callback.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.weldatra.advodroid.BR;

public class ShareListRowBindingImpl extends ShareListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view the row uses is found by slot: 0 is the root, 1 the image, 2 the
        // text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    public ShareListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the ShareDataModel registered as field 0 in setData; the callback is
        // stored but not observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for everything; both blocks of executeBindings include it in
                // their masks (0x4 and 0x5).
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
        // Accepts BR.callback and BR.data; any other id returns false.
        if (BR.callback == variableId) {
            setCallback((com.weldatra.advodroid.adapter.recycler.base.ActionCallback) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.weldatra.advodroid.adapter.recycler.base.ActionCallback Callback) {
        // No updateRegistration here because the callback is not watched, and no block of
        // executeBindings tests bit 0x2, since the click handler reads mCallback at click time.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel Data) {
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
                return onChangeData((com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel Data, int fieldId) {
        // Only a whole-model change (BR._all) triggers a rebind; changes to single model
        // properties return false and leave the row as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel data = mData;

        // Listeners are attached only on a full refresh; they call back into this binding, so
        // later callback or model changes take effect without attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback15);
            this.text.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Runs when the model was set or changed (0x1) or on a full refresh (0x4); data
                // may be null here because setData accepts null.
                com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel.initShareItem(this.text, this.image, data);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel data = mData;
                // callback
                com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;



                // With no callback set, clicks are ignored. The model is passed as it is, so the
                // callback receives null if setData was never called.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClick(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel data = mData;
                // callback
                com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
