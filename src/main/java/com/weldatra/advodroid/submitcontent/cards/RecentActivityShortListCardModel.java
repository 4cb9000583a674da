/*
 * Recent-activity shortlist card that adds one thing to its parent: at construction it records
 * whether the given profile id belongs to the current user, checked against the application
 * instance.
 */
package com.weldatra.advodroid.submitcontent.cards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.UserUtils;

public class RecentActivityShortListCardModel extends ShortListCardModel {

    public RecentActivityShortListCardModel(ApplicationConstants.ShortListType shortLisType, BaseArticleCardClickHandler articleCardClickListener, String profileId, String trackingPosition) {
        super(shortLisType, articleCardClickListener, profileId, trackingPosition);
        setIsCurrentUser(UserUtils.isCurrentUser(profileId, WeldaTraApplication.getInstance()));
    }
}
