/*
 * Creates the onboarding questions card from the questions in the item's attributes and the
 * fragment manager it is given, which may be null. The feed item is assigned directly to the
 * model's field, and a null item gives null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import android.support.v4.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingQuestionsCardModelInitializer {

    public static OnboardingQuestionsCardDataModel initialize(Feed feedItem, FragmentManager fragmentManager) {

        OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel;
        if (feedItem != null) {
            onboardingQuestionsCardDataModel = new OnboardingQuestionsCardDataModel(feedItem.getAttributes().getQuestions(), fragmentManager);
            onboardingQuestionsCardDataModel.mFeedItem = feedItem;
        } else {
            onboardingQuestionsCardDataModel = null;
        }
        return onboardingQuestionsCardDataModel;
    }
}
