/*
 * Binds an ArticleCardModel to an article card: title, source label, description, publish time,
 * the dot beside the time, a lock icon and an unnamed view at binding index 7. Setting the model
 * registers this binding for the model's property changes. Each change sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads the bits, recomputes only the affected groups
 * of values from the model and then pushes them to the views. Bit 0x20 (invalidateAll) and bit 0x1
 * (new model or a change to all properties) are in every mask, so either one refreshes every view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class ArticleTextSectionBindingImpl extends ArticleTextSectionBinding {

    /**
     * Both tables are null: there are no included layouts and no views located by id, so
     * mapBindings finds the eight views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View mboundView7;

    public ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views indexed by binding position. The private
        // constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the card model, which setData
        // registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.customviews.ReadMoreTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view once the views are held in
        // fields.
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.cardsection.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.sourceDot.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even before a model
        // is set. With a null model, the title, source, description and dot are GONE, the lock
        // icon and index-7 view are VISIBLE, and the colours are the unviewed ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x20 is in every mask, the next pass recomputes
                // all groups anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id leaves state untouched and returns false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        // Moves the property-change listener from the previous model to this one under local field
        // id 0, so the model's later notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the card model, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        // Maps each property id to its own bit: _all 0x1, isViewed 0x2, titleText 0x4, feedItem
        // 0x8, publishedAtText 0x10. Any other id returns false and sets no bit. As a result, the
        // source and description texts refresh only on a new model, on _all or on invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isViewed) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.feedItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.publishedAtText) {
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
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being updated sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model, or any object in the chain read
        // from it, is null.
        java.lang.String dataFeedSourceText = null;
        java.lang.String dataDescriptionText = null;
        java.lang.String dataPublishedAtText = null;
        java.lang.String dataTitleText = null;
        boolean dataIsViewed = false;
        boolean dataFeedSourceTextNotBlank = false;
        boolean dataDescriptionTextNotBlank = false;
        boolean dataPublishedAtTextNotBlank = false;
        boolean dataTitleTextNotBlank = false;
        Feed dataFeedItem = null;
        Attributes dataFeedItemAttributes = null;
        java.lang.String dataFeedItemAttributesPublicationState = null;
        boolean dataFeedItemAttributesCanShare = false;
        boolean dataFeedItemAttributesPublicationStatePublished = false;
        int articleTitleTextColor = 0;
        int descriptionTextTextColor = 0;
        int articleSourceVisibility = 0;
        int descriptionTextVisibility = 0;
        int sourceDotVisibility = 0;
        int lockedContentVisibility = 0;
        int mboundView7Visibility = 0;
        int articleTitleVisibility = 0;
        ArticleCardModel Data = mData;

        // Mask 0x23 is 0x1 + isViewed 0x2 + 0x20. Viewed cards use black_50_fade for both title
        // and description. Unviewed cards use black for the title and black_max_fade for the
        // description. A null model counts as unviewed.
        if ((dirtyFlags & 0x23L) != 0) {
            // read data.isViewed
            if (Data != null) {
                dataIsViewed = Data.getIsViewed();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if(dataIsViewed){
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                }else{
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            descriptionTextTextColor = ((dataIsViewed) ? (getColorFromResource(descriptionText, R.color.black_50_fade))
                : (getColorFromResource(descriptionText, R.color.black_max_fade)));
            articleTitleTextColor = ((dataIsViewed) ? (getColorFromResource(articleTitle, R.color.black_50_fade))
                : (getColorFromResource(articleTitle, R.color.black)));
        }
        // Mask 0x21 has no single-property bit. isNotBlank is false for null, empty or
        // whitespace-only text, so a source of "  " hides the source label with GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read data.getFeedSourceText() and data.getDescriptionText()
            if (Data != null) {
                dataFeedSourceText = Data.getFeedSourceText();
                dataDescriptionText = Data.getDescriptionText();
            }
            // read StringUtils.isNotBlank(data.getFeedSourceText())
            dataFeedSourceTextNotBlank = StringUtils.isNotBlank(dataFeedSourceText);
            dataDescriptionTextNotBlank = StringUtils.isNotBlank(dataDescriptionText);
            if ((dirtyFlags & 0x21L) != 0) {
                if(dataFeedSourceTextNotBlank){
                        dirtyFlags |= 0x8000L;
                }else{
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(dataDescriptionTextNotBlank){
                        dirtyFlags |= 0x200000L;
                }else{
                        dirtyFlags |= 0x100000L;
                }
            }
            articleSourceVisibility = ((dataFeedSourceTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            descriptionTextVisibility = ((dataDescriptionTextNotBlank) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x31 adds publishedAtText 0x10. The dot is shown only for non-blank time text,
        // while the time text itself is set either way.
        if ((dirtyFlags & 0x31L) != 0) {
            // read data.publishedAtText
            if (Data != null) {
                dataPublishedAtText = Data.getPublishedAtText();
            }
            // read StringUtils.isNotBlank(data.publishedAtText)
            dataPublishedAtTextNotBlank = StringUtils.isNotBlank(dataPublishedAtText);
            if ((dirtyFlags & 0x31L) != 0) {
                if(dataPublishedAtTextNotBlank){
                        dirtyFlags |= 0x20000L;
                }else{
                        dirtyFlags |= 0x10000L;
                }
            }
            sourceDotVisibility = ((dataPublishedAtTextNotBlank) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x29 adds feedItem 0x8. Each step of the chain model, mFeedItem, attributes is
        // null-checked, and a break in it leaves canShare false and the state null, which shows
        // both the lock icon and the index-7 view. For example, canShare true with state
        // "published" hides both, and canShare false with state "draft" shows both.
        if ((dirtyFlags & 0x29L) != 0) {
            // read data.mFeedItem
            if (Data != null) {
                dataFeedItem = Data.mFeedItem;
            }
            // read data.mFeedItem.getAttributes()
            if (dataFeedItem != null) {
                dataFeedItemAttributes = dataFeedItem.getAttributes();
            }
            // read data.mFeedItem.attributes.publicationState and canShare
            if (dataFeedItemAttributes != null) {
                dataFeedItemAttributesPublicationState = dataFeedItemAttributes.getPublicationState();
                dataFeedItemAttributesCanShare = dataFeedItemAttributes.getCanShare();
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (dataFeedItemAttributesCanShare) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // StringUtils.equals is null-safe and case-sensitive, so a null state or "Published"
            // counts as not published.
            dataFeedItemAttributesPublicationStatePublished = StringUtils.equals("published", dataFeedItemAttributesPublicationState);
            // read canShare ? (View.GONE) : (View.VISIBLE)
            lockedContentVisibility = ((dataFeedItemAttributesCanShare) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x29L) != 0) {
                if (dataFeedItemAttributesPublicationStatePublished) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read published ? (View.GONE) : (View.VISIBLE)
            mboundView7Visibility = ((dataFeedItemAttributesPublicationStatePublished) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x25 adds titleText 0x4. A blank title hides the title view with GONE.
        if ((dirtyFlags & 0x25L) != 0) {
            // read data.getTitleText()
            if (Data != null) {
                dataTitleText = Data.getTitleText();
            }
            dataTitleTextNotBlank = StringUtils.isNotBlank(dataTitleText);
            if ((dirtyFlags & 0x25L) != 0) {
                if(dataTitleTextNotBlank){
                        dirtyFlags |= 0x200L;
                }else{
                        dirtyFlags |= 0x100L;
                }
            }
            // read StringUtils.isNotBlank(data.getTitleText()) ? (View.VISIBLE) : (View.GONE)
            articleTitleVisibility = ((dataTitleTextNotBlank) ? (View.VISIBLE) : (View.GONE));
        }
        // All values are computed above before any view is touched. Each block below applies one
        // group under the same mask that computed it.
        if ((dirtyFlags & 0x21L) != 0) {
            this.articleSource.setVisibility(articleSourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, dataFeedSourceText);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            // The description text reaches the view only through the model's static initReadMore,
            // which receives the view, the whole model and the text.
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.initReadMore(this.descriptionText, Data, dataDescriptionText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.articleTitle.setTextColor(articleTitleTextColor);
            this.descriptionText.setTextColor(descriptionTextTextColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.articleTitle.setVisibility(articleTitleVisibility);
            TextViewBindingAdapter.setText(this.articleTitle, dataTitleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
