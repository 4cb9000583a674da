/*
 * Fills a promoted-channel card from a CarouselPromotedChannelCard and wires two tap targets.
 * setData registers the model so that onFieldChange can map changes of followStatus, titleText and
 * followerCount to separate bits. executeBindings copies and clears the bits under the lock and
 * reruns only the bindings whose inputs changed. The whole-model bit 0x1 and the full-invalidation
 * bit 0x20 reach every model-driven binding. Taps on the follow button and the inner layout go
 * through listeners with source ids 2 and 1 into _internalCallbackOnClick, which reads the current
 * handler and model at tap time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class PromotedChannelCardViewModelImpl extends PromotedChannelCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageoverlay and loading have ids but no expressions of their own, so they are found by
        // id into slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.imageoverlay, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 7);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public PromotedChannelCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the CardView root, 1 the inner RelativeLayout, 2 the background, 3 the
        // follow button, 4 the name, 5 the follower count, 6 the overlay and 7 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PromotedChannelCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.background.setTag(null);
        this.channelName.setTag(null);
        this.followbutton.setTag(null);
        this.followerCount.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 2 belongs to the follow button and id 1 to the inner layout. The switch in
        // _internalCallbackOnClick keys on these ids.
        mCallback74 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and appears in every mask below. The first
                // pass therefore sets all views and attaches both listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.buttonHandler == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((CarouselPromotedChannelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observed, and bit 0x2 is in no mask of executeBindings. It matters only
     * on taps, where mButtonHandler is read fresh.
     */
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setData(CarouselPromotedChannelCard Data) {
        // Local field 0, matching case 0 in onFieldChange.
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
                return onChangeData((CarouselPromotedChannelCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(CarouselPromotedChannelCard Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.followStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.followerCount) {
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
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleText = null;
        int dataFollowerCount = 0;
        boolean dataFollowStatus = false;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        CarouselPromotedChannelCard data = mData;

        // 0x29 is data (0x1) plus titleText (0x8) plus full invalidation (0x20). Example: a change
        // to followerCount alone gives 0x10, so 0x10 & 0x29 = 0 and the title is not read again.
        if ((dirtyFlags & 0x29L) != 0) {

                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
        }
        // 0x31 is data plus followerCount (0x10) plus full invalidation. With a null model the
        // count stays 0.
        if ((dirtyFlags & 0x31L) != 0) {

                if (data != null) {
                    // read data.followerCount
                    dataFollowerCount = data.getFollowerCount();
                }
        }
        // 0x25 is data plus followStatus (0x4) plus full invalidation. With a null model the
        // status stays false.
        if ((dirtyFlags & 0x25L) != 0) {

                if (data != null) {
                    // read data.followStatus
                    dataFollowStatus = data.getFollowStatus();
                }
        }
        // 0x21 means the background runs only when the model is replaced or on full invalidation,
        // never on a single property change. It receives the overlay, the progress bar and the
        // model, which may be null.
        if ((dirtyFlags & 0x21L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel.setBackGroundImage(this.background, this.imageoverlay, this.loading, data);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, dataTitleText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard.initFollowingStatus(this.followbutton, dataFollowStatus);
        }
        // Both listeners are attached only on full invalidation. They read the handler and model
        // when tapped, so changing those fields later needs no new attachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.followbutton.setOnClickListener(mCallback74);
            this.mboundView1.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard.initFollowerCount(this.followerCount, dataFollowerCount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // buttonHandler
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data
        CarouselPromotedChannelCard data = mData;



        // sourceId tells which view was tapped, using the ids given to the listeners in the
        // constructor.
        switch(sourceId) {
            case 2: {
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler
                buttonHandler = mButtonHandler;
                // data
                data = mData;



                // A follow tap with no handler does nothing.
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {




                    // The handler gets the follow button and the current model, which may be null.
                    buttonHandler.followChannel(this.followbutton, data);
                }
                break;
            }
            case 1: {
                // data != null
                boolean dataJavaLangObjectNull1 = false;
                // data
                data = mData;



                // A tap on the inner layout needs a model. Opening the channel is delegated to the
                // model with the tapped view.
                dataJavaLangObjectNull1 = (data) != (null);
                if (dataJavaLangObjectNull1) {




                    data.openChannel(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): data.followStatus
        flag 3 (0x8L): data.titleText
        flag 4 (0x10L): data.followerCount
        flag 5 (0x20L): null
    flag mapping end*/
}
