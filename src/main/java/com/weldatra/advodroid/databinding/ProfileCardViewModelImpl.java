/*
 * Implements the profile card binding with a dirty-bit mask. Only the card model is observed, and
 * each of its observed properties has its own bit, so a change redraws only the views that use it.
 * executeBindings reads the needed properties and hands them to static helpers that set up the
 * carousel list, the title, the loading animation and the empty state. Bits: 0x1 model, 0x4 button
 * handler, 0x8 showEmptyState, 0x10 stopLoadingAnimation, 0x20 feedItem, 0x40 profileId, 0x80 full
 * refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public class ProfileCardViewModelImpl extends ProfileCardViewModel  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 4 and 5 are found by id, and slots 0 to 3 by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.titleicon, 5);
    }
    /**
     * The title text view has binding slot 1 but no public field; only the title helper uses it.
     */
    private final TextView mboundView1;

    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the card model at index 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (SCMultiStateView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            );
        this.dataList.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.multistate.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; masks 0xe5, 0x91, 0x89 and 0x81 all contain it, so
                // every helper runs on the next pass.
                mDirtyFlags = 0x80L;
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
        if (BR.profileClickHandler == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((UserProfileCarouselCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        // Stores the handler only: no dirty bit, no notification and no rebind, and
        // executeBindings does not read it.
        this.mProfileClickHandler = ProfileClickHandler;
    }
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        // Bit 0x4 is tested only by mask 0xe5, so a new button handler rebuilds the carousel list
        // and nothing else.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setData(UserProfileCarouselCardModel Data) {
        // Observes the new model as local field 0, so its property changes come back through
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
                return onChangeData((UserProfileCarouselCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(UserProfileCarouselCardModel Data, int fieldId) {
        // A whole-object change sets 0x1, which every mask contains; a single property change sets
        // only its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.stopLoadingAnimation) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.feedItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.profileId) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        UserProfileCarouselCardModel data = mData;
        Feed dataFeedItem = null;
        ApplicationConstants.ShortListType dataShortListType = null;
        String dataProfileId = null;
        boolean dataShowEmptyState = false;
        boolean dataStopLoadingAnimation = false;

        // 0xe5 covers full refresh, profileId, feedItem, button handler and model. shortListType
        // has no bit of its own, so it is re-read only when one of these changes.
        if ((dirtyFlags & 0xe5L) != 0) {


                // With a null model the list inputs stay null and are still passed to
                // setupCarouselRecycler.
                if (data != null) {
                    // read data.feedItem
                    dataFeedItem = data.getFeedItem();
                    // read data.shortListType
                    dataShortListType = data.getShortListType();
                    // read data.profileId
                    dataProfileId = data.getProfileId();
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {

                if (data != null) {
                    // read data.stopLoadingAnimation
                    dataStopLoadingAnimation = data.getStopLoadingAnimation();
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if (data != null) {
                    // read data.showEmptyState
                    dataShowEmptyState = data.getShowEmptyState();
                }
        }
        // Example: a feedItem change sets 0x20, which matches only 0xe5, so the list is set up
        // again while the title, animation and empty-state helpers are skipped.
        if ((dirtyFlags & 0xe5L) != 0) {

            UserProfileCarouselCardModel.setupCarouselRecycler(this.dataList, dataFeedItem, dataShortListType, dataProfileId, buttonHandler);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The title helper gets the model itself, which may be null.
            UserProfileCarouselCardModel.carouselCardTitleInit(this.mboundView1, this.titleicon, data);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // This and the empty-state call below both act on the multistate view; when both are
            // dirty, the empty-state call runs last.
            UserProfileCardModel.stopLoadingAnimation(this.multistate, dataStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            UserProfileCarouselCardModel.carouselListEmptyState(this.multistate, dataShowEmptyState, data);
        }
    }
    // bit set of the bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
