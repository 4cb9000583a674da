/*
 * Pages feed cards into a recycler list, choosing a layout for each card model type and binding
 * each card through data binding. The constructor injects the cache manager through the
 * application component and keeps the impression listener, location, channel id and two click
 * handlers. bindItem uses these to tag each card with its location, report it to analytics and
 * attach a bottom action bar model to cards backed by a feed item. DiffCallbackBaseCardModel
 * compares items, and its REACTION payload lets a reaction change rebind only the bar data.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.HeaderCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ActivityFeedPagingAdapter
        extends MultiTypeDataBoundPagingAdapter<BaseCardModel, ViewDataBinding>
        implements BaseFunctionForArticleCard {

    @Inject
    CacheManager mCacheManager;
    private VisibilityTracker.OnImpressionListener mImpressionListener;
    private String mLocation;
    private BaseArticleCardClickHandler mButtonHandler;
    private SCActionClickHandler mBottomBarClickHandler;
    /**
     * The empty default is always replaced by whatever the constructor receives, including null.
     */
    private String mChannelId = "";

    public ActivityFeedPagingAdapter(VisibilityTracker.OnImpressionListener impressionListener,
                                     String location,
                                     String channelId,
                                     BaseArticleCardClickHandler buttonHandler,
                                     SCActionClickHandler bottomBarClickHandler) {
        super(DIFF_CALLBACK);
        // Injection runs before the other fields are set, so mCacheManager is filled by the time
        // the constructor returns.
        WeldaTraApplication.getInstance().component().inject(this);
        this.mImpressionListener = impressionListener;
        this.mLocation = location;
        this.mButtonHandler = buttonHandler;
        this.mChannelId = channelId;
        this.mBottomBarClickHandler = bottomBarClickHandler;
    }

    /**
     * Static, so it is initialised when the class loads, before super(DIFF_CALLBACK) reads it in
     * any constructor call.
     */
    private static final DiffUtil.ItemCallback<BaseCardModel> DIFF_CALLBACK = new DiffCallbackBaseCardModel();

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public String getLocation() {
        // Location and user id come from the bottom bar handler, not from mLocation, and are null
        // when no handler was given.
        return mBottomBarClickHandler != null ? mBottomBarClickHandler.getLocation() : null;
    }

    @Override
    public String getUserId() {
        return mBottomBarClickHandler != null ? mBottomBarClickHandler.getProfileId() : null;
    }

    @Override
    public int getItemLayoutId(int position) {
        BaseCardModel cardModel = getItem(position);
        // Checks run top to bottom and the first matching type wins, so a model that is an
        // instance of more than one listed class gets the earlier layout; a model of an unlisted
        // type yields 0.
        if (cardModel instanceof QuestionDropDownCardModel) {
            return R.layout.question_drop_down_card;
        } else if (cardModel instanceof QuestionTextAnswerCardModel) {
            return R.layout.question_text_input_card;
        } else if (cardModel instanceof ArticleCardPortraitModel) {
            return R.layout.article_card_portrait_v2;
        } else if (cardModel instanceof ArticleCardSquareModel) {
            return R.layout.article_card_square;
        } else if (cardModel instanceof VideoCardModel) {
            return R.layout.video_card;
        } else if (cardModel instanceof ArticleMessageModel) {
            return R.layout.article_message_card;
        } else if (cardModel instanceof OnboardingVideoCardDataModel) {
            return R.layout.onboarding_video_card;
        } else if (cardModel instanceof CtaPromotedChannelCardModel) {
            return R.layout.cta_channel_follow;
        } else if (cardModel instanceof CarouselCardModel) {
            return R.layout.carousel_card;
        } else if (cardModel instanceof ArticleCardModel) {
            return R.layout.article_card;
        } else if (cardModel instanceof HeaderCardModel) {
            return R.layout.header_card;
        } else if (cardModel instanceof LoadingSpinnerModel) {
            return R.layout.loading_spinner_card;
        } else if (cardModel instanceof OnboardingQuestionsCardDataModel) {
            return R.layout.onboarding_question_card;
        }
        return 0;
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, final int position, List payloads) {
        super.bindItem(holder, position, payloads);

        BaseCardModel cardModel = getItem(position);
        // Each bind sets the card's location to this adapter's location and reports the card, with
        // its channel id and position, for impression tracking.
        cardModel.setCardLocation(mLocation);
       Feed feedItem = cardModel.getFeedItem();
       FeedAnalytics.track(cardModel, holder.itemView, mLocation, mChannelId, position, mImpressionListener);
        if ( feedItem != null) {
            ScBottomActionBar scBottomActionBarModel = new ScBottomActionBar();
            scBottomActionBarModel.setFeedItem(feedItem);
            scBottomActionBarModel.setPosition(position);

            // A missing reaction counts object counts as zero likes, so a feed item with null
            // reaction counts shows 0.
            int likeCount = feedItem.getReactionCounts() == null ? 0 : feedItem.getReactionCounts().getLikes();
            scBottomActionBarModel.setReactionCounts(likeCount);
            scBottomActionBarModel.setIconColor(R.color.black);
            scBottomActionBarModel.setIconMuteColor(R.color.black_10_fade);

            // binding variable ids: 53 bottom bar model, 39 bottom bar click handler,
            // 73 card click handler, 107 position
            if (payloads.isEmpty() || payloads.contains(DiffCallbackBaseCardModel.REACTION)) {
                // Bar data is rebound on a full bind, where payloads is empty, or when the payload
                // carries REACTION; other partial updates keep the existing bar data. The handlers
                // and position below are set on every bind.
                holder.binding.setVariable(BR.bottomBarData, scBottomActionBarModel);
            }
            holder.binding.setVariable(BR.bottomBarButtonHandler, mBottomBarClickHandler);
        }
        holder.binding.setVariable(BR.buttonHandler, mButtonHandler);
        holder.binding.setVariable(BR.position, position);
    }

    @Override
    public int getFeedItemPositionFromId(String itemId) {
        // Linear scan of the current list that returns the index of the first card whose id equals
        // itemId, so ids [a, b, b] with itemId b give 1. A null, empty or blank id, or no match,
        // gives -1.
        if (StringUtils.isNotBlank(itemId)) {
            int index = 0;
            for (BaseCardModel cardModel : getCurrentList()) {
                if (StringUtils.equals(itemId, cardModel.getCardId())) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    @Override
    public BaseCardModel getItem(int position) {
        return super.getItem(position);
    }

}
