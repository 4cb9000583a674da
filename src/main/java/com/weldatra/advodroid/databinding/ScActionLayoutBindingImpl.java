/*
 * Binds a row of feed actions (like, like counter, comment, share, bookmark and overflow) to an
 * ScBottomActionBar model, and routes their clicks to an SCActionClickHandler. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind, and observed property changes on
 * the model set finer bits through onFieldChange. executeBindings takes a snapshot of the flags
 * and clears them under the lock, reads only the model values those bits need, and calls the
 * ScBottomActionBar static init methods for the affected views. Click listeners are attached on
 * the full invalidation from the constructor, and each click reads the handler and model current
 * at that moment.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ScActionLayoutBindingImpl extends ScActionLayoutBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included layouts and no views mapped by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers

    public ScActionLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine bound views into an array indexed the way the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScActionLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is used by setBottomBarData for
        // the model. Array slot 0 is the root PercentRelativeLayout, passed in as bottom.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.support.percent.PercentRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.LikeButton) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears each bound view's tag, then setRootTag records this binding on the root view.
        this.bookmarkIcon.setTag(null);
        this.bottom.setTag(null);
        this.commentCount.setTag(null);
        this.commentIcon.setTag(null);
        this.likeCount.setTag(null);
        this.likeCounter.setTag(null);
        this.likeIcon.setTag(null);
        this.overflowIcon.setTag(null);
        this.shareIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 7);
        // Sets flag 0x20, so the first executeBindings recomputes everything and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone matches every mask in executeBindings, so
                // the next pass redoes all bindings and listener wiring.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including a handler-only change that leads to no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // not taken. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else if (BR.bottomBarData == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarButtonHandler(@Nullable com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not registered for change events. Its bit 0x1 is in no executeBindings
        // mask, so clicks simply pick up the new handler when they happen.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }

    @Override
    public void setBottomBarData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Registers the model in observable slot 0, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        // BR._all marks the same bit as setting a new model. The three named properties get their
        // own bits so executeBindings can touch fewer views, and other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.reactionCounts) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.iconColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.iconMuteColor) {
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
            // Taking the snapshot and clearing under the lock means a setter running during this
            // pass sets fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;

        // These are the defaults when the model is null: no feed item, a count of 0 (shown as "0")
        // and colors of 0.
        com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = null;
        int bottomBarDataReactionCounts = 0;
        java.lang.String stringValueOfBottomBarDataReactionCounts = null;
        int bottomBarDataIconColor = 0;
        int bottomBarDataIconMuteColor = 0;
        int iconColor = 0;
        int iconMuteColor = 0;

        // 0x3e is every bit except the handler bit 0x1, so a handler-only change skips all model
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x3a covers the model, iconColor, iconMuteColor and full invalidation. A
            // reactionCounts-only change (0x4) does not read the feed item.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.feedItem
                        bottomBarDataFeedItem = bottomBarData.getFeedItem();
                    }
            }
            // 0x26 covers the model, reactionCounts and full invalidation; a null model yields the
            // text "0".
            if ((dirtyFlags & 0x26L) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.reactionCounts
                        bottomBarDataReactionCounts = bottomBarData.getReactionCounts();
                    }
                    // read String.valueOf(bottomBarData.reactionCounts)
                    stringValueOfBottomBarDataReactionCounts = java.lang.String.valueOf(bottomBarDataReactionCounts);
            }
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.iconColor
                        bottomBarDataIconColor = bottomBarData.getIconColor();
                    }
                    // read @color/bottomBarData.iconColor
                    iconColor = ((bottomBarDataIconColor) != (0)) ? getColorFromResource(bottom, bottomBarDataIconColor) : 0;
            }
            // 0x32 covers the model, iconMuteColor and full invalidation. The value is resolved by
            // the same zero-or-resource rule, and only the share button uses it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.iconMuteColor
                        bottomBarDataIconMuteColor = bottomBarData.getIconMuteColor();
                    }
                    // read @color/bottomBarData.iconMuteColor
                    iconMuteColor = ((bottomBarDataIconMuteColor) != (0)) ? getColorFromResource(bottom, bottomBarDataIconMuteColor) : 0;
            }
        }
        // 0x22 means the like button reruns only for a new model or a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initLikeButton(this.likeIcon, bottomBarDataFeedItem);
        }
        // Example: a reactionCounts change alone sets 0x4, so only this block runs and none of the
        // init calls below do; the count text updates without re-initialising the buttons.
        if ((dirtyFlags & 0x26L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, stringValueOfBottomBarDataReactionCounts);
        }
        // 0x2a covers the model, iconColor and full invalidation; these four views take the feed
        // item and the resolved icon color.
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initReactionCounter(this.likeCount, bottomBarDataFeedItem, iconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initCommentCounter(this.commentCount, bottomBarDataFeedItem, iconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initBookmarkButton(this.bookmarkIcon, bottomBarDataFeedItem, iconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initOverFlowButton(this.overflowIcon, bottomBarDataFeedItem, iconColor);
        }
        // Example: an iconMuteColor change alone sets 0x10, so the feed item and both colors are
        // read above, but only this share-button call runs here.
        if ((dirtyFlags & 0x3aL) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initSharedButton(this.shareIcon, bottomBarDataFeedItem, iconColor, iconMuteColor);
        }
        // Only full invalidation sets 0x20, and the listener objects are final, so they are
        // attached only on passes that follow invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.likeIcon.setOnClickListener(mCallback1);
            this.likeCounter.setOnClickListener(mCallback2);
            this.commentIcon.setOnClickListener(mCallback3);
            this.commentCount.setOnClickListener(mCallback4);
            this.shareIcon.setOnClickListener(mCallback5);
            this.bookmarkIcon.setOnClickListener(mCallback6);
            this.overflowIcon.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    bottomBarButtonHandler.onLikeButtonClicked(callbackArg_0, bottomBarData, bottomBarData.getPosition());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    bottomBarButtonHandler.onLikesCountClicked(callbackArg_0, bottomBarData.getFeedItem());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    // The comment icon (3) and the comment count (4) both call onCommentsClicked
                    // with the same arguments.
                    bottomBarButtonHandler.onCommentsClicked(callbackArg_0, bottomBarData.getFeedItem(), bottomBarData.getPosition());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    bottomBarButtonHandler.onCommentsClicked(callbackArg_0, bottomBarData.getFeedItem(), bottomBarData.getPosition());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    // Passes the root bottom view along with the feed item and position.
                    bottomBarButtonHandler.onShareClicked(callbackArg_0, bottomBarData.getFeedItem(), bottom, bottomBarData.getPosition());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    // Resolves the icon color at click time by the same zero-or-resource rule as
                    // executeBindings, so the handler gets the model's current color.
                    int bottomBarDataIconColor = bottomBarData.getIconColor();
                    bottomBarButtonHandler.onBookmarkClicked(callbackArg_0, bottomBarData.getFeedItem(), ((bottomBarDataIconColor) != (0)) ? getColorFromResource(bottom, bottomBarDataIconColor) : 0, bottomBarData.getPosition());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler != null && bottomBarData != null
                if ((bottomBarButtonHandler) != (null) && (bottomBarData) != (null)) {
                    bottomBarButtonHandler.onOverFlowMenuClicked(callbackArg_0, bottomBarData.getFeedItem(), bottom, bottomBarData.getPosition());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBarButtonHandler
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): bottomBarData.reactionCounts
        flag 3 (0x8L): bottomBarData.iconColor
        flag 4 (0x10L): bottomBarData.iconMuteColor
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
