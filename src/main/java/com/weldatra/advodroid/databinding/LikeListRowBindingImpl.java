/*
 * Concrete binding for a like row that copies a ReactionLikeCardDataModel into an avatar image and
 * two text views and sends row clicks back to the model. setData registers the model in observer
 * slot 0. Field change notifications then reach onChangeData, which sets one bit per property.
 * executeBindings snapshots the bits and refreshes only the views whose mask overlaps them. Flag
 * 0x8 is set only by invalidateAll and installs the click listener, which routes through
 * _internalCallbackOnClick with source id 1.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

/**
 * Implementing the callback Listener lets mCallback1 forward clicks into _internalCallbackOnClick
 * on this binding.
 */
public class LikeListRowBindingImpl extends LikeListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public LikeListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots give indexes 0 to 3, matching the four views read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LikeListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observer slot, which
        // updateRegistration uses for data at index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) stands for bindings that depend on no variable, so a full
                // invalidate sets only this bit. Every mask in executeBindings includes 0x8, so
                // all four views are still refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel Data) {
        // Moves observer slot 0 to the new model, dropping the listener on the previous one,
        // before the field is updated.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the whole model as replaced. The avatar, name and details masks all
            // include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id returns false.
                return onChangeData((com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel Data, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new model and sets
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    // Example for a userName change, which sets 0x2. In executeBindings, 0x2 & 0xb
                    // is non-zero, while 0x2 & 0xd and 0x2 & 0x9 are both zero. Only the name text
                    // view is updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.details) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setData that races with this pass still leaves
        // its bit for the next one.
        com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel data = mData;

        java.lang.String dataUserName = null;
        java.lang.String dataDetails = null;

        // 0xf covers all four flags, and the model reads below are skipped when none is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8 | 0x2 | 0x1, meaning a full invalidate, a userName change or a new model.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (data != null) {
                        // read data.userName
                        dataUserName = data.getUserName();
                    }
            }
            // 0xd is 0x8 | 0x4 | 0x1, the same rule applied to details.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.details
                        dataDetails = data.getDetails();
                    }
            }
        }
        // The avatar depends only on the model object. It is refreshed on a new model or a full
        // invalidate, but not on a name or details change. setAvatarImage receives data even when
        // it is null.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel.setAvatarImage(this.mboundView1, data);
        }
        // With a null model, dataUserName stays null, so the text is set from null and the
        // previous name is not kept.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDetails);
        }
        // 0x8 is set only by invalidateAll, so the constructor's call is what installs this
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only one created, by mCallback1 on the root layout.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // The model receives itself as the argument. When no model is set, the click
                    // does nothing.
                    data.onLikeClicked(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.userName
        flag 2 (0x4L): data.details
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
