/*
 * Binds an article message model, its click handlers and bottom-bar data onto the card's views,
 * refreshing only what changed. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits, recomputes texts and visibilities
 * for the matching views, feeds the two included bindings, and runs their bindings. Bit 0x400
 * means everything, and only it installs the touch feedback and the avatar click listener, whose
 * taps reach the button handler through the numbered callback.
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
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import org.apache.commons.lang3.StringUtils;

public class ArticleMessageCardViewModelImpl extends ArticleMessageCardViewModel implements OnClickListener.Listener {

    /**
     * The include table sends the two included layouts to fixed slots in the 14-entry view array,
     * and the id table puts the view found by R.id.topbar in slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The action-bar include inside slot 2 lands in slot 12, and the attribution include
        // inside slot 1 lands in slot 11, which is why the constructor casts those slots to
        // binding types.
        sIncludes.setIncludes(2, new String[]{"sc_action_layout"}, new int[]{12}, new int[]{R.layout.sc_action_layout});
        sIncludes.setIncludes(1, new String[]{"article_attribution_section"}, new int[]{11}, new int[]{R.layout.article_attribution_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 13);
    }

    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final BubbleLayout mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback37;
    /**
     * Starts with all bits set and becomes 0x400 when the constructor calls invalidateAll. Bits
     * 0x1 to 0x200 each stand for one variable or model field, and every access is guarded by
     * synchronizing on this instance.
     */
    private long mDirtyFlags = -1L;

    public ArticleMessageCardViewModelImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ArticleMessageCardViewModelImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of observed slots and matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[8]
                , (ArticleAttributionSectionBinding) bindings[11]
                , (ScActionLayoutBinding) bindings[12]
                , (ReadMoreTextView) bindings[5]
                , (TextView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (View) bindings[13]
                , (ImageView) bindings[6]
        );
        this.articleSource.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BubbleLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any partial bits with the full-refresh bit 0x400, which
            // every mask in executeBindings includes. The included sections are invalidated as
            // well, so they redraw together with the card.
            mDirtyFlags = 1024L;
        }
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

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

    /**
     * Sends a variable to its typed setter by BR id and returns false for ids this layout lacks. A
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        } else if (BR.buttonHandler == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        } else if (BR.bottomBarData == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        } else if (BR.data == variableId) {
            setData((ArticleMessageModel) variable);
        } else if (BR.position == variableId) {
            // Unboxing means a null position throws NullPointerException.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized (this) {
            // Every setter follows the same order: store the value, set its bit under the lock,
            // notify observers, then request a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Slot 1 now observes the new bar data in place of the old one, so its changes arrive in
        // onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }

    public void setData(ArticleMessageModel Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    /**
     * A true result tells the base class that the change matters, and a rebind is then scheduled.
     * Slots outside 0 to 3 return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomactionbar((ScActionLayoutBinding) object, fieldId);
            case 1:
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 2:
                return onChangeData((ArticleMessageModel) object, fieldId);
            case 3:
                return onChangeAttribution((ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change (BR._all) sets 0x4, which refreshes every view driven by the model,
     * while each named field sets its own bit. For example, a titleText change sets 0x80, which
     * matches mask 0x484 but not 0x404, so only the title view is rebound. Other field ids return
     * false.
     */
    private boolean onChangeData(ArticleMessageModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.titleText) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.feedItem) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.publishedAtText) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAttribution(ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handlers and the model are copied to locals once, so the whole pass works from one
     * consistent snapshot.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change arriving during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        ArticleMessageModel data = mData;
        String dataFeedSourceText = null;
        String dataPublishedAtText = null;
        String dataDescriptionText = null;
        String dataTitleText = null;
        Feed dataFeedItem = null;
        int articleSourceVisibility = 0;
        int descriptionTextVisibility = 0;
        int sourceDotVisibility = 0;
        int lockedContentVisibility = 0;
        int titleVisibility = 0;

        // Each mask selects the views that depend on the variables marked dirty.
        if ((dirtyFlags & 0x784L) != 0) {
            // Mask 0x404 (full refresh or a new model) covers the source and description, and a
            // null model leaves both strings null.
            if ((dirtyFlags & 0x404L) != 0) {
                if (data != null) {
                    dataFeedSourceText = data.getFeedSourceText();
                    dataDescriptionText = data.getDescriptionText();
                }
                // isNotBlank is false for null, empty and whitespace-only text, so a source of "
                // " hides that view with GONE.
                boolean feedSourceNotBlank = StringUtils.isNotBlank(dataFeedSourceText);
                boolean descriptionNotBlank = StringUtils.isNotBlank(dataDescriptionText);
                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= feedSourceNotBlank ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= descriptionNotBlank ? 0x100000L : 0x80000L;
                }
                articleSourceVisibility = feedSourceNotBlank ? View.VISIBLE : View.GONE;
                descriptionTextVisibility = descriptionNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (data != null) {
                    dataPublishedAtText = data.getPublishedAtText();
                }
                boolean publishedAtNotBlank = StringUtils.isNotBlank(dataPublishedAtText);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= publishedAtNotBlank ? 0x40000L : 0x20000L;
                }
                sourceDotVisibility = publishedAtNotBlank ? View.VISIBLE : View.GONE;
            }
            // Each step from model to feed item to attributes is checked for null, and a null at
            // any step leaves canShare false.
            if ((dirtyFlags & 0x504L) != 0) {
                if (data != null) {
                    dataFeedItem = data.mFeedItem;
                }
                Attributes dataFeedItemAttributes = null;
                if (dataFeedItem != null) {
                    dataFeedItemAttributes = dataFeedItem.getAttributes();
                }
                boolean dataFeedItemAttributesCanShare = false;
                if (dataFeedItemAttributes != null) {
                    dataFeedItemAttributesCanShare = dataFeedItemAttributes.getCanShare();
                }
                if ((dirtyFlags & 0x504L) != 0) {
                    dirtyFlags |= dataFeedItemAttributesCanShare ? 0x1000L : 0x800L;
                }
                // The lock icon shows when sharing is not allowed, including when the model, feed
                // item or attributes are missing.
                lockedContentVisibility = dataFeedItemAttributesCanShare ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (data != null) {
                    dataTitleText = data.getTitleText();
                }
                boolean titleNotBlank = StringUtils.isNotBlank(dataTitleText);
                if ((dirtyFlags & 0x484L) != 0) {
                    dirtyFlags |= titleNotBlank ? 0x4000L : 0x2000L;
                }
                titleVisibility = titleNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // Second phase: each block writes only views whose mask matched, and views outside dirty
        // groups keep their previous state.
        if ((dirtyFlags & 0x404L) != 0) {
            this.articleSource.setVisibility(articleSourceVisibility);
            TextViewBindingAdapter
                    .setText(this.articleSource, dataFeedSourceText);
            this.attribution.setData(data);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            ArticleCardModel.initReadMore(this.descriptionText, data, dataDescriptionText);
            ArticleMessageModel.initBubbleLayout(this.mboundView3, data, this.topbar);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter
                    .setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisibility);
            ArticleCardSquareModel.feedSourceImage(this.userAvatar, dataFeedItem);
        }
        // Only a full refresh matches, so the feedback drawable from black_10_fade and the avatar
        // listener are applied once for each invalidateAll, not on each model change.
        if ((dirtyFlags & 0x400L) != 0) {
            ScBottomActionBar.touchFeedback(this.mboundView0, Converters.convertColorToDrawable(getColorFromResource(mboundView0, R.color.black_10_fade)));
            this.userAvatar.setOnClickListener(this.mCallback37);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter
                    .setText(this.mboundView4, dataTitleText);
            this.mboundView4.setVisibility(titleVisibility);
        }

        // The included sections bind after receiving data, bar data and handler above, so they
        // draw with the new values.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }

    /**
     * The handler and model are read at tap time, so the latest values apply even before a rebind.
     * sourceId is ignored, and nothing happens if either value is null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        final ArticleMessageModel data = mData;

        if (buttonHandler != null && data != null) {
            buttonHandler.onProfileClicked(callbackArg_0, data.mFeedItem, data.getCardPosition());
        }
    }
}
