/*
 * Binds a channel card to an ExploreChannelCardModel for content and to an ExploreFragment for
 * follow clicks. Setters and model property callbacks set bits in mDirtyFlags. executeBindings
 * then updates only the views tied to those bits: name, background, follower count, new-content
 * indicator and follow text. Three click listeners share one callback that switches on the source
 * id. A tap on the card body goes to the model, while a tap on the button or its surrounding frame
 * goes to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class ChannelCardViewModelImpl extends ChannelCardViewModel implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the overlay image needs an id mapping; it takes slot 7 of the 8 that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_overlay, 7);
    }
    /**
     * Bit layout: 0x1 is data replaced or all its properties changed, 0x2 buttonHandler, 0x4
     * channelName, 0x8 showNewContentIndicator, 0x10 followerCount, 0x20 followStatus, and 0x40 is
     * a full refresh that invalidateAll assigns.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;

    public ChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.channelBackground.setTag(null);
        this.channelName.setTag(null);
        this.followButton.setTag(null);
        this.followerCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.newContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Returns false for any other id and changes nothing; the unchecked cast throws on a value
        // of the wrong type.
        boolean variableSet = true;
        // 73: buttonHandler, 69: data
        if (BR.buttonHandler == variableId) {
            setButtonHandler((ExploreFragment) variable);
        }
        else if (BR.data == variableId) {
            setData((ExploreChannelCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(ExploreFragment buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized(this) {
            // 0x2 is outside 0x7d, so a handler change updates no view; clicks read mButtonHandler
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setData(ExploreChannelCardModel Data) {
        // Moves observable slot 0 to the new model so that its property changes arrive in
        // onFieldChange.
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
                return onChangeData((ExploreChannelCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ExploreChannelCardModel Data, int fieldId) {
        // Returning true schedules a rebind for the bit that was set. BR._all maps to 0x1, which
        // forces every data-driven view to refresh, and unknown property ids return false.
        if (fieldId == BR._all) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.channelName) { // channelName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showNewContentIndicator) { // showNewContentIndicator
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.followerCount) { // followerCount
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.followStatus) { // followStatus
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the mask together means bits set during this pass
            // start the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean followStatusFalseFollowStatus = false;

        int followerCountDataFollowerCountFollowerCount = 0;
        boolean followerCountDataFollowerCountFollowerCountInt0 = false;
        boolean showNewContentDataShowNewContentIndicator = false;
        Resources resources = null;

        String followButtonResourcesGetStringFollowStatusResId = null;

        String channelNamePrefixDataChannelName = null;
        ContentChannel contentChannelDataContentChannel = null;
        ExploreFragment buttonHandler = mButtonHandler;
        int viewVisibleFollowerCountDataFollowerCountInt0BooleanTrueFollowerCountDataFollowerCountInt0BooleanFalse = 0;
        int followStatusResId = 0;
        boolean followStatusDataFollowStatus = false;
        String followerCountResourcesGetQuantityStringFollowerCountDataFollowerCountFollowerCount = null;
        int viewVisibleShowNewContentDataShowNewContentIndicatorBooleanFalse = 0;
        ExploreChannelCardModel Data = mData;

        // 0x7d is every bit except 0x2, so a pass caused only by a handler change reads nothing.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                    if (Data != null) {
                        // read Data.channelName
                        channelNamePrefixDataChannelName = Data.getChannelName();
                    }
            }
            // contentChannel has no property bit of its own. A change to it shows only after data
            // is replaced, BR._all fires, or a full refresh runs.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (Data != null) {
                        // read Data.contentChannel
                        contentChannelDataContentChannel = Data.getContentChannel();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (Data != null) {
                        // read Data.followerCount
                        followerCountDataFollowerCountFollowerCount = Data.getFollowerCount();
                    }

                    // The text is built even when the count is zero or Data is null. For example,
                    // count 3 selects the plural form for 3 and formats 3 into it, while count 0
                    // still builds a string but the view is set to GONE.
                    resources = this.followerCount.getResources();
                    followerCountResourcesGetQuantityStringFollowerCountDataFollowerCountFollowerCount = resources.getQuantityString(R.plurals.follower, followerCountDataFollowerCountFollowerCount, Integer.valueOf(followerCountDataFollowerCountFollowerCount));

                    // read followerCountDataFollowerCountFollowerCount > 0
                    followerCountDataFollowerCountFollowerCountInt0 = (followerCountDataFollowerCountFollowerCount) > (0);
                if((dirtyFlags & 0x51L) != 0) {
                    if(followerCountDataFollowerCountFollowerCountInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read followerCountDataFollowerCountFollowerCount > 0 ? View.VISIBLE : View.GONE
                viewVisibleFollowerCountDataFollowerCountInt0BooleanTrueFollowerCountDataFollowerCountInt0BooleanFalse = ((followerCountDataFollowerCountFollowerCountInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // The indicator is VISIBLE only when the model reports new content; null Data leaves
            // it GONE.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Data != null) {
                        // read Data.showNewContentIndicator
                        showNewContentDataShowNewContentIndicator = Data.getShowNewContentIndicator();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(showNewContentDataShowNewContentIndicator) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read showNewContentDataShowNewContentIndicator ? View.VISIBLE : View.GONE
                viewVisibleShowNewContentDataShowNewContentIndicatorBooleanFalse = ((showNewContentDataShowNewContentIndicator) ? (View.VISIBLE) : (View.GONE));
            }
            // A status of false, including null Data, selects R.string.follow; true selects
            // R.string.following. The string is resolved now so that only a plain string is bound
            // later.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Data != null) {
                        // read Data.followStatus
                        followStatusDataFollowStatus = Data.getFollowStatus();
                    }

                    // read followStatus == false
                    followStatusFalseFollowStatus = (followStatusDataFollowStatus) == (false);
                if((dirtyFlags & 0x61L) != 0) {
                    if(followStatusFalseFollowStatus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read followStatus == false ? @string/follow : @string/following
                followStatusResId = followStatusFalseFollowStatus ? R.string.follow : R.string.following;
                followButtonResourcesGetStringFollowStatusResId = this.followButton.getResources().getString(followStatusResId);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Both helpers run only when data is replaced or on a full refresh. On such a pass,
            // the follow text at the 0x61 test below is set after initFollowStatus.
            ExploreChannelCardModel.setBackGroundImage(this.channelBackground, contentChannelDataContentChannel);
            ExploreChannelCardModel.initFollowStatus(this.followButton, Data);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.channelName, channelNamePrefixDataChannelName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listeners never change, so they are attached only on a full refresh.
            this.followButton.setOnClickListener(mCallback22);
            this.mboundView0.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.followButton, followButtonResourcesGetStringFollowStatusResId);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.followerCount, followerCountResourcesGetQuantityStringFollowerCountDataFollowerCountFollowerCount);
            // The count text and visibility change together under the same mask, so the two cannot
            // disagree.
            this.followerCount.setVisibility(viewVisibleFollowerCountDataFollowerCountInt0BooleanTrueFollowerCountDataFollowerCountInt0BooleanFalse);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.newContent.setVisibility(viewVisibleShowNewContentDataShowNewContentIndicatorBooleanFalse);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Data != null
        boolean DataJavaLangObjectNull = false;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // buttonHandler
        ExploreFragment buttonHandler = mButtonHandler;
        // data
        ExploreChannelCardModel Data = mData;

        // Any other source id does nothing.
        switch(sourceId) {
            case 1: {

                // A card tap is passed to the model with the tapped view and is skipped when no
                // model is bound.
                DataJavaLangObjectNull = (Data) != (null);
                if (DataJavaLangObjectNull) {


                    Data.onChannelClicked(callbackArg_0);
                }
                break;
            }
            case 2: {

                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {



                    // Called with a null Data when no model is bound; only a missing handler stops
                    // the call.
                    buttonHandler.onFollowButtonClicked(callbackArg_0, Data);
                }
                break;
            }
            case 3: {

                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {



                    // The frame tap passes followButton rather than the tapped frame, so the
                    // handler always receives the button view.
                    buttonHandler.onFollowButtonClicked(followButton, Data);
                }
                break;
            }
        }
    }
}
