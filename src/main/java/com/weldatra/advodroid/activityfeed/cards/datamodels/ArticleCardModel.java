/*
 * Holds the data behind an article card in the activity feed and pushes changes to bound views.
 * Each text setter stores its value, then calls notifyPropertyChanged with the matching BR id so
 * data-binding layouts re-read the getter. The wrapped Feed item supplies the card id and the
 * publication state that decides whether the published-at text is shown. Two static binding
 * adapters do the view work: one styles a featured label with the program accent colour, and one
 * wires up a ReadMoreTextView. That view's expand and collapse taps go to analytics, and its long
 * presses post a copy-dialog event on the EventBus.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.events.CopyDialogShowEvent;
import com.weldatra.advodroid.util.UIUtil;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ArticleCardModel extends BaseCardModel {

    /**
     * Public so that subclass binding adapters can read it directly. getCardId and
     * getPublishedAtText dereference it, so setFeedItem must run before the card is bound.
     */
    public Feed mFeedItem;
    protected String mTitleText;
    private String mDescription;
    protected String mPublishedAtText;
    protected int mReactionCounts;
    protected String mFeedSource;

    protected String mAttributionText;
    protected boolean mIsViewed;

    /**
     * Shared by all instances; each construction replaces it with a new Random seeded from the
     * current time.
     */
    private static Random rand;

    public ArticleCardModel() {
        rand = new Random(System.currentTimeMillis());
    }


    @Override
    public String getCardId() {
        // The card id is the feed item's own id, so this throws NullPointerException if no feed
        // item has been set.
        return mFeedItem.getId();
    }
    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        this.mFeedItem = feedItem;
    }

    public String getAttributionText() {
        return mAttributionText;
    }

    public void setAttributionText(String attributionText) {
        this.mAttributionText = attributionText;
        // Notifying with the generated BR id makes bound views re-read getAttributionText; without
        // it the layout keeps showing the old value. The other setters follow the same pattern
        // with their own ids.
        notifyPropertyChanged(BR.attributionText);
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        notifyPropertyChanged(BR.titleText);
    }

    public String getDescriptionText() {
        return mDescription;
    }


    public void setDescriptionText(String description) {
        this.mDescription = description;
        notifyPropertyChanged(BR.descriptionText);
    }

    public String getFeedSourceText() {
        return mFeedSource;
    }

    public void setFeedSourceText(String feedSourceText) {
        this.mFeedSource = feedSourceText;
        notifyPropertyChanged(BR.feedSourceText);
    }

    public String getPublishedAtText() {
        // StringUtils.equals is null-safe and case-sensitive, but the attributes object must be
        // non-null. For example, a state of "published" returns the stored text, while "draft",
        // "Published" or null all return "".
        if(StringUtils.equals("published", mFeedItem.getAttributes().getPublicationState())) {
            return mPublishedAtText;
        } else {
            return "";
        }
    }


    public void setReactionCounts(int reactionCounts) {
        this.mReactionCounts = reactionCounts;
        notifyPropertyChanged(BR.reactionCounts);
    }

    public void setPublishedAtText(String publishedAtText) {
        this.mPublishedAtText = publishedAtText;
        notifyPropertyChanged(BR.publishedAtText);
    }

    public boolean getIsViewed() {
        return mIsViewed;
    }

    public void setIsViewed(boolean isViewed) {
        this.mIsViewed = isViewed;
        notifyPropertyChanged(BR.isViewed);
    }

    /**
     * Binds featuredContentColor. It sets the label text, colours the text with the program accent
     * colour, and puts a tinted featured icon at the start of the TextView at its intrinsic size.
     */
    @BindingAdapter({"featuredContentColor"})
    public static void setFeaturedIconColor(TextView textView, String content) {
        textView.setText(content);
        textView.setTextColor(AssetManager.getProgramAccentColor(textView.getContext()));
        Drawable featureIconDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.featured_icon);
        UIUtil.tintDrawable(featureIconDrawable, AssetManager.getProgramAccentColor(textView.getContext()));

        textView.setCompoundDrawablesWithIntrinsicBounds(featureIconDrawable, null, null, null);
    }

    @BindingAdapter({"readMoreText", "articleCardModel"})
    public static void initReadMore(ReadMoreTextView readMoreTextView, ArticleCardModel articleCardModel, String readMoreText) {
        // The view is reset before the new read-more text and listeners are applied, so each bind
        // starts from that reset state.
        readMoreTextView.reset();

        readMoreTextView.setReadMoreText(readMoreText);
        // isClicked true sends the "showmore" event and false sends "showless". The content
        // channel id is included only when the card location equals "channel" ignoring case, so
        // "Channel" sends the channel id and "feed" sends null.
        readMoreTextView.setOnReadMoreClickListener((isClicked) -> {
            CommonTrackingUtil.trackCardMoreLess(new FeedTrackEvent()
                    .setEventName(isClicked ? "ADV:ContentCard:showmore" : "ADV:ContentCard:showless")
                    .setLocation(articleCardModel.getCardLocation())
                    .setFeedItemId(articleCardModel.getFeedItem().getFeedItemId())
                    .setContentId(articleCardModel.getFeedItem().getId())
                    .setProfileId(articleCardModel.getProfileId())
                    .setContentChannelId(StringUtils.equalsIgnoreCase(articleCardModel.getCardLocation(), "channel") ? articleCardModel.getChannelId() : null)
                    .setPosition(articleCardModel.getCardPosition())
            );
        });

        // A long press posts the currently displayed text for the copy dialog. Returning false
        // leaves the long click unconsumed.
        readMoreTextView.setOnLongClickListener((view) -> {
            CopyDialogShowEvent event = new CopyDialogShowEvent(readMoreTextView.getText().toString());
            EventBus.getDefault().post(event);
            return false;
        });

    }

}
