/*
 * Binds the channel detail screen to a ChannelFeedDataModel for content and to a
 * ChannelFeedActivity for the follow click. Views are found once through mapBindings and kept in
 * fields. Setters and data-model property callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the mask, clears it, and updates only the
 * views whose bits are set. The follow button sends clicks through one listener to the handler.
 * mOldDataFollowStatus carries the last bound follow status into the next pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class ChannelActivityViewModelImpl extends ChannelActivityViewModel implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 11 through 15, so
     * mapBindings can put them into the 16-slot array that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.backdrop_overlay, 13);
        sViewsWithIds.put(R.id.channeldetails, 14);
        sViewsWithIds.put(R.id.body, 15);
    }
    /**
     * Follow status from the previous binding pass; it is false until the first pass that reads
     * followStatus.
     */
    private boolean mOldDataFollowStatus;
    /**
     * Bit layout: 0x1 is data replaced or all its properties changed, 0x2 buttonHandler, 0x4
     * bannerUrl, 0x8 channelName, 0x10 channelDescription, 0x20 followStatus, 0x40 coverBitmap,
     * 0x80 isDeeplink, and 0x100 is a full refresh; the initial -1 is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback49;

    public ChannelActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the number of slots in the bindings array, indices 0 to 15, which the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChannelActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setData registers the data model
        // into.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[11]
            , (KenBurnsView) bindings[1]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (CollapsingToolbarLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[7]
            , (Toolbar) bindings[9]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.backdrop.setTag(null);
        this.followButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarDeeplink.setTag(null);
        this.toolbarTintView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x100. Every mask tested in executeBindings includes
                // 0x100, so the next pass reads every property and also sets the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set; executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 73: buttonHandler, 69: data
        if (BR.buttonHandler == variableId) {
            setButtonHandler((ChannelFeedActivity) variable);
        }
        else if (BR.data == variableId) {
            setData((ChannelFeedDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(ChannelFeedActivity buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized(this) {
            // Bit 0x2 is outside the 0x1fd mask in executeBindings, so a new handler updates no
            // view; the click callback reads mButtonHandler at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    @Override
    public void setData(ChannelFeedDataModel Data) {
        // Moves observable slot 0 to the new model, so that model's property changes reach
        // onFieldChange with localFieldId 0.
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
        // Only slot 0 is registered; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ChannelFeedDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ChannelFeedDataModel Data, int fieldId) {
        // Each property sets its own bit, and returning true makes the base class schedule a
        // rebind. BR._all sets 0x1, which every data mask contains, so all properties are read
        // again; unknown property ids return false.
        if (fieldId == BR._all) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerUrl) { // bannerUrl
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.channelName) { // channelName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.channelDescription) { // channelDescription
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
        else if (fieldId == BR.coverBitmap) { // coverBitmap
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isDeeplink) { // isDeeplink
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during binding
        // sets a bit in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelFeedActivity buttonHandler = mButtonHandler;
        boolean followStatusDataModelGetFollowStatus = false;
        int toolbarVisibility = 0;
        int toolbarDeeplinkVisibility = 0;
        String channelNameDataChannelName = null;
        String bannerUrlDataBannerUrl = null;
        Bitmap coverBitmapDataCoverBitmap = null;
        String channelDescriptionDataChannelDescription = null;
        ChannelFeedDataModel Data = mData;

        // 0x1fd is every bit except 0x2, so a pass caused only by a handler change skips all
        // reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each test combines 0x1, 0x100 and one property bit. For example, 0x109 fires when
            // data is replaced, on a full refresh, or when channelName changes. With null Data,
            // the locals keep their null or false defaults.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (Data != null) {
                        // read Data.channelName
                        channelNameDataChannelName = Data.getChannelName();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (Data != null) {
                        // read Data.bannerUrl
                        bannerUrlDataBannerUrl = Data.getBannerUrl();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (Data != null) {
                        // read Data.coverBitmap
                        coverBitmapDataCoverBitmap = Data.getCoverBitmap();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (Data != null) {
                        // read Data.channelDescription
                        channelDescriptionDataChannelDescription = Data.getChannelDescription();
                    }
            }
            // Exactly one toolbar is shown. With isDeeplink true, toolbar is GONE and
            // toolbarDeeplink is VISIBLE, and the reverse when false. Null Data gives false, which
            // shows the normal toolbar.
            if ((dirtyFlags & 0x181L) != 0) {
                boolean isDeeplink = false;

                    if (Data != null) {
                        // read Data.isDeeplink
                        isDeeplink = Data.getIsDeeplink();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    // These extra bits are set only in the local copy of the mask and never go
                    // back to mDirtyFlags.
                    if(isDeeplink) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read Data.isDeeplink ? View.GONE : View.VISIBLE
                toolbarVisibility = isDeeplink ? View.GONE : View.VISIBLE;
                // read Data.isDeeplink ? View.VISIBLE : View.GONE
                toolbarDeeplinkVisibility = isDeeplink ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (Data != null) {
                        // read Data.followStatus
                        followStatusDataModelGetFollowStatus = Data.getFollowStatus();
                    }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The helper receives the whole model along with the URL, so it is called even when
            // Data is null.
            ChannelFeedDataModel.setBackdropImage(this.backdrop, Data, bannerUrlDataBannerUrl);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The click listener never changes, so it is attached only on a full refresh.
            this.followButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The channel name goes into three text views: the header and both toolbar titles.
            TextViewBindingAdapter.setText(this.mboundView2, channelNameDataChannelName);
            TextViewBindingAdapter.setText(this.tvTitle, channelNameDataChannelName);
            TextViewBindingAdapter.setText(this.tvTitle2, channelNameDataChannelName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Passes the status bound on the previous pass together with the new one. On the first
            // pass the previous value is false, so a model that is already followed arrives as
            // false followed by true.
            ChannelFeedDataModel.initFollowButton(this.mboundView5, mOldDataFollowStatus, followStatusDataModelGetFollowStatus);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            ChannelFeedDataModel.extractCoverColor(this.toolbarTintView, coverBitmapDataCoverBitmap);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.toolbar.setVisibility(toolbarVisibility);
            this.toolbarDeeplink.setVisibility(toolbarDeeplinkVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, channelDescriptionDataChannelDescription);
        }
        // Runs after initFollowButton so that the helper sees the prior value before it is
        // replaced.
        if ((dirtyFlags & 0x121L) != 0) {
            // remember the bound follow status for the next rebind
            mOldDataFollowStatus = followStatusDataModelGetFollowStatus;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // buttonHandler
        ChannelFeedActivity buttonHandler = mButtonHandler;
        // data
        ChannelFeedDataModel Data = mData;



        // The click is dropped when no handler is set. Data is passed as it is, even when null.
        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        if (buttonHandlerJavaLangObjectNull) {



            buttonHandler.onFollowButtonClicked(Data);
        }
    }
}
