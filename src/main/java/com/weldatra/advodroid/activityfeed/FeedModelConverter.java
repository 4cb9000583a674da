/*
 * Turns a list of API feed items into the card view models that the activity feed displays. The
 * constructor fixes the activity and the channel, location and user ids once. The public convert
 * walks the list and hands each item and its index to the private convert, which picks a model
 * initializer from the item's type and sub-fields. Items whose type or sub-field matches no case
 * come back null and are left out, so the result can be shorter than the input.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CarouselCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CtaCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingQuestionsCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingVideoCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionDropDownModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionTextAnswerModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class FeedModelConverter {

    /**
     * Used only to reach the support fragment manager for onboarding cards; the three ids below
     * are copied onto every card whose initializer takes them.
     */
    Activity activity;
    String channelId;
    String location;
    String userId;

    public FeedModelConverter(Activity activity, String channelId, String location, String userId) {
        this.activity = activity;
        this.channelId = channelId;
        this.location = location;
        this.userId = userId;
    }

    public List<BaseCardModel> convert(List<Feed> feedList) {
        List<BaseCardModel> cardModels = new ArrayList<>();
        // The index i becomes the card position and counts skipped items too, so positions can
        // have gaps: for [content with orientation "panorama", carousel] only the carousel card is
        // returned, and its position is 1.
        for (int i = 0; i < feedList.size(); i++) {
            Feed feed = feedList.get(i);
            BaseCardModel cardModel = convert(activity, feed, i, channelId, location, userId);
            if (cardModel != null)
                cardModels.add(cardModel);
        }
        return cardModels;
    }

    /**
     * Converts a POJO API feed object to a view model object that is linked to the UI card view
     */
    private BaseCardModel convert(Activity activity, Feed feed, int position, String channelId, String location, String userId) {
        BaseCardModel cardDataModel = null;

        // String cases match with equals, so they are case-sensitive; a type not listed here
        // leaves cardDataModel null.
        switch (feed.getType()) {

            case "content":
            case "content_image": {
                // Plain and image content share this branch, where the orientation chooses
                // portrait, square or landscape (the base article card); any other orientation
                // yields no card.
                switch (feed.getAttributes().getImageOrientation()) {
                    case "portrait":
                        cardDataModel = ArticleCardModelInitializer.initializePortraitArticleCard(feed, String.valueOf(position), location, userId, channelId);
                        break;

                    case "square":
                        cardDataModel = ArticleCardModelInitializer.initializeSquareArticleCard(feed, String.valueOf(position), location, userId, channelId);
                        break;

                    case "landscape":
                        cardDataModel = ArticleCardModelInitializer.initializeArticleCard(feed, String.valueOf(position), location, userId, channelId);
                        break;

                    default:
                        break;
                }
                break;
            }

            case "content_video":
                cardDataModel = ArticleCardModelInitializer.initializeVideoCard(feed, String.valueOf(position), location, userId, channelId);
                break;

            case "content_message":
                cardDataModel = ArticleCardModelInitializer.initializeArticleMessageCard(feed, String.valueOf(position), location, userId, channelId);
                break;

            case "onboarding":
                FragmentManager fragmentManager = null;
                // Without an AppCompatActivity the fragment manager stays null and is still passed
                // on to the initializer.
                if (activity != null && activity instanceof AppCompatActivity)
                    fragmentManager = ((AppCompatActivity)activity).getSupportFragmentManager();
                cardDataModel = OnboardingQuestionsCardModelInitializer.initialize(feed, fragmentManager);
                break;

            case "welcome_video":
                cardDataModel = OnboardingVideoCardModelInitializer.initializeVideoCard(feed);
                break;

            case "cta":
                // Only the channel_follow sub-type makes a card; its follow state is read from the
                // cache, keyed by the item's subject id, at the moment of conversion.
                if (feed.getAttributes().getSubType().equals("channel_follow")) {
                    cardDataModel = CtaCardModelInitializer.initializeFollowChannelCard(feed, CacheManager.getInstance().isFollowingChannel(feed.getAttributes().getSubjectId()), position, location, userId, channelId);
                }
                break;

            case "carousel":
                cardDataModel = CarouselCardModelInitializer.initializeCarouselCard(feed, position, location, userId, channelId);
                break;
            case "question":
                String questionType = feed.getAttributes().getQuestionType();
                // The break inside this block skips the dropdown test; a question type other than
                // text_answer or dropdown gives no card.
                if (questionType.equals("text_answer")){
                    cardDataModel = QuestionTextAnswerModelInitializer.initializeQuestionText(feed);
                    break;
                }
                if (questionType.equals("dropdown")){
                    cardDataModel = QuestionDropDownModelInitializer.initializeQuestionDropDown(feed);
                }
                break;
        }

        return cardDataModel;
    }
}
