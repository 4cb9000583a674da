/*
 * Concrete binding for the bot message row. It maps the layout's views into fixed slots and tracks
 * pending work in mDirtyFlags. On executeBindings it copies the text, the avatar visibility and
 * the avatar data from the current AssistantMessageModel, and sets a background chosen from
 * consequentType. setData and model change callbacks set bits and request a rebind.
 * executeBindings reads and clears the bits under the lock, updates the views, and last runs the
 * avatar binding's own pending work.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class AssistantBotMessageViewModelImpl extends AssistantBotMessageViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes view_assistant_avatar, whose binding lands in slot 2 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {2},
            new int[] {R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AssistantBotMessageViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the message TextView and 2 the avatar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AssistantBotMessageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the data model and 1 the avatar binding.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that was used to find this view while mapping.
        this.assistantText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone is enough: the 0x5 mask in
                // executeBindings includes it and forces every view update.
                mDirtyFlags = 0x4L;
        }
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has flags set or the avatar binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            // Any id other than BR.data is rejected with false, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Moves the change listener of local field 0 to the new model, so its later changes reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Only schedules executeBindings; no view is touched here.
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
        // Only whole-object notices mark data dirty; a change reported for a single field returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistantAvatar(com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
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
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;

        java.lang.String dataText = null;
        int dataConsequentType = 0;
        boolean dataDisplayAvatar = false;
        int dataDisplayAvatarViewVISIBLEViewINVISIBLE = 0;

        // 0x5 is data (0x1) or invalidate-all (0x4). After construction the flags are 0x4, so the
        // views are filled even with null data: text null, consequentType 0, avatar INVISIBLE. An
        // avatar-only change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.text
                    dataText = data.text;
                    // read data.consequentType
                    dataConsequentType = data.consequentType;
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                }
                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                dataDisplayAvatarViewVISIBLEViewINVISIBLE = ((dataDisplayAvatar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.assistantAvatar.getRoot().setVisibility(dataDisplayAvatarViewVISIBLEViewINVISIBLE);
            // The avatar binding gets the same model, and its views are updated by
            // executeBindingsOn at the end of this method.
            this.assistantAvatar.setData(data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataText);
            // Sets the message background from consequentType through an app binding adapter.
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindItemBackground(this.assistantText, dataConsequentType);
        }
        executeBindingsOn(assistantAvatar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): assistantAvatar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
