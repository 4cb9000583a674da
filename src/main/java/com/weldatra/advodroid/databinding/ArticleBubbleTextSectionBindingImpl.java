/*
 * Binds an ArticleCardModel and a BaseArticleCardClickHandler to an article bubble: a source
 * label, a publish time with its dot, an avatar, a lock icon, a plain view, and a read-more text
 * inside a bubble layout. Setters and model property callbacks only set bits in mDirtyFlags and
 * request a rebind: 0x1 for a model replaced or changed as a whole, 0x2 for the handler, 0x4 for
 * titleText, 0x8 for isViewed, 0x10 for feedItem, 0x20 for publishedAtText and 0x40 for a full
 * invalidation. executeBindings takes and clears those bits, reads each model value only when a
 * bit it depends on is set, and writes only the affected views. Avatar clicks end in
 * _internalCallbackOnClick, which reads the current handler and model at click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ArticleBubbleTextSectionBindingImpl extends ArticleBubbleTextSectionBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final com.daasuu.bl.BubbleLayout mboundView1;
    private final com.weldatra.advodroid.customviews.ReadMoreTextView mboundView2;
    private final android.view.View mboundView8;
    /**
     * Built once with source id 1, and this binding answers it in _internalCallbackOnClick, so
     * replacing the handler or the model never needs a new listener.
     */
    private final android.view.View.OnClickListener mCallback50;

    public ArticleBubbleTextSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds nine views: 0 is the root bubbletext layout, 1 the bubble, 2 the
        // read-more text, 3 the avatar, 4 the lock icon, 5 the source label, 6 the dot, 7 the time
        // and 8 a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArticleBubbleTextSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.articleSource.setTag(null);
        this.bubbletext.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView1 = (com.daasuu.bl.BubbleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.weldatra.advodroid.customviews.ReadMoreTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        mCallback50 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets only 0x40, which falls inside every mask in executeBindings, so the first pass
        // fills every section and is also the pass that attaches the avatar click listener.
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
        boolean variableSet = true;
        // 73: button_handler
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        // 69: data
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler Button_handler) {
        // The handler is not registered for observation and no view reads it during binding. Its
        // bit 0x2 lies outside every mask in executeBindings, so a new handler simply takes effect
        // on the next click.
        this.mButtonHandler = Button_handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        // Moves the change listener from the old model to the new one before storing it, so only
        // the current model's property changes reach onChangeData.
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
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed model property to its dirty bit and returns true so the base class requests a
     * rebind; unlisted properties return false. Description and feed source have no bits of their
     * own: the description is reread on a titleText change, and the feed source only on a
     * whole-model change or a full invalidation.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 16: refreshes the description bubble
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 46: refreshes the text colour
        else if (fieldId == BR.isViewed) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 54: refreshes the feed item views
        else if (fieldId == BR.feedItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 115: refreshes the published time
        else if (fieldId == BR.publishedAtText) {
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
            // Takes a snapshot and resets the flags under the lock, so a change that lands
            // mid-pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.feedSourceText
        java.lang.String dataAdjustedFeedSource = null;
        // button_handler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data.isViewed
        boolean isDataIsViewed = false;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
        // data.publishedAtText
        java.lang.String dataPublishedAtText = null;
        // isNotBlank(data.feedSourceText)
        boolean isDataAdjustedFeedSourceNotEmpty = false;
        // isNotBlank(data.publishedAtText)
        boolean isDataPublishedAtTextNotEmpty = false;
        // "published".equals(data.mFeedItem.attributes.publicationState) ? GONE : VISIBLE
        int dataMFeedItemAttributesPublicationStateEqualsPublishedGONEVISIBLE = 0;
        // "published".equals(data.mFeedItem.attributes.publicationState)
        boolean dataMFeedItemAttributesPublicationStateEqualsPublished = false;
        // isBlank(data.titleText)
        boolean isDataTitleTextIsEmpty = false;
        // data.mFeedItem.attributes.publicationState
        java.lang.String dataMFeedItemAttributesPublicationState = null;
        // isDataDescriptionTextNotEmpty ? data.descriptionText : data.titleText
        java.lang.String dataDescriptionTextOrTitleText = null;
        // data.titleText
        java.lang.String dataTitleText = null;
        // data.descriptionText
        java.lang.String dataDescriptionText = null;
        // data.mFeedItem.attributes
        com.weldatra.advodroid.api.model.feed.Attributes dataMFeedItemAttributes = null;
        // isNotBlank(data.feedSourceText) ? VISIBLE : GONE
        int dataAdjustedFeedSourceIsEmptyGONEVISIBLE = 0;
        // isNotBlank(data.publishedAtText) ? VISIBLE : GONE
        int dataPublishedAtTextIsEmptyGONEVISIBLE = 0;
        // data.mFeedItem.attributes.canShare ? GONE : VISIBLE
        int dataMFeedItemCanShareGONEVISIBLE = 0;
        // description and title both blank ? GONE : VISIBLE
        int dataTitleTextIsEmptyGONEVISIBLE = 0;
        // isNotBlank(data.descriptionText)
        boolean isDataDescriptionTextNotEmpty = false;
        // isBlank(data.descriptionText)
        boolean isDataDescriptionTextIsEmpty = false;
        // data.isViewed ? @color/black_50_fade : @color/black
        int dataIsViewedTextColor = 0;
        // data.mFeedItem
        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        // data.mFeedItem.attributes.canShare
        boolean dataMFeedItemCanShare = false;

        // 0x7d is every input bit except 0x2, so a handler change on its own skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x49 covers a whole-model change, an isViewed change or a full invalidation; the
            // colour is resolved through the read-more view's resources.
            if ((dirtyFlags & 0x49L) != 0) {

                if (data != null) {
                    // read data.isViewed
                    isDataIsViewed = data.getIsViewed();
                }
            if((dirtyFlags & 0x49L) != 0) {
                if(isDataIsViewed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read data.isViewed ? @color/black_50_fade : @color/black
                dataIsViewedTextColor = ((isDataIsViewed) ? (getColorFromResource(mboundView2, R.color.black_50_fade)) : (getColorFromResource(mboundView2, R.color.black)));
            }
            // 0x41 reads the feed source only on a whole-model change or a full invalidation; the
            // label is hidden when the source is null, empty or whitespace.
            if ((dirtyFlags & 0x41L) != 0) {

                if (data != null) {
                    // read data.feedSourceText
                    dataAdjustedFeedSource = data.getFeedSourceText();
                }


                // read isNotBlank(data.feedSourceText)
                isDataAdjustedFeedSourceNotEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(dataAdjustedFeedSource);
            if((dirtyFlags & 0x41L) != 0) {
                if(isDataAdjustedFeedSourceNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isNotBlank(data.feedSourceText) ? VISIBLE : GONE
                dataAdjustedFeedSourceIsEmptyGONEVISIBLE = ((isDataAdjustedFeedSourceNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x61 adds the publishedAtText bit, so a time change rereads only the time and its
            // dot.
            if ((dirtyFlags & 0x61L) != 0) {

                if (data != null) {
                    // read data.publishedAtText
                    dataPublishedAtText = data.getPublishedAtText();
                }


                // read isNotBlank(data.publishedAtText)
                isDataPublishedAtTextNotEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(dataPublishedAtText);
            if((dirtyFlags & 0x61L) != 0) {
                if(isDataPublishedAtTextNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read isNotBlank(data.publishedAtText) ? VISIBLE : GONE
                dataPublishedAtTextIsEmptyGONEVISIBLE = ((isDataPublishedAtTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x51 adds the feedItem bit. A null model, feed item or attributes leaves canShare
            // false and the state null, so the lock icon and the plain view both end up VISIBLE.
            // canShare true hides the lock icon, and a state equal to "published" hides the plain
            // view.
            if ((dirtyFlags & 0x51L) != 0) {

                if (data != null) {
                    // read data.mFeedItem
                    dataMFeedItem = data.mFeedItem;
                }


                if (dataMFeedItem != null) {
                    // read data.mFeedItem.attributes
                    dataMFeedItemAttributes = dataMFeedItem.getAttributes();
                }


                if (dataMFeedItemAttributes != null) {
                    // read data.mFeedItem.attributes.publicationState
                    dataMFeedItemAttributesPublicationState = dataMFeedItemAttributes.getPublicationState();
                    // read data.mFeedItem.attributes.canShare
                    dataMFeedItemCanShare = dataMFeedItemAttributes.getCanShare();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(dataMFeedItemCanShare) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read "published".equals(data.mFeedItem.attributes.publicationState)
                dataMFeedItemAttributesPublicationStateEqualsPublished = org.apache.commons.lang3.StringUtils.equals("published", dataMFeedItemAttributesPublicationState);
                // read data.mFeedItem.attributes.canShare ? GONE : VISIBLE
                dataMFeedItemCanShareGONEVISIBLE = ((dataMFeedItemCanShare) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x51L) != 0) {
                if(dataMFeedItemAttributesPublicationStateEqualsPublished) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read "published".equals(data.mFeedItem.attributes.publicationState) ? GONE : VISIBLE
                dataMFeedItemAttributesPublicationStateEqualsPublishedGONEVISIBLE = ((dataMFeedItemAttributesPublicationStateEqualsPublished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x45 adds the titleText bit. When the description is blank, its two opposite checks
            // record the branch bits 0x20000 and 0x100000, and those bits decide below whether the
            // title is read at all.
            if ((dirtyFlags & 0x45L) != 0) {

                if (data != null) {
                    // read data.descriptionText
                    dataDescriptionText = data.getDescriptionText();
                }


                // read isNotBlank(data.descriptionText)
                isDataDescriptionTextNotEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(dataDescriptionText);
                // read isBlank(data.descriptionText)
                isDataDescriptionTextIsEmpty = org.apache.commons.lang3.StringUtils.isBlank(dataDescriptionText);
            if((dirtyFlags & 0x45L) != 0) {
                if(isDataDescriptionTextNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x45L) != 0) {
                if(isDataDescriptionTextIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            }
        }

        // the title is only needed when the description is blank
        if ((dirtyFlags & 0x120000L) != 0) {

                // These bits come only from the description checks above, so the title is fetched
                // only when the description is blank.
                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }


            if ((dirtyFlags & 0x100000L) != 0) {
                // read isBlank(data.titleText)
                isDataTitleTextIsEmpty = org.apache.commons.lang3.StringUtils.isBlank(dataTitleText);
            }
        }
        // Example: description "  " with title "Hello" gives the text "Hello" and a visible
        // bubble. Description "Intro" shows "Intro" without reading the title. When both are null,
        // the text is null and the bubble is GONE.
        if ((dirtyFlags & 0x45L) != 0) {

                // read isDataDescriptionTextNotEmpty ? data.descriptionText : data.titleText
                dataDescriptionTextOrTitleText = ((isDataDescriptionTextNotEmpty) ? (dataDescriptionText) : (dataTitleText));
                // the bubble is hidden only when description and title are both blank
                if (!isDataDescriptionTextIsEmpty) {
                    isDataTitleTextIsEmpty = false;
                }
            if((dirtyFlags & 0x45L) != 0) {
                if(isDataTitleTextIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read description and title both blank ? GONE : VISIBLE
                dataTitleTextIsEmptyGONEVISIBLE = ((isDataTitleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.lockedContent.setVisibility(dataMFeedItemCanShareGONEVISIBLE);
            this.mboundView8.setVisibility(dataMFeedItemAttributesPublicationStateEqualsPublishedGONEVISIBLE);
            // feedSourceImage is called even when the feed item is null, which is the case
            // whenever the model is null.
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel.feedSourceImage(this.userAvatar, dataMFeedItem);
        }
        // 0x40 is set only by invalidateAll, so the listener is attached on the first pass and
        // again on any later full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.userAvatar.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView1.setVisibility(dataTitleTextIsEmptyGONEVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, dataDescriptionTextOrTitleText);
            // initReadMore receives the same text just set on the view, together with the model,
            // which may be null.
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.initReadMore(this.mboundView2, data, dataDescriptionTextOrTitleText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Applied only under 0x49, so a titleText change replaces the text but keeps the
            // colour from the earlier pass.
            this.mboundView2.setTextColor(dataIsViewedTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.articleSource.setVisibility(dataAdjustedFeedSourceIsEmptyGONEVISIBLE);
            TextViewBindingAdapter.setText(this.articleSource, dataAdjustedFeedSource);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(dataPublishedAtTextIsEmptyGONEVISIBLE);
        }
    }
    /**
     * sourceId is not checked, since this binding creates only one click callback. A click does
     * nothing while the handler or the model is null. Otherwise the handler gets the clicked view,
     * the model's feed item (which may be null) and the card position string.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // button_handler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
        // button_handler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.cardPosition
        java.lang.String dataPosition = null;



        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        dataJavaLangObjectNull = (data) != (null);

        if((buttonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull)) {

            dataPosition = (data.getCardPosition());

            buttonHandler.onProfileClicked(callbackArg_0, data.mFeedItem, dataPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
