/*
 * Wraps a feed item in a carousel card model with its position (as text), location, profile and
 * channel ids; it returns null for a null feed and reads nothing else from the item.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class CarouselCardModelInitializer {
    public static CarouselCardModel initializeCarouselCard(Feed feed, int position, String cardLocation, String profileId, String channelId) {

        if (feed == null)
            return null;

        CarouselCardModel carouselCardModel = new CarouselCardModel();
        carouselCardModel.setFeedItem(feed);
        carouselCardModel.setCardPosition(String.valueOf(position));
        carouselCardModel.setCardLocation(cardLocation);
        carouselCardModel.setProfileId(profileId);
        carouselCardModel.setChannelId(channelId);

        return carouselCardModel;
    }
}
