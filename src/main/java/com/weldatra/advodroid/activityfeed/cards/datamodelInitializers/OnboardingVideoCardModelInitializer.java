/*
 * Creates the welcome video card from the item's title, its description and its first button,
 * which is stored both as the button and as its text. A null feed gives null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingVideoCardModelInitializer {
    public static OnboardingVideoCardDataModel initializeVideoCard(Feed feed) {

        OnboardingVideoCardDataModel videoCardModel;
        if (feed != null) {
            videoCardModel = new OnboardingVideoCardDataModel();
            videoCardModel.setFeedItem(feed);
            videoCardModel.setDescriptionText(feed.getDescription());
            videoCardModel.setTitleText(feed.getTitle());
            // The first button is read by index, so the item needs at least one button.
            videoCardModel.mButton1Text = feed.getAttributes().getButtons().get(0).getButtonText();
            videoCardModel.mButton1 = feed.getAttributes().getButtons().get(0);
        } else {
            videoCardModel = null;
        }

        return videoCardModel;
    }
}
