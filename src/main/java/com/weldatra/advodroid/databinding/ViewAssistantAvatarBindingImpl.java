/*
 * Shows an avatar in one ImageView by following a two-level chain of observed objects: the message
 * model's messageModelV3 object and that object's avatar field. Slot 0 observes the model set
 * through setData. Slot 1 is registered again in every binding pass to whichever messageModelV3
 * the model currently holds, so a change at either level sets dirty bits and schedules a rebind.
 * executeBindings then passes the resolved avatar, which may be null, to bindAssistantAvatar.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.weldatra.advodroid.BR;

public class ViewAssistantAvatarBindingImpl extends ViewAssistantAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root view is bound, so no ids or includes are needed and mapBindings fills a
        // single slot.
        sViewsWithIds = null;
    }
    private final android.widget.ImageView mboundView0;

    public ViewAssistantAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewAssistantAvatarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for the model and slot 1 for its nested messageModelV3
        // object.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside the 0xf mask, so a full invalidation reads the whole chain
                // again.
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

    @Override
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
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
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
        else if (fieldId == BR.messageModelV3) { // data.messageModelV3
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageModelV3(com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) { // data.messageModelV3.avatar
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;

        com.weldatra.advodroid.api.model.AvatarInfo dataMessageModelV3Avatar = null;
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;

        // The 0xf mask covers all four bits, so any change reads the whole chain again. For
        // example, an avatar change sets 0x4, and 0x4 & 0xf is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {



                // read data.messageModelV3
                dataMessageModelV3 = (data != null) ? data.getMessageModelV3() : null;
                // This must run on every pass so that slot 1 follows the nested object the model
                // currently holds.
                updateRegistration(1, dataMessageModelV3);
                // read data.messageModelV3.avatar
                dataMessageModelV3Avatar = (dataMessageModelV3 != null) ? dataMessageModelV3.avatar : null;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter is called even when the avatar is null, so it decides what the ImageView
            // shows in that case.
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindAssistantAvatar(this.mboundView0, dataMessageModelV3Avatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.messageModelV3
        flag 2 (0x4L): data.messageModelV3.avatar
        flag 3 (0x8L): null
    flag mapping end*/
}
