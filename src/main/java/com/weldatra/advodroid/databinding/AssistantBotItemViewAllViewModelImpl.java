/*
 * Binds the "view all" card. The caller sets an AssistantItemModel and an ItemClickHandler.
 * executeBindings passes the image and the whole item, not its content, to
 * AssistantBinderAdapters.initViewAllItem, and it writes nothing into the viewall text view. No
 * object is watched for changes, so only the setters and invalidateAll mark the card dirty. A
 * click on the root card calls the handler with the item's content.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class AssistantBotItemViewAllViewModelImpl extends AssistantBotItemViewAllViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only viewall gets an id entry, at index 2; the image at index 1 is found without one,
        // which is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.viewall, 2);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AssistantBotItemViewAllViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root card 0, image 1, text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AssistantBotItemViewAllViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 watched objects, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAllImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this class the full-refresh bit is 0x4, not 0x8, because only two variable
                // bits come before it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than clickHandler or data returns false.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.weldatra.advodroid.assistant.adapter.ItemClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(com.weldatra.advodroid.assistant.adapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Handler bit 0x1 is outside both masks in executeBindings, so a new handler alone
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: setData alone leaves flags 0x2, and 0x2 & 0x6 = 0x2, so initViewAllItem
            // runs again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched slots there is nothing to match, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so bits set during binding trigger a new pass.
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.adapter.ItemClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        // Mask 0x6 is new data 0x2 or full refresh 0x4; data may be null here and is passed on as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {

            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.initViewAllItem(this.viewAllImage, data);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.weldatra.advodroid.assistant.adapter.ItemClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The handler runs only when both it and data are non-null; data.content is passed even if
        // null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                clickHandler.onItemClick(data.content);
            }
        }
    }
}
