/*
 * Binds a video card model, bottom action bar data, two click handlers and a list position to a
 * card layout made of three included sub-layouts. Setters and observed change notifications record
 * what changed as bits in mDirtyFlags. executeBindings reads those bits and updates only what they
 * select: it passes values into the nested bindings, sets the video background and the duration
 * label, and then runs each nested binding's own pass. invalidateAll also invalidates all three
 * nested bindings, so a full refresh covers them. A click on the root frame sends the background
 * view, the bar's feed item and the position to the card handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class VideoCardViewModelImpl extends VideoCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 binding slots are numbered 0 to 11. The included layouts are placed in slots 6, 7
        // and 8, and their parents are the views in slots 1, 5 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Each setIncludes call names the parent slot, the include tag, the target slot and the
        // layout; here the article_text_section include inside view 5 becomes bindings[7].
        sIncludes.setIncludes(5, 
            new String[] {"article_text_section"},
            new int[] {7},
            new int[] {R.layout.article_text_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {8},
            new int[] {R.layout.sc_action_layout});
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {6},
            new int[] {R.layout.article_attribution_section});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed in the last slots, 9 to 11.
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.imageoverlay, 10);
        sViewsWithIds.put(R.id.play, 11);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final View.OnClickListener mCallback69;

    public VideoCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the onFieldChange cases: 0 bottomactionbar, 1 bottomBarData, 2
        // data, 3 cardtextsection, 4 attribution.
        super(bindingComponent, root, 5
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldatra.advodroid.databinding.ArticleTextSectionBinding) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.cardText.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x400. That bit is part of every mask tested in executeBindings, so it
                // forces all updates, including the one-time click and touch setup.
                mDirtyFlags = 0x400L;
        }
        // Each nested binding keeps its own dirty flags, so without these calls their views would
        // keep old values after a full invalidation.
        attribution.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the three nested bindings still has
        // changes to apply.
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (cardtextsection.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (BR.bottomBarData == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) variable);
        }
        else if (BR.position == variableId) {
            // Casting Object to int unboxes an Integer, so a null value or a value of another type
            // throws instead of setting the position.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler setters do not call updateRegistration: the handlers are not observed, and only
     * replacing one marks it dirty.
     */
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observes the bar data in slot 1, so a BR._all notification from it sets bit 0x2 and the
        // data is passed to the bottom bar again.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data) {
        // Observes the card model in slot 2, where its isViewed and videoDurationText changes each
        // get their own bit, 0x100 and 0x200.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x80 does not appear in any mask in executeBindings, because position changes no view.
     * It is read from mPosition only when a click happens.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) object, fieldId);
            case 3 :
                return onChangeCardtextsection((com.weldatra.advodroid.databinding.ArticleTextSectionBinding) object, fieldId);
            case 4 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The bits set for nested binding changes (0x1, 0x8, 0x10) are not tested below. Nested views
     * are refreshed by the executeBindingsOn calls at the end of every pass.
     */
    private boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isViewed) { // data.isViewed
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.videoDurationText) { // data.videoDurationText
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardtextsection(com.weldatra.advodroid.databinding.ArticleTextSectionBinding Cardtextsection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == BR._all) {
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
            // The snapshot and clear are done under the lock, so changes that arrive while views
            // are being updated set new bits for the next pass.
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        boolean dataIsViewed = false;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;

        boolean stringUtilsIsNotBlankDataVideoDurationText = false;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;

        com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel data = mData;


        java.lang.String dataVideoDurationText = null;
        int position = mPosition;
        int stringUtilsIsNotBlankDataVideoDurationTextViewVISIBLEViewGONE = 0;

        // 0x704 combines full refresh, a duration change, a viewed change and new data. For
        // example, if only isViewed changed, the bits are 0x100: it matches 0x504, so isViewed is
        // read again, but 0x100 & 0x604 is 0, so the duration label is left alone.
        if ((dirtyFlags & 0x704L) != 0) {

            if ((dirtyFlags & 0x504L) != 0) {

                // read data.isViewed
                dataIsViewed = (data != null) ? data.getIsViewed() : false;
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (data != null) {
                        // read data.videoDurationText
                        dataVideoDurationText = data.getVideoDurationText();
                    }


                    // read StringUtils.isNotBlank(dataVideoDurationText)
                    stringUtilsIsNotBlankDataVideoDurationText = org.apache.commons.lang3.StringUtils.isNotBlank(dataVideoDurationText);
                if((dirtyFlags & 0x604L) != 0) {
                    if(stringUtilsIsNotBlankDataVideoDurationText) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read StringUtils.isNotBlank(dataVideoDurationText) ? View.VISIBLE : View.GONE
                    stringUtilsIsNotBlankDataVideoDurationTextViewVISIBLEViewGONE = ((stringUtilsIsNotBlankDataVideoDurationText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // On new data or a full refresh, both the attribution and text sections receive the same
        // card model object.
        if ((dirtyFlags & 0x404L) != 0) {

            this.attribution.setData(data);
            this.cardtextsection.setData(data);
        }
        // Bar data and the bar's click handler are passed to the nested binding separately, under
        // masks 0x402 and 0x420, so changing one does not resend the other.
        if ((dirtyFlags & 0x402L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // Runs on new data, an isViewed change or a full refresh. It receives the loading,
            // background and play views together with the model and its viewed state.
            com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel.setVideoBackground(this.loading, this.background, this.play, data, dataIsViewed);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on a full refresh. It applies touch feedback built from the black_10_fade
            // color and sets the root click listener, which does not change when data changes.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Visibility and text are updated under the same mask, so they always reflect the same
            // duration value.
            this.textView.setVisibility(stringUtilsIsNotBlankDataVideoDurationTextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataVideoDurationText);
        }
        // The nested passes run after this binding has set their variables, so their views show
        // the new values in this same pass.
        executeBindingsOn(attribution);
        executeBindingsOn(cardtextsection);
        executeBindingsOn(bottomactionbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // bottomBarData
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // bottomBarData != null
        boolean bottomBarDataJavaLangObjectNull = false;



        // Both the handler and the bar data must be set, or the click is ignored. The feed item
        // comes from the bar data, not the card model, and position is whatever value is stored at
        // click time.
        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
        if ((buttonHandlerJavaLangObjectNull)&&(bottomBarDataJavaLangObjectNull)) {



            com.weldatra.advodroid.api.model.feed.Feed bottomBarDataMFeedItem = bottomBarData.mFeedItem;
            buttonHandler.onCardClicked(background, bottomBarDataMFeedItem, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomactionbar
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): data
        flag 3 (0x8L): cardtextsection
        flag 4 (0x10L): attribution
        flag 5 (0x20L): bottomBarButtonHandler
        flag 6 (0x40L): buttonHandler
        flag 7 (0x80L): position
        flag 8 (0x100L): data.isViewed
        flag 9 (0x200L): data.videoDurationText
        flag 10 (0x400L): null
        flag 11 (0x800L): StringUtils.isNotBlank(dataVideoDurationText) is false
        flag 12 (0x1000L): StringUtils.isNotBlank(dataVideoDurationText) is true
    flag mapping end*/
}
