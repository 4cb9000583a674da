/*
 * Listens on the default EventBus for feed events and applies them to the card list exposed
 * through BaseFunctionForArticleCard. Registration happens in the constructor, so events arrive
 * from construction until unRegisterUpdates is called. Item updates rebuild or refresh a card
 * found by its feed item id. Failed like, bookmark and answer events adjust the stored card model
 * and notify the list, and the like and bookmark handlers rebroadcast an UpdateFeedItemEvent so
 * other listeners see the change. Feed refresh events start a server fetch.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedModelDiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseArticleCardUpdates {

    protected BaseFunctionForArticleCard mArticleCardAction;

    /**
     * Registers before the field is assigned; the handlers guard against a null adapter.
     */
    public BaseArticleCardUpdates(BaseFunctionForArticleCard articleCardAction) {
        EventBus.getDefault().register(this);
        mArticleCardAction = articleCardAction;
    }

    /**
     * Must be called when the owner goes away, since the default bus keeps a reference to this
     * object until then.
     */
    public void unRegisterUpdates() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. The fetch uses the
     * application instance and the event's channel id and sync flag.
     */
    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        Util.fetchFeedFromServer(WeldaTraApplication.getInstance(), null, null, event.getChannelId(), false, false, event.getsyncPrograms());
    }

    // Rebuilds or refreshes the card of the changed feed item
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {

        // Only an ActivityFeedAdapter is handled, because rebuilding goes through removeItem and
        // addItem, which cast to it.
        if (mArticleCardAction == null || !(mArticleCardAction instanceof ActivityFeedAdapter)) {
            return;
        }

        // The item is looked up by the id of the parsed feed item; -1 means the list does not hold
        // it.
        Feed feedItem = JsonUtil.parseJSON(event.getFeedItemJson(), Feed.class);
        int feedItemPosition = mArticleCardAction.getFeedItemPositionFromId(feedItem.getId());


        if(feedItemPosition == -1){
            return;
        }

        BaseCardModel cardModel = mArticleCardAction.getItem(feedItemPosition);

        if(cardModel == null){
            return;
        }

        String channelId = mArticleCardAction.getChannelId();
        // Assumes the card at that position is an article card; the cast fails for any other model
        // type.
        ArticleCardModel articleCardModel = (ArticleCardModel) cardModel;


        // When the diff says the model should change, a fresh card of the same kind is built. The
        // checks run portrait, video, square and then the generic article card, and the first
        // match wins. The new card gets the position as a string plus the adapter's location, user
        // and channel.
        if (FeedModelDiffUtil.shouldUpdateModel(articleCardModel.getFeedItem(),feedItem)) {
            ArticleCardModel newCardModel;
            if(cardModel instanceof ArticleCardPortraitModel) {
                newCardModel = ArticleCardModelInitializer.initializePortraitArticleCard(feedItem,
                    String.valueOf(feedItemPosition),
                    mArticleCardAction.getLocation(),
                    mArticleCardAction.getUserId(),
                    channelId);
            } else if(cardModel instanceof VideoCardModel){
                newCardModel = ArticleCardModelInitializer.initializeVideoCard(feedItem,
                        String.valueOf(feedItemPosition),
                        mArticleCardAction.getLocation(),
                        mArticleCardAction.getUserId(),
                        channelId);
            } else if(cardModel instanceof ArticleCardSquareModel) {
                newCardModel = ArticleCardModelInitializer.initializeSquareArticleCard(
                    feedItem,
                    String.valueOf(feedItemPosition),
                    mArticleCardAction.getLocation(),
                    mArticleCardAction.getUserId(),
                    channelId);
            } else {
                newCardModel = ArticleCardModelInitializer.initializeArticleCard(feedItem,
                        String.valueOf(feedItemPosition),
                        mArticleCardAction.getLocation(),
                        mArticleCardAction.getUserId(),
                        channelId);
            }

            // Replacing at the same index keeps the list order, and a null from the initializer
            // leaves the old card in place.
            if (newCardModel != null) {
                removeItem(feedItemPosition);
                addItem(feedItemPosition, newCardModel);
                mArticleCardAction.notifyItemChanged(feedItemPosition);
            }
        } else {

            // No rebuild is needed here. For a LIKE event with notify set, the model's shown count
            // is copied from the like count already in its own feed item, not from the event's
            // JSON.
            if (event.getUpdatEventType() == ApplicationConstants.UpdateEventType.LIKE && event.getNotifyUpdate()) {
                articleCardModel.setReactionCounts(articleCardModel.getFeedItem().getAttributes().getReactionCounts().getLikes());
            }
            if (event.getNotifyUpdate()) {
                mArticleCardAction.notifyItemChanged(feedItemPosition);
            }
        }
    }

    /**
     * Protected so subclasses can change how items are removed and added; both methods assume the
     * adapter is an ActivityFeedAdapter.
     */
    protected void removeItem(int pos) {
        ((ActivityFeedAdapter)mArticleCardAction).removeItem(pos);
    }

    protected void addItem(int pos, BaseCardModel cardModel) {
        ((ActivityFeedAdapter)mArticleCardAction).addItem(pos,cardModel);
    }


    /**
     * Handles only failed like requests and reverses the change on the card's feed item. For
     * example, a failed LIKE with 5 likes leaves 4 and sets isLiked to false; any other like type
     * adds one and sets isLiked to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeContentEvent event) {

        if (mArticleCardAction == null) {
            return;
        }


        if (event.getStatus() != ApplicationConstants.Status.FAILURE) {
            return;
        }

        int feedItemPosition = mArticleCardAction.getFeedItemPositionFromId(event.getCardId());


        if(feedItemPosition == -1){
            return;
        }

        // The cast assumes an article card at that position.
        ArticleCardModel articleCardModel = (ArticleCardModel)mArticleCardAction.getItem(feedItemPosition);

        if(articleCardModel == null){
            return;
        }

        Feed feedItem = articleCardModel.getFeedItem();


        int likeCount = articleCardModel.getFeedItem().getAttributes().getReactionCounts().getLikes();

        if (event.getLikeType() == ApplicationConstants.LikeType.LIKE) {
            articleCardModel.getFeedItem().getAttributes().getReactionCounts().setLikes(likeCount - 1);
            articleCardModel.getFeedItem().getAttributes().setIsLiked(false);
        } else {
            articleCardModel.getFeedItem().getAttributes().getReactionCounts().setLikes(likeCount + 1);
            List<String> likeTypes = new ArrayList<String>();
            likeTypes.add("like");
            articleCardModel.getFeedItem().getAttributes().setIsLiked(true);
        }

        // Keeps the model's displayed count in step with its feed item.
        articleCardModel.setReactionCounts(articleCardModel.getFeedItem().getAttributes().getReactionCounts().getLikes());

        mArticleCardAction.notifyItemChanged(feedItemPosition);
        // The serialized feedItem is the same object that was just modified, so the rebroadcast
        // carries the corrected counts. Every subscriber on the bus, this one included, receives
        // it.
        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(feedItem), true));
    }

    /**
     * Handles only failed bookmark requests. The bookmarked flag becomes true when the event's
     * action type is BOOKMARKED and false for any other type; then the row is refreshed and a
     * BOOKMARK update is rebroadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookmarkContentEvent event) {

        if (mArticleCardAction == null) {
            return;
        }

        if (event.getStatus() != ApplicationConstants.Status.FAILURE) {
            return;
        }

        int feedItemPosition = mArticleCardAction.getFeedItemPositionFromId(event.getCardId());


        if(feedItemPosition == -1){
            return;
        }

        ArticleCardModel articleCardModel = (ArticleCardModel)mArticleCardAction.getItem(feedItemPosition);

        if(articleCardModel == null){
            return;
        }


        Feed feedItem = articleCardModel.getFeedItem();


        if (event.getBookmarkActionType() == ApplicationConstants.BookmarkType.BOOKMARKED) {
            articleCardModel.getFeedItem().getAttributes().setIsBookmarked(true);
        } else {
            articleCardModel.getFeedItem().getAttributes().setIsBookmarked(false);
        }

        mArticleCardAction.notifyItemChanged(feedItemPosition);
        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.objToString(feedItem), true));
    }

    /**
     * On a failed answer submission, marks the question card as failed. A card of any other type
     * at that position is left unchanged and not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitAnswerEvent event) {
        if (mArticleCardAction == null || event.getStatus()!= ApplicationConstants.Status.FAILURE) {
            return;
        }

        int pos = mArticleCardAction.getFeedItemPositionFromId(event.getFeedId());
        if (pos == -1) {
            return;
        }

        BaseCardModel model = mArticleCardAction.getItem(pos);

        // Dropdown and text question cards take a single error flag and failure text, and their
        // in-progress flag is cleared.
        if(model instanceof QuestionDropDownCardModel || model instanceof QuestionTextAnswerCardModel){
            BaseQuestionCardModel baseQuestionCardModel = (BaseQuestionCardModel) model;
            baseQuestionCardModel.setSubmissionError(true);
            baseQuestionCardModel.setFailureText(event.getFailureText());
            baseQuestionCardModel.setSubmissionInProcess(false);

            mArticleCardAction.notifyItemChanged(pos);

        } else if(model instanceof OnboardingQuestionsCardDataModel){

            OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel = (OnboardingQuestionsCardDataModel) model;
            Map<String,String> errors = event.getErrors();
            // An empty error map is passed on as null, so the card gets only the failure text.
            if(errors.size() > 0){
                onboardingQuestionsCardDataModel.setFailures(errors,event.getFailureText());
            } else {
                onboardingQuestionsCardDataModel.setFailures(null,event.getFailureText());
            }
            mArticleCardAction.notifyItemChanged(pos);
        }
    }
}
