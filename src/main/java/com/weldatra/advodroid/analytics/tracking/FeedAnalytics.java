/*
 * Turns a feed card into a view-impression event and hands it to an impression listener, together
 * with the view and the share of it that must be visible. The event starts with the feed item's
 * ids, location, position and featured flag. The card's concrete type then overrides its name, its
 * channel or content id, and its visibility threshold.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;

public class FeedAnalytics {
    public static void track(BaseCardModel cardModel, View view, String location, String contentChannelId, int position, VisibilityTracker.OnImpressionListener impressionListener) {
        // Cards without a feed item produce no event at all, and nothing is passed to the
        // listener.
        if (cardModel.getFeedItem() == null) {
            return;
        }
        Feed feedItem = cardModel.getFeedItem();

        FeedTrackEvent feedTrackEvent = new FeedTrackEvent()
                .setFeedItemId(feedItem.getFeedItemId())
                .setContentId(feedItem.getId())
                .setLocation(location)
                .setPosition(String.valueOf(position))
                .setEventName("ADV:ContentCard:view")
                .setFeatured(feedItem.getIsCurrentlyFeatured())
                .setContentChannelId(contentChannelId);

        // The branches are tested in order and the first matching type wins. Only onboarding cards
        // lower the threshold, so they count as seen at 70% visibility instead of needing to be
        // fully visible.
        int minViewPercent = 100;
        if (cardModel instanceof CtaPromotedChannelCardModel) {
            feedTrackEvent.setContentChannelId(cardModel.getChannelId());
            feedTrackEvent.setEventName("ADV:ChannelCard:view");
        } else if (cardModel instanceof CarouselCardModel) {
            feedTrackEvent.setContentChannelId(cardModel.getChannelId());
            feedTrackEvent.setEventName("ADV:ChannelCarousel:view");
        } else if (cardModel instanceof BaseQuestionCardModel) {
            feedTrackEvent.setEventName("ADV:ContentCard:Question:view");
            feedTrackEvent.setContentId(cardModel.getCardId());
        } else if (cardModel instanceof OnboardingQuestionsCardDataModel) {
            feedTrackEvent.setEventName("ADV:ContentCard:Onboard:view");
            feedTrackEvent.setContentId(null);
            minViewPercent = 70;
        } else {
            feedTrackEvent.setEventName("ADV:ContentCard:view");
        }

        // With no listener, the event is built and then dropped.
        if (impressionListener != null) {
            impressionListener.addView(view, minViewPercent, feedItem.getId(), feedTrackEvent, feedItem);
        }
    }
}
