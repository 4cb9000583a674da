/*
 * Keeps a promoted-channel card's views in sync with its CtaPromotedChannelCardModel and forwards
 * the card's two clicks. The setters and the model's property-change events (through
 * onFieldChange) each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears the flags and refreshes only the views whose bits are set. Clicks come back through
 * _internalCallbackOnClick, which reads the current mData and mButtonHandler at click time.
 * mOldDataFollowStatus carries the previous follow state from one bind pass to the next.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;

public class CtaFollowChannelViewModelImpl extends CtaFollowChannelViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views found by resource id their slots, 7 and 8, in the bindings array;
     * mapBindings fills the other slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageoverlay, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private boolean mOldDataFollowStatus;
    /**
     * Dirty bits: 0x1 data replaced or all its fields changed, 0x2 buttonHandler, 0x4 titleText,
     * 0x8 followerCount, 0x10 followStatus, 0x20 full rebind. Starting at -1 marks every bit until
     * the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CtaFollowChannelViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has 9 slots, indexes 0 to 8, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CtaFollowChannelViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot; slot 0 is the data model, which
        // onFieldChange depends on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views so they can hold other tags.
        this.background.setTag(null);
        this.followButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 alone makes every block in
                // executeBindings run.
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not used.
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((CtaPromotedChannelCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the handler takes effect because case 2 of
            // the click callback reads mButtonHandler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setData(CtaPromotedChannelCardModel Data) {
        // Moves the property-change listener in slot 0 to the new model, so its later field
        // changes reach onChangeData.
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
                return onChangeData((CtaPromotedChannelCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit. Returning false for any other property means
     * no rebind is requested.
     */
    private boolean onChangeData(CtaPromotedChannelCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.followerCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.followStatus) {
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
        // Takes a snapshot and clears it under the lock, so a change that arrives during the pass
        // sets its bit again for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data
        CtaPromotedChannelCardModel data = mData;
        // data.titleText
        java.lang.String dataTitleText = null;
        // data != null ? data.followerCount : 0
        int dataFollowerCount = 0;
        // data.followStatus
        boolean dataFollowStatus = false;
        // getResources().getQuantityString(R.plurals.follower, data.followerCount, data.followerCount)
        java.lang.String fromQuantityStringResultFollowerCount = null;

        // For example, if only followerCount changes, the flags are 0x8: 0x8 & 0x29 is non-zero,
        // so the follower text is rebuilt, while 0x8 & 0x25 is zero, so the title is not touched.
        if ((dirtyFlags & 0x29L) != 0) {


                // With no model the count stays 0, so the plural text for zero is shown.
                if (data != null) {
                    // read data.followerCount
                    dataFollowerCount = data.getFollowerCount();
                }


                // read getResources().getQuantityString(R.plurals.follower, data.followerCount, data.followerCount)
                fromQuantityStringResultFollowerCount = this.mboundView4.getResources().getQuantityString(R.plurals.follower, dataFollowerCount, dataFollowerCount);
        }
        // A null model leaves the title null, and that null is what gets set on the text view.
        if ((dirtyFlags & 0x25L) != 0) {


                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (data != null) {
                    // read data.followStatus
                    dataFollowStatus = data.getFollowStatus();
                }
        }
        // The background is reloaded only when the model is replaced or on a full pass, not for
        // single-field changes.
        if ((dirtyFlags & 0x21L) != 0) {

            com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel.setBackGroundImage(this.background, this.imageoverlay, this.loading, data);
        }
        // Listeners and touch feedback do not depend on any variable, so they are set only on a
        // full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.followButton.setOnClickListener(mCallback31);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView1, R.color.black_10_fade)));
            this.mboundView1.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitleText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fromQuantityStringResultFollowerCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives both the previous and the new follow state, so initFollowButton can compare
            // them.
            com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel.initFollowButton(this.textview, mOldDataFollowStatus, dataFollowStatus);
        }
        // Must run after initFollowButton, so the next pass compares against this pass's value.
        if ((dirtyFlags & 0x31L) != 0) {
                mOldDataFollowStatus = dataFollowStatus;
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Click on the frame: opens the channel only when a model is bound; otherwise the
            // click does nothing.
            case 1: {
                // data
                CtaPromotedChannelCardModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.openChannel(callbackArg_0, data);
                }
                return;
            }
            // Click on the follow button: does nothing without a handler, but calls followChannel
            // with the text view even when data is null.
            case 2: {
                // buttonHandler
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                // data
                CtaPromotedChannelCardModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;



                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {



                    buttonHandler.followChannel(this.textview, data);
                }
                return;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
}
