/*
 * Shows a feed of cards in a RecyclerView. It picks a layout for each card model type and binds
 * each card with shared click handlers and analytics tracking. Cards backed by a Feed also get a
 * bottom action bar model. Raw Feed lists become card models through a FeedModelConverter built
 * once in the constructor, and are then appended with addFeedItems or replaced with swapFeedItems,
 * which can put a HeaderCardModel first. When the header flag is on, positions passed to bindings
 * and analytics are shifted so the header does not count as a card. A loading spinner footer can
 * be appended and removed while more items load.
 */
package com.weldatra.advodroid.activityfeed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.animators.ViewAnimator;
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

public class ActivityFeedAdapter extends MultiTypeDataBoundAdapter<BaseCardModel> implements BaseFunctionForArticleCard {
    /**
     * Set to true once swapFeedItems has inserted a header; isAddHeader below is the switch that
     * decides whether it inserts one and whether card positions are shifted.
     */
    private boolean isHeaderAdded;
    private boolean isAddHeader;
    @Inject
    CacheManager mCacheManager;

    private String mChannelId = "";

    /**
     * Records whether addLoadingFooter ran, so removeLoadingFooter can return without scanning
     * when no spinner was added.
     */
    private boolean isLoadingAdded = false;

    private BaseArticleCardClickHandler mButtonHandler;

    private String mLocation;

    private FeedModelConverter mModelConverter;

    private VisibilityTracker.OnImpressionListener mImpressionListener;

    private SCActionClickHandler mBottomBarClickHandler;

    private ViewAnimator mViewAnimator;

