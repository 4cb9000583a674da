/*
 * Builds an explore card model from a channel, copying its displayed fields and attaching the
 * analytics context.
 */
package com.weldatra.advodroid.explore.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public class ExploreChannelCardModelInitializer {

    public static ExploreChannelCardModel initialize(ContentChannel contentChannel,
                                                     String location,
                                                     String position,
                                                     String profileId) {
        // A null channel gives a null card, so callers must skip or filter that result.
        if (contentChannel == null) {
            return null;
        }
        // The id can only be set through the constructor, so a card's identity is fixed from here
        // on.
        ExploreChannelCardModel exploreChannelCardModel = new ExploreChannelCardModel(contentChannel.getId());
        exploreChannelCardModel.setChannelName(contentChannel.getName());
        exploreChannelCardModel.setFollowStatus(contentChannel.getIsFollowingChannel());
        exploreChannelCardModel.setShowNewContentIndicator(contentChannel.getNewContent());
        exploreChannelCardModel.setFollowerCount(contentChannel.getFollowerCount());
        // The full channel is kept because the background image, the click navigation and the diff
        // check on last-published time all read it.
        exploreChannelCardModel.setContentChannel(contentChannel);
        // Position, location and profile id are only read when a tap is logged.
        exploreChannelCardModel.setPosition(position);
        exploreChannelCardModel.setLocation(location);
        exploreChannelCardModel.setProfileId(profileId);

        return exploreChannelCardModel;
    }
}
