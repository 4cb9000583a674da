/*
 * Builds the promoted-channel follow card from a feed item, taking the title and follower count
 * from the attributes and the follow state from the caller. A null feed gives null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

public class CtaCardModelInitializer {
    public static CtaPromotedChannelCardModel initializeFollowChannelCard(Feed feed, boolean isFollowing, int position, String location, String userId, String channelId) {

        if (feed == null)
            return null;

        CtaPromotedChannelCardModel ctaPromotedChannelCardModel = new CtaPromotedChannelCardModel();
        ctaPromotedChannelCardModel.setFeedItem(feed);
        ctaPromotedChannelCardModel.setTitleText(feed.getAttributes().getTitle());
        ctaPromotedChannelCardModel.setAttributionText(getAttributionText(feed));
        ctaPromotedChannelCardModel.setFollowerCount(feed.getAttributes().getFollowerCount());
        // The follow state is stored as given; nothing here reads the cache.
        ctaPromotedChannelCardModel.setFollowStatus(isFollowing);
        ctaPromotedChannelCardModel.setCardPosition(String.valueOf(position));
        ctaPromotedChannelCardModel.setCardLocation(location);
        ctaPromotedChannelCardModel.setProfileId(userId);
        ctaPromotedChannelCardModel.setChannelId(channelId);

        return ctaPromotedChannelCardModel;
    }

    /**
     * Follows the same rule as the article attribution, except that only a first button of type
     * "submission" lends its text; otherwise the result is "".
     */
    private static String getAttributionText(Feed feed) {
        String attributionText = "";
        if (feed.getAttributes().getButtons() != null &&
                feed.getAttributes().getButtons().size() > 0 &&
                StringUtils.equals(feed.getAttributes().getButtons().get(0).getType(), "submission")) {
            attributionText = feed.getAttributes().getButtons().get(0).getButtonText();
        }

        return attributionText;
    }

}
