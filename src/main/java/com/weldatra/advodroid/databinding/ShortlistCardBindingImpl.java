/*
 * Binds a shortlist card layout to a ShortListCardModel and a click handler. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * card list is observed through the model, so its registration moves whenever the model changes.
 * The previous list and model are kept so setEntries can compare old with new values.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public class ShortlistCardBindingImpl extends ShortlistCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions are found by id and placed at slots 4 to 6 of the seven-slot array
     * filled by mapBindings; slots 0 to 3 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.titleicon, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * The model passed to the last setEntries call, handed back as the old value on the next call.
     */
    private ShortListCardModel mOldData;
    /**
     * Pending-work bits: 0x1 card list, 0x2 model replaced or wholly changed, 0x4 handler, 0x8
     * feed item count, 0x10 empty-state flag, 0x20 full rebind. invalidateAll replaces the
     * starting value with 0x20.
     */
    private long mDirtyFlags = -1L;
    private ObservableArrayList<ShortListCardDataModel> mOldDataMShortlistCardModels;
    /**
     * A single listener with source id 1, routed to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback29;

    public ShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets two observable slots: 0 for the model's card list and 1 for the
        // model itself.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (SCMultiStateView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.multistate.setTag(null);
        this.seeall.setTag(null);
        setRootTag(root);
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.cardClickHandler == variableId) {
            setCardClickHandler((ShortListCardModelClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardClickHandler(ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            // Only a bit is set here. No view reads the handler, so the new handler takes effect
            // when the click callback reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardClickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(ShortListCardModel Data) {
        // Moves slot 1 to the new model, so notifications from the old model stop; a null model
        // just drops the registration.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMShortlistCardModels((ObservableArrayList<ShortListCardDataModel>) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMShortlistCardModels(ObservableArrayList<ShortListCardDataModel> DataMShortlistCardModels, int fieldId) {
        // Only a whole-list notification sets a bit; any other field id returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ShortListCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.feedItemCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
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
            // Reading and clearing the flags in one locked step means changes that arrive during
            // binding set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        ObservableArrayList<ShortListCardDataModel> dataMShortlistCardModels = null;
        ShortListCardModel data = mData;
        int dataCount = 0;
        boolean showEmptyState = false;

        // 0x3b covers every bit except the handler bit 0x4, so a handler change alone skips all
        // model reads.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (data != null) {
                        // read Data.mShortlistCardModels
                        dataMShortlistCardModels = data.mShortlistCardModels;
                    }
                    // Re-registering slot 0 here makes the binding follow the list of the current
                    // model, or stop observing when the model is null.
                    updateRegistration(0, dataMShortlistCardModels);
            }
            // Example: a feedItemCount change alone gives flags 0x8. Since 0x8 & 0x2a is nonzero,
            // the count is read. Since 0x8 & 0x22 and 0x8 & 0x32 are zero, only initSeeAllState
            // runs below.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (data != null) {
                        // read Data.feedItemCount
                        dataCount = data.getFeedItemCount();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read Data.showEmptyState
                        showEmptyState = data.getShowEmptyState();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ShortListCardModel.shortlistTitleInit(this.mboundView1, this.seeall, this.titleicon, data);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ShortListCardModel.shortListEmptyState(this.multistate, showEmptyState, data);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // setEntries gets the previous list and model together with the current ones; the old
            // values are overwritten only after this call.
            ShortListCardModel.setEntries(this.multistate, mOldDataMShortlistCardModels, mOldData, dataMShortlistCardModels, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full rebind, which the constructor triggers.
            this.seeall.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            ShortListCardModel.initSeeAllState(this.seeall, data, dataCount);
        }
        // Uses the same mask as setEntries, so the remembered pair matches what setEntries last
        // received.
        if ((dirtyFlags & 0x23L) != 0) {
            // remember the previous values for the next setEntries call
            mOldDataMShortlistCardModels = dataMShortlistCardModels;
            mOldData = data;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        // The fields are copied at click time, so the handler and model current at the click are
        // used.
        ShortListCardModel data = mData;
        boolean cardClickHandlerJavaLangObjectNull = false;

        cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
        // With no handler set, the click is ignored.
        if (cardClickHandlerJavaLangObjectNull) {

            cardClickHandler.onSeeAllClicked(callbackArg_0, data);
        }
    }
}
