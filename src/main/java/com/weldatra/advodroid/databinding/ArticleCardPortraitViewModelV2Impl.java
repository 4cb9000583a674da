/*
 * Binds an article card in portrait form to its views. Each setter stores its variable, sets a bit
 * in mDirtyFlags and asks for a rebind. Changes reported by the observed card model, the bottom
 * bar data or the two included layouts arrive through onFieldChange and set their own bits.
 * executeBindings takes and clears the flags, reads only the model properties whose bits are set,
 * derives colours and visibilities from them, writes them into the views, and then runs the
 * included attribution and action-bar bindings. A tap on the card base goes through the single
 * click callback to the button handler, with the bottom bar data's feed item and the current
 * position.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import org.apache.commons.lang3.StringUtils;

/**
 * Also serves as the listener for its own click callback, which is created with source id 1 and
 * handled in _internalCallbackOnClick.
 */
public class ArticleCardPortraitViewModelV2Impl extends ArticleCardPortraitViewModelV2       implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The binding array has 15 slots, and slot 1 (the LinearLayout kept as mboundView1) holds
        // two included layouts, whose bindings land in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                1,
                new String[]{"article_attribution_section", "sc_action_layout"},
                new int[]{10, 11},
                new int[]{R.layout.article_attribution_section,
                        R.layout.sc_action_layout});
        // Views that have ids but no bound expressions are mapped to slots 12 to 14, so
        // mapBindings can still place them in the array handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardtext, 12);
        sViewsWithIds.put(R.id.source_info, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }

    /**
     * Bit layout: 0x1 action bar include, 0x2 bottomBarData, 0x4 data, 0x8 attribution include,
     * 0x10 bottomBarButtonHandler, 0x20 buttonHandler, 0x40 position, 0x80 isViewed, 0x100
     * titleText, 0x200 feedItem, 0x400 publishedAtText, 0x800 full refresh. It starts as -1 until
     * the constructor's invalidateAll replaces it, and every access is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * A plain view whose only job here is to be shown when the feed item's publication state is
     * not "published".
     */
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;

    public ArticleCardPortraitViewModelV2Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 15-slot array, using the include and id tables,
        // and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ArticleCardPortraitViewModelV2Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, which are the same ids
        // switched on in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[11]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.weldatra.advodroid.customviews.ReadMoreTextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
        );
        // The tags written in the layout were only used by mapBindings to find these views, so
        // they are cleared once each view is held in a field.
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.background.setTag(null);
        this.cardBase.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.sourceDot.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Starting fully invalidated makes the first executeBindings write every view and set the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        } else if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        } else if (BR.bottomBarData == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        } else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed; only bit 0x10 records the change, which later makes
        // executeBindings pass it on to the action bar.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }

    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        // No mask in executeBindings tests bit 0x20, because the click callback reads
        // mButtonHandler at tap time, so the new handler applies to the next tap without any view
        // update.
        this.mButtonHandler = ButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Moves observation to the new bar data under local field id 1, so its later changes come
        // back through onFieldChange case 1.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }

    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel Data) {
        // Observes the new model under local field id 2, so per-property notifications such as
        // isViewed come back through onChangeData.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        // Like the button handler, position is only read at tap time, so bit 0x40 triggers no view
        // update.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1:
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 2:
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel) object, fieldId);
            case 3:
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        // Only a whole-object change of the included layout sets a bit; notifications for single
        // fields are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each watched property has its own bit, so a change touches only the views that depend on it.
     * For example, an isViewed change sets 0x80, which matches only masks 0xf84 and 0x884 and
     * refreshes the colours and background. A whole-object change sets 0x4, which is part of every
     * data mask.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.isViewed) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.titleText) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.feedItem) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.publishedAtText) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that lands while the views
        // are being written sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel data = mData;
        int position = mPosition;
        java.lang.String dataTitleText = null;
        java.lang.String dataFeedSourceText = null;
        java.lang.String dataDescriptionText = null;
        java.lang.String dataPublishedAtText = null;
        boolean dataIsViewed = false;
        int articleTitleTextColor = 0;
        int descriptionTextColor = 0;
        int articleTitleVisibility = 0;
        int articleSourceVisibility = 0;
        int descriptionTextVisibility = 0;
        int sourceDotVisibility = 0;
        int lockedContentVisibility = 0;
        int unpublishedVisibility = 0;

        // 0xf84 is the union of every data-related bit (0x4, 0x80, 0x100, 0x200, 0x400) and the
        // full-refresh bit 0x800, so the model is not read at all when none of them is set.
        if ((dirtyFlags & 0xf84L) != 0) {
            // 0x884 is full refresh, data replaced or isViewed changed.
            if ((dirtyFlags & 0x884L) != 0) {
                // With a null model, dataIsViewed stays false and the card gets the unviewed
                // colours.
                if (data != null) {
                    // read data.isViewed
                    dataIsViewed = data.getIsViewed();
                }

                if ((dirtyFlags & 0x884L) != 0) {
                    if (dataIsViewed) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                }

                // A viewed card fades both texts to black_50_fade. An unviewed card shows the
                // title in black and the description in black_max_fade.
                descriptionTextColor = dataIsViewed
                        ? getColorFromResource(this.descriptionText, R.color.black_50_fade)
                        : getColorFromResource(this.descriptionText, R.color.black_max_fade);
                articleTitleTextColor = dataIsViewed
                        ? getColorFromResource(this.articleTitle, R.color.black_50_fade)
                        : getColorFromResource(this.articleTitle, R.color.black);
            }
            // 0x804 has no property bit, so the source and description texts are refreshed only
            // when the whole model is replaced or a full refresh runs.
            if ((dirtyFlags & 0x804L) != 0) {
                if (data != null) {
                    // read data.feedSourceText
                    dataFeedSourceText = data.getFeedSourceText();
                    // read data.descriptionText
                    dataDescriptionText = data.getDescriptionText();
                }

                // isNotBlank is false for null, empty or whitespace-only text, so a source of "  "
                // hides the source view with GONE rather than leaving blank space.
                boolean feedSourceNotBlank = StringUtils.isNotBlank(dataFeedSourceText);
                boolean descriptionNotBlank = StringUtils.isNotBlank(dataDescriptionText);

                if ((dirtyFlags & 0x804L) != 0) {
                    if (feedSourceNotBlank) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x804L) != 0) {
                    if (descriptionNotBlank) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                articleSourceVisibility = feedSourceNotBlank ? View.VISIBLE : View.GONE;
                descriptionTextVisibility = descriptionNotBlank ? View.VISIBLE : View.GONE;
            }
            // 0xc04 adds the publishedAtText bit 0x400 to the data and full-refresh bits.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (data != null) {
                    // read data.publishedAtText
                    dataPublishedAtText = data.getPublishedAtText();
                }

                boolean publishedAtNotBlank = StringUtils.isNotBlank(dataPublishedAtText);

                if ((dirtyFlags & 0xc04L) != 0) {
                    if (publishedAtNotBlank) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // The source dot follows the published-at text, not the source text, so it
                // disappears together with an empty time.
                sourceDotVisibility = publishedAtNotBlank ? View.VISIBLE : View.GONE;
            }
            // 0xa04 adds the feedItem bit 0x200 to the data and full-refresh bits.
            if ((dirtyFlags & 0xa04L) != 0) {
                Feed dataFeedItem = null;
                Attributes dataFeedItemAttributes = null;
                java.lang.String dataFeedItemAttributesPublicationState = null;
                boolean dataFeedItemAttributesCanShare = false;

                // Each link of data, feed item and attributes is checked for null. If any link is
                // missing, canShare stays false and the state stays null, so both the locked
                // marker and the unpublished view end up visible.
                if (data != null) {
                    // read data.mFeedItem
                    dataFeedItem = data.mFeedItem;
                }
                if (dataFeedItem != null) {
                    // read data.mFeedItem.attributes
                    dataFeedItemAttributes = dataFeedItem.getAttributes();
                }
                if (dataFeedItemAttributes != null) {
                    // read data.mFeedItem.attributes.publicationState
                    dataFeedItemAttributesPublicationState = dataFeedItemAttributes.getPublicationState();
                    // read data.mFeedItem.attributes.canShare
                    dataFeedItemAttributesCanShare = dataFeedItemAttributes.getCanShare();
                }

                if ((dirtyFlags & 0xa04L) != 0) {
                    if (dataFeedItemAttributesCanShare) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // StringUtils.equals accepts null and matches exactly with case, so "Published" or
                // a null state counts as not published and shows mboundView9.
                boolean dataFeedItemAttributesPublicationStateEqualsPublished =
                        StringUtils.equals("published", dataFeedItemAttributesPublicationState);
                // Content that cannot be shared shows the lock icon; shareable content hides it.
                lockedContentVisibility = dataFeedItemAttributesCanShare ? View.GONE : View.VISIBLE;

                if ((dirtyFlags & 0xa04L) != 0) {
                    if (dataFeedItemAttributesPublicationStateEqualsPublished) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                unpublishedVisibility = dataFeedItemAttributesPublicationStateEqualsPublished ? View.GONE : View.VISIBLE;
            }
            // 0x904 adds the titleText bit 0x100 to the data and full-refresh bits.
            if ((dirtyFlags & 0x904L) != 0) {
                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }

                boolean titleNotBlank = StringUtils.isNotBlank(dataTitleText);

                if ((dirtyFlags & 0x904L) != 0) {
                    if (titleNotBlank) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                articleTitleVisibility = titleNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // The view writes follow the same masks as the reads above, so a view is only touched when
        // the values computed for it were actually recomputed in this pass.
        if ((dirtyFlags & 0x804L) != 0) {
            this.articleSource.setVisibility(articleSourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, dataFeedSourceText);
            // The attribution include gets the whole model, but only when the model is replaced or
            // a full refresh runs, since no property bit is in 0x804.
            this.attribution.setData(data);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            // The read-more text view is set up from the model and the description already read,
            // after its visibility has been set.
            ArticleCardModel.initReadMore(this.descriptionText, data, dataDescriptionText);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.articleTitle.setTextColor(articleTitleTextColor);
            // The background image setter receives the viewed state and the loading bar, so it
            // runs again whenever isViewed changes.
            ArticleCardPortraitModel.setPortraitBackGroundImage(this.background, this.loading, data, dataIsViewed);
            this.descriptionText.setTextColor(descriptionTextColor);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            this.articleTitle.setVisibility(articleTitleVisibility);
            TextViewBindingAdapter.setText(this.articleTitle, dataTitleText);
        }
        // 0x802 forwards new bar data to the action bar include only when it was replaced or a
        // full refresh runs.
        if ((dirtyFlags & 0x802L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // The touch feedback and the click listener depend on no variable, so they are set only on
        // a full refresh such as the first pass from the constructor.
        if ((dirtyFlags & 0x800L) != 0) {
            ScBottomActionBar.touchFeedback(this.cardBase,
                    Converters.convertColorToDrawable(getColorFromResource(this.cardBase, R.color.black_10_fade)));
            this.cardBase.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisibility);
            this.mboundView9.setVisibility(unpublishedVisibility);
        }
        // The included bindings run after this card's views, so they see the data and handler
        // values passed to them above in the same pass.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;

        if (buttonHandler != null && bottomBarData != null) {
            Feed dataFeedItem = bottomBarData.mFeedItem;
            buttonHandler.onCardClicked(background, dataFeedItem, position);
        }
    }
}