    public ActivityFeedAdapter(VisibilityTracker.OnImpressionListener impressionListener, String location,
                               String channelId, BaseArticleCardClickHandler handler, RecyclerView recyclerView, SCActionClickHandler bottomActionBarclickHandler) {
        // Fills the @Inject field mCacheManager from the application's component.
        WeldaTraApplication.getInstance().component().inject(this);
        mImpressionListener = impressionListener;
        mLocation = location;
        mButtonHandler = handler;
        mChannelId = channelId;
        mBottomBarClickHandler = bottomActionBarclickHandler;
        mViewAnimator = new ViewAnimator(recyclerView);
        // The converter takes the activity from the click handler and the profile id from the
        // bottom bar handler, so both handlers must be non-null here. Channel, location and
        // profile stay fixed for the adapter's life.
        mModelConverter = new FeedModelConverter(mButtonHandler.getActivity(),
                mChannelId, mLocation, mBottomBarClickHandler.getProfileId());
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public int getItemLayoutId(int position) {
        // The instanceof checks run in order and the first match wins, so a model that also fits a
        // later check keeps the earlier layout. A model of no listed type yields 0.
        BaseCardModel model = getItem(position);
        if ((model instanceof QuestionDropDownCardModel)) {
            return R.layout.question_drop_down_card;
        } else if (model instanceof QuestionTextAnswerCardModel) {
            return R.layout.question_text_input_card;
        }
        else if(model instanceof ArticleCardPortraitModel){
            return R.layout.article_card_portrait_v2;
        }
        else if(model instanceof ArticleCardSquareModel){
            return R.layout.article_card_square;
        }
        else if(model instanceof VideoCardModel){
            return R.layout.video_card;
        }
        else if(model instanceof ArticleMessageModel){
            return R.layout.article_message_card;
        }
        else if(model instanceof OnboardingVideoCardDataModel){
            return R.layout.onboarding_video_card;
        }
        else if(model instanceof CtaPromotedChannelCardModel){
            return R.layout.cta_channel_follow;
        }
        else if(model instanceof CarouselCardModel){
            return R.layout.carousel_card;
        }
        else if(model instanceof ArticleCardModel){
            return R.layout.article_card;
        }
        else if(model instanceof HeaderCardModel){
            return R.layout.header_card;
        }
        else if(model instanceof LoadingSpinnerModel){
            return R.layout.loading_spinner_card;
        }
        else if(model instanceof OnboardingQuestionsCardDataModel){
            return R.layout.onboarding_question_card;
        }
        return 0;
    }

    @Override
    protected void bindItem(DataBoundViewHolder dataBoundViewHolder, int i, List payloads) {
        super.bindItem(dataBoundViewHolder, i, payloads);
        // The location is stamped on the model at every bind, before analytics reads the model.
        BaseCardModel model = mItems.get(i);
        model.setCardLocation(mLocation);
        final Feed f = model.getFeedItem();
        // Analytics receives the header-adjusted card position, not the raw adapter index.
        FeedAnalytics.track(model, dataBoundViewHolder.itemView, mLocation, mChannelId, getCardPosition(i), mImpressionListener);
        // binding variable ids of the generated data binding classes
        if ( f != null ) {
            // Only cards whose model returns a Feed get the bottom bar data and handler variables.
            ScBottomActionBar bottomBarModel = new ScBottomActionBar();
            bottomBarModel.setFeedItem(f);
            bottomBarModel.setPosition(getCardPosition(i));
            // A missing reaction count object shows as 0 likes.
            bottomBarModel.setReactionCounts(f.getReactionCounts() == null ? 0 : f.getReactionCounts().getLikes());
            bottomBarModel.setIconColor(R.color.black);
            bottomBarModel.setIconMuteColor(R.color.black_10_fade);
            dataBoundViewHolder.binding.setVariable(BR.bottomBarData, bottomBarModel);
            dataBoundViewHolder.binding.setVariable(BR.bottomBarButtonHandler, mBottomBarClickHandler);
        }
        // These two variables are set for every card, with or without a Feed.
        dataBoundViewHolder.binding.setVariable(BR.buttonHandler, mButtonHandler);
        dataBoundViewHolder.binding.setVariable(BR.position, getCardPosition(i));
    }

    /**
     * Maps an adapter index to the card position used by bindings and analytics. With the header
     * flag on, index 0 (the header) gives 0 and later indexes drop by one, so index 1 also gives 0
     * and index 5 gives 4. With the flag off, the index is returned unchanged.
     */
    private int getCardPosition(int index) {
        if(getAddHeader()) {
            if(index == 0)
                return 0;
            else
                return index -1;
        }
        else
            return index;
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The spinner is appended after the current last item.
        addItem(new LoadingSpinnerModel());
    }

    public void removeLoadingFooter() {
        if(!isLoadingAdded)
            return;
        isLoadingAdded = false;
        int finalPos = -1;
        // Searches from the end and removes only the last spinner found. If none is present,
        // nothing is removed, but the flag has already been cleared.
        for(int i = getItemCount() -1; i >= 0 ; i--) {
            if(getItem(i) instanceof LoadingSpinnerModel) {
                finalPos = i;
                break;
            }
        }
        if(finalPos != -1) {
            removeItem(finalPos);
        }
    }


    /**
     * Returns the adapter index of the first card whose id equals feedId, counting a header if
     * present. Returns -1 for a blank id or when nothing matches.
     */
    @Override
    public int getFeedItemPositionFromId(String feedId) {
        int position = 0;
        int result = -1;
        if(StringUtils.isNotBlank(feedId)) {
            for (BaseCardModel model : mItems) {
                if (StringUtils.equals(feedId, model.getCardId())) {
                    result = position;
                    break;
                }
                position++;
            }
        }
        return result;
    }

    public void addFeedItems(List<Feed> feedlist) {
        // Appends the converted cards without a header, whatever the header flag says.
        addAll(getModelForFeed(feedlist));
    }

    /**
     * Replaces all items with the converted cards, putting a HeaderCardModel at index 0 when the
     * header flag is set.
     */
    public void swapFeedItems(List<Feed> feedlist) {
        List<BaseCardModel> newItems = getModelForFeed(feedlist);
        if(isAddHeader) {
            isHeaderAdded = true;
            newItems.add(0, new HeaderCardModel());
        }
        swapItems(newItems);
    }

    public boolean getAddHeader() {
        return isAddHeader;
    }

    public void setAddHeader(boolean enabled) {
        isAddHeader = enabled;
    }


    /**
     * Location and user id are read from the bottom bar handler at call time, not from the values
     * stored at construction, and are null when the handler is null.
     */
    @Override
    public String getLocation() {
        String location = null;
        if (mBottomBarClickHandler != null) {
            location = mBottomBarClickHandler.getLocation();
        }
        return location;
    }

    @Override
    public String getUserId() {
        String profileId = null;
        if (mBottomBarClickHandler != null) {
            profileId = mBottomBarClickHandler.getProfileId();
        }
        return profileId;
    }

    private List<BaseCardModel> getModelForFeed(List<Feed> feedlist){
        return mModelConverter.convert(feedlist);
    }
}
