/*
 * Builds article-style card models (landscape, portrait, square, message and video) from a feed
 * item. Each public method returns null when the feed or its attributes are missing. Otherwise it
 * fills a fresh model through initializeCardDefaults, whose generic bound hands back the concrete
 * subtype. Landscape, portrait and video cards then pass through populateTitleDescription, which
 * replaces the default title and description, while square and message cards keep the defaults.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardModelInitializer {

    public static ArticleCardModel initializeArticleCard(Feed feed, String position, String location, String userId, String channelId) {

        if (feed == null || feed.getAttributes() == null)
            return null;

        ArticleCardModel articleCardModel = initializeCardDefaults(new ArticleCardModel(), feed, position, location, userId, channelId);
        populateTitleDescription(articleCardModel, feed);
        return articleCardModel;

    }

    public static VideoCardModel initializeVideoCard(Feed feed, String position, String location, String userId, String channelId) {

        if (feed == null || feed.getAttributes() == null)
            return null;

        VideoCardModel videoCardModel = initializeCardDefaults(new VideoCardModel(), feed, position, location, userId, channelId);
        // The duration is read from the video object directly, so a video card expects its
        // attributes to carry one.
        videoCardModel.setVideoDurationText(feed.getAttributes().getVideo().getDuration());
        populateTitleDescription(videoCardModel, feed);
        return videoCardModel;

    }

    public static ArticleCardModel initializePortraitArticleCard(Feed feed, String position, String location, String userId, String channelId) {

        if (feed == null || feed.getAttributes() == null)
            return null;

        ArticleCardModel articleCardModel = initializeCardDefaults(new ArticleCardPortraitModel(), feed, position, location, userId, channelId);
        populateTitleDescription(articleCardModel, feed);
        return articleCardModel;
    }

    public static ArticleCardSquareModel initializeSquareArticleCard(Feed feed, String position, String location, String userId, String channelId) {

        if (feed == null || feed.getAttributes() == null)
            return null;

        return initializeCardDefaults(new ArticleCardSquareModel(), feed, position, location, userId, channelId);
    }

    public static ArticleMessageModel initializeArticleMessageCard(Feed feed, String position, String location, String userId, String channelId) {

        if (feed == null || feed.getAttributes() == null)
            return null;

        return initializeCardDefaults(new ArticleMessageModel(), feed, position, location, userId, channelId);
    }

    private static <T extends ArticleCardModel> T initializeCardDefaults(T articleCardModel, Feed feed, String position, String location, String userId, String channelId) {

        Context context = WeldaTraApplication.getInstance();

        // Blank or null top-level title and description become empty strings here, so square and
        // message cards never hold null for them.
        String title = StringUtils.isNotBlank(feed.getTitle()) ? feed.getTitle() : "";
        String description = StringUtils.isNotBlank(feed.getDescription()) ? feed.getDescription() : "";
        // The publish time is turned into relative text by Util.timeDiffAsString, with the
        // application as context.
        String publishedAt = Util.timeDiffAsString(context, feed.getAttributes().getPublishedAt());

        articleCardModel.setFeedItem(feed);
        articleCardModel.setTitleText(title);
        articleCardModel.setDescriptionText(description);
        articleCardModel.setFeedSourceText(feed.getFeedSourcetext());
        articleCardModel.setAttributionText(getAttributionText(feed));
        articleCardModel.setPublishedAtText(publishedAt);
        // A card shows as viewed only when the app-wide content-viewed flag and the item's own
        // flag are both true.
        articleCardModel.setIsViewed(StateManager.getContentViewedFlag(context) && feed.getAttributes().getIsViewed());
        articleCardModel.setReactionCounts(feed.getAttributes().getReactionCounts().getLikes());
        articleCardModel.setCardLocation(location);
        articleCardModel.setCardPosition(position);
        articleCardModel.setProfileId(userId);
        articleCardModel.setChannelId(channelId);

        return articleCardModel;

    }

    /**
     * If there is an attributes title, that title leads and the item description follows as given,
     * without the empty-string normalizing of the defaults. If there is none, the description
     * moves up to the title and the description is cleared. Example: attributes title "Rates" and
     * description "Up 2%" give title "Rates" and description "Up 2%"; an empty attributes title
     * gives title "Up 2%" and description "".
     */
    private static void populateTitleDescription(ArticleCardModel articleCardModel, Feed feed) {
        if (StringUtils.isNotBlank(feed.getAttributes().getTitle())) {
            articleCardModel.setTitleText(feed.getAttributes().getTitle());
            articleCardModel.setDescriptionText(feed.getDescription());
        } else {
            articleCardModel.setTitleText(feed.getDescription());
            articleCardModel.setDescriptionText("");
        }
    }

    private static String getAttributionText(Feed feed) {

        String attributionText = "";
        // Only the first button is checked, and only a "label" button lends its text. No buttons,
        // an empty list or any other type give "". StringUtils.equals tolerates a null type.
        if (feed.getAttributes().getButtons() != null &&
                feed.getAttributes().getButtons().size() > 0 &&
                StringUtils.equals(feed.getAttributes().getButtons().get(0).getType(), "label")) {
            attributionText = feed.getAttributes().getButtons().get(0).getButtonText();
        }

        return attributionText;
    }
}
