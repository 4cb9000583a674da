/*
 * Binds an OverFlowMenuDataModel and a BottomSheetOverFlowMenu handler onto the
 * overflow_menu_fragment layout. The bound views are a circular source image, three text views for
 * source, publisher and published date, and a chip group of channels with its filler text and
 * scroll view. Setters and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and calls the data model's static binding helpers
 * only for views whose inputs changed, passing the handler into initChannelChipDisplay instead of
 * creating click listeners here.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class OverFlowMenuViewModelImpl extends OverFlowMenuViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views located by id go into slots 11, 12 and 13 of the bindings array, which the
        // constructor reads as the multistate view, the content list and the empty image.
        sViewsWithIds.put(R.id.content_list_multistate, 11);
        sViewsWithIds.put(R.id.content_list, 12);
        sViewsWithIds.put(R.id.empty_image_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.weldatra.advodroid.chips.ChipGroup mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OverFlowMenuViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 14-entry array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OverFlowMenuViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the single observation slot that the data model uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags only on views that receive bound values; the three views located by id
        // are not touched.
        this.channelsFiller.setTag(null);
        this.channelsScroll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.weldatra.advodroid.chips.ChipGroup) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, which every section of executeBindings tests, so
                // the next pass refreshes all views.
                mDirtyFlags = 0x10L;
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
        // Handles only the buttonHandler and data ids; any other id returns false and leaves the
        // binding unchanged.
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(@Nullable com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Flag 0x1 affects only initChannelChipDisplay, since buttonHandler appears in no
            // other mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel Data) {
        // Registers the new model in observation slot 0 before storing it, so its property changes
        // arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel Data, int fieldId) {
        // A change to all properties (BR._all) sets 0x2, a channelsString change sets 0x4 and a
        // publishedDate change sets 0x8, so each refreshes only the views that depend on it; any
        // other property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.channelsString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.publishedDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock keeps any change made during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
        com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data = mData;

        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        java.lang.String dataPublishedDate = null;

        if ((dirtyFlags & 0x1aL) != 0) {

            // mFeedItem is read only for a new model or a full refresh (0x2 or 0x10). For a date
            // or channel change alone it stays null, but the sections that use it do not run then.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (data != null) {
                        // read data.mFeedItem
                        dataMFeedItem = data.mFeedItem;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.publishedDate
                        dataPublishedDate = data.getPublishedDate();
                    }
            }
        }
        // For example, a publishedDate change sets 0x8, and 0x8 & 0x12 is 0, so the image, source
        // and publisher keep their values and only the date text is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel.feedSourceImage(this.mboundView1, dataMFeedItem);
            com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel.feedSource(this.mboundView2, dataMFeedItem);
            com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel.feedPublisher(this.mboundView3, dataMFeedItem);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPublishedDate);
        }
        // Mask 0x17 covers buttonHandler, data, channelsString and the full refresh, so the chip
        // group is rebuilt when any of them changes, while a publishedDate change alone skips it;
        // data and the handler may each be null here.
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel.initChannelChipDisplay(this.mboundView7, data, this.channelsFiller, this.channelsScroll, buttonHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonHandler
        flag 1 (0x2L): data
        flag 2 (0x4L): data.channelsString
        flag 3 (0x8L): data.publishedDate
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
