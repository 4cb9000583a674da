/*
 * Binds the more-notifications card of a shortlist. Its text and visibility come from
 * data.messageModelV3.text, the right guideline is placed from data, and a tap on the card goes to
 * the interactor together with data and position. Setters and observable callbacks only set bits
 * in mDirtyFlags; executeBindings takes and clears them under the lock and updates only the views
 * whose masks are hit.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantItemShortlistMoreNotificationViewBindingImpl extends AssistantItemShortlistMoreNotificationViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only leftGuideLine is an id-only view (slot 3);
        // rightGuideLine in slot 1 is bound because executeBindings positions it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideLine, 3);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback68;

    public AssistantItemShortlistMoreNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card root, 1 the right guideline, 2 moreText and 3 the left
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AssistantItemShortlistMoreNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 for data and 1 for its messageModelV3.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);
        this.rightGuideLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        // Runs last, so the first pass sets the card's click listener, which only the
        // invalidate-all bit applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask tested in executeBindings, so it alone forces a full
                // pass.
                mDirtyFlags = 0x20L;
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
        if (BR.interactor == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed into the int parameter, so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The interactor bit 0x4 and the position bit 0x8 are in no mask in executeBindings, so these
     * setters change no view; the click handler reads the fields directly.
     */
    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Registers data as local field 0 before storing it, so its change events reach
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change events from data (field 0) or its messageModelV3 (field 1) to dirty bits;
        // other ids return false and cause no rebind.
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
        else if (fieldId == BR.messageModelV3) {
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
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Takes the snapshot and zeroes the flags in one locked step, so changes made during
            // binding schedule another pass.
            mDirtyFlags = 0;
        }
        boolean messageModelV3TextJavaLangObjectNullMessageModelV3TextIsNotBlank = false;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        java.lang.String messageModelV3Text = null;
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel messageModelV3 = null;
        int position = mPosition;

        // 0x33 joins invalidate-all 0x20, text 0x10, messageModelV3 0x2 and data 0x1; any of them
        // reads the chain again, and null links leave the text null.
        if ((dirtyFlags & 0x33L) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    messageModelV3 = data.getMessageModelV3();
                }
                // Moves registration 1 to the current messageModelV3 on every pass, so its text
                // changes keep arriving.
                updateRegistration(1, messageModelV3);


                if (messageModelV3 != null) {
                    // read data.messageModelV3.text
                    messageModelV3Text = messageModelV3.text;
                }


                // read data.messageModelV3.text is not blank
                messageModelV3TextJavaLangObjectNullMessageModelV3TextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(messageModelV3Text);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on full invalidation, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, messageModelV3Text);
            // Example: "3 more" is shown, while null, "" or "  " hide moreText; setText still
            // receives the raw value either way.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.moreText, messageModelV3TextJavaLangObjectNullMessageModelV3TextIsNotBlank);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs only when data is replaced or everything is invalidated (0x21), so a change
            // inside messageModelV3 does not move the guideline.
            com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.bindViewRightGuideline(this.rightGuideLine, data);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // position
        int position = mPosition;
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;



        // Reads the fields at click time; with no interactor the tap does nothing.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {




            interactor.notificationItemClicked(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.messageModelV3
        flag 2 (0x4L): interactor
        flag 3 (0x8L): position
        flag 4 (0x10L): data.messageModelV3.text
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
