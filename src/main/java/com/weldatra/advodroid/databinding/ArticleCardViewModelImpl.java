/*
 * Binds the standard article card layout, which also includes a plain text section and chooses at
 * bind time which of its two text sections to show. Setters and observed-model callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, derives
 * visibility from the card model's feed-item type, pushes changed values into the four included
 * bindings and runs their passes. The card model is also watched for a change to its feed item
 * alone, which recomputes visibility without sending the model again. A click on the card frame
 * goes to the card click handler with the bottom-bar feed item and the position.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardViewModelImpl extends ArticleCardViewModel implements OnClickListener.Listener {

    /**
     * Parent slot 4 includes two layouts, the bubble text section at binding index 6 and the plain
     * text section at 7; slot 2 holds the action layout at 8 and slot 1 the attribution section at
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the loading spinner is found by id, at binding index 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root frame, 1 to 4 are tagged views, 5 to 8 are the included
        // bindings and 9 is the spinner.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"article_bubble_text_section", "article_text_section"},
            new int[] {6, 7},
            new int[] {com.weldatra.advodroid.R.layout.article_bubble_text_section, com.weldatra.advodroid.R.layout.article_text_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {8},
            new int[] {com.weldatra.advodroid.R.layout.sc_action_layout});
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {5},
            new int[] {com.weldatra.advodroid.R.layout.article_attribution_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 9);
    }
    // one bit per variable or field that needs rebinding
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Like mboundView1, this view is used only in the constructor to clear its tag.
     */
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public ArticleCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the ten-slot array once, and the private constructor unpacks it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArticleCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, matching cases 0 to 5 of onFieldChange.
        super(bindingComponent, root, 6
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[5]
            , (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[3]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[8]
            , (com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldatra.advodroid.databinding.ArticleTextSectionBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tags that mapBindings read to find these views.
        this.background.setTag(null);
        this.cardBase.setTag(null);
        this.cardText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // The first pass needs bit 0x400, because the touch feedback and click listener are set on
        // no other path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x400 is part of every mask tested in executeBindings, so no
                // replaced bit is missed.
                mDirtyFlags = 0x400L;
        }
        // All four included bindings are invalidated along with this one.
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits of this binding are checked first, then each included binding in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bubbletextlayout.hasPendingBindings()) {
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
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
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing a null position throws NullPointerException.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies property observers and
     * schedules a rebind.
     */
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Moves the change listener to the new bottom-bar model, whose later changes arrive as
        // onFieldChange slot 2.
        updateRegistration(2, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        // Registers the card model as slot 3, so both a whole-object change and a change to its
        // feed item reach onChangeData.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Position sets bit 0x100, which no branch in executeBindings tests; the value is read only on
     * click.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 and 3 are the models; 0, 1, 4 and 5 are the included bindings. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBubbletextlayout((com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) object, fieldId);
            case 2 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 3 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
            case 4 :
                return onChangeCardtextsection((com.weldatra.advodroid.databinding.ArticleTextSectionBinding) object, fieldId);
            case 5 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding BottomactionbarObj, int fieldId) {
        // Only a whole-object change marks a section dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBubbletextlayout(com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding BubbletextlayoutObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A change to only the feed item sets 0x200, which the 0x608 mask catches but the 0x408
        // mask does not, so visibility is recomputed without sending the model to the sections
        // again.
        if (fieldId == BR.feedItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardtextsection(com.weldatra.advodroid.databinding.ArticleTextSectionBinding CardtextsectionObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding AttributionObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 action bar, 0x2 bubble text, 0x4 bottom-bar model, 0x8 card model, 0x10 plain
     * text section, 0x20 attribution, 0x40 bottom-bar handler, 0x80 card handler, 0x100 position,
     * 0x200 card model's feed item, 0x400 full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the pass works on one consistent set of values.
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
        int squareTypeViewVISIBLEViewGONE = 0;
        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        int squareTypeViewGONEViewVISIBLE = 0;
        int position = mPosition;
        java.lang.String dataMFeedItemGetType = null;
        boolean squareType = false;

        // Runs when the card model was replaced, its feed item changed, or a full invalidate is
        // pending.
        if ((dirtyFlags & 0x608L) != 0) {
                // With a null model or a null feed item the type stays null, which
                // StringUtils.equals treats as unequal, so the plain text section is shown.
                if (data != null) {
                    // read data.mFeedItem
                    dataMFeedItem = data.mFeedItem;
                }
                if (dataMFeedItem != null) {
                    // read data.mFeedItem.getType()
                    dataMFeedItemGetType = dataMFeedItem.getType();
                }

                // image cards show the bubble text section instead of the plain text section
                squareType = StringUtils.equals("content_image", dataMFeedItemGetType);
                if((dirtyFlags & 0x608L) != 0) {
                    if(squareType) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read squareType ? View.GONE : View.VISIBLE
                squareTypeViewGONEViewVISIBLE = ((squareType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read squareType ? View.VISIBLE : View.GONE
                squareTypeViewVISIBLEViewGONE = ((squareType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x408 leaves out the feed-item bit, so flags of 0x200 alone skip this branch but still
        // pass the 0x608 test below.
        if ((dirtyFlags & 0x408L) != 0) {

            this.attribution.setData(data);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel.setSquareBackGroundImage(this.background, this.loading, data);
            this.bubbletextlayout.setData(data);
            this.cardtextsection.setData(data);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // The two roots always get opposite values, so exactly one text section is visible after
        // this branch runs.
        if ((dirtyFlags & 0x608L) != 0) {

            this.bubbletextlayout.getRoot().setVisibility(squareTypeViewVISIBLEViewGONE);
            this.cardtextsection.getRoot().setVisibility(squareTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.bubbletextlayout.setButtonHandler(buttonHandler);
        }
        // Touch feedback and the click listener depend on no variable, so they are set only on a
        // full invalidate.
        if ((dirtyFlags & 0x400L) != 0) {

            ScBottomActionBar.touchFeedback(this.cardBase, Converters.convertColorToDrawable(getColorFromResource(cardBase, R.color.black_10_fade)));
            this.cardBase.setOnClickListener(mCallback20);
        }
        // Each included binding runs its pending pass after the values above have been pushed into
        // it.
        executeBindingsOn(attribution);
        executeBindingsOn(bubbletextlayout);
        executeBindingsOn(cardtextsection);
        executeBindingsOn(bottomactionbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // feedItem
        com.weldatra.advodroid.api.model.feed.Feed feedItem = null;
        // position
        int position = mPosition;
        // buttonHandler != null
        boolean buttonHandlerNotNull = false;
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // bottomBarData
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        // bottomBarData != null
        boolean bottomBarDataNotNull = false;


        // sourceId is not checked because this binding creates a single callback, with id 1; the
        // click is forwarded only when both the card handler and the bottom-bar model are set.
        buttonHandlerNotNull = (buttonHandler) != (null);
        bottomBarDataNotNull = (bottomBarData) != (null);
        if (buttonHandlerNotNull) {
            if (bottomBarDataNotNull) {

                // The feed item comes from the bottom-bar model, not from the card model whose
                // feed item drives visibility.
                feedItem = bottomBarData.mFeedItem;

                // The handler receives the background image view rather than the clicked view.
                buttonHandler.onCardClicked(background, feedItem, position);
            }
        }
    }
}
