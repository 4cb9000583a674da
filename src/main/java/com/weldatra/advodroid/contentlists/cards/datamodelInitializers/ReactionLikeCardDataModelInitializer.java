/*
 * Builds the bindable model for one like row from a reactions API reaction. It copies the user
 * fields and the list context (position, content id, feed item id) that the card later sends with
 * its tap tracking event. It returns null for a null reaction, so callers must skip such entries.
 */
package com.weldatra.advodroid.contentlists.cards.datamodelInitializers;

import android.graphics.Color;

import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.util.UserUtils;

public class ReactionLikeCardDataModelInitializer {

    public static ReactionLikeCardDataModel initializeLikeDataModel(ReactionsResponse.Reaction reaction, int randomColor, String position, String contentId, String feedItemId) {
        if (reaction != null) {
            ReactionLikeCardDataModel mModel;
            mModel = new ReactionLikeCardDataModel();
            mModel.setUserId(reaction.getUserId());
            mModel.setUserName(UserUtils.getUserName(reaction, false));
            mModel.setDetails(reaction.getDetails());
            mModel.setFeedItemId(feedItemId);
            mModel.setPosition(position);
            mModel.setContentId(contentId);
            // The avatar info colour is used when Color.parseColor accepts it, for example
            // "#3366CC". When parseColor rejects the string, or there is no avatar info,
            // randomColor is used instead. The card fills its placeholder avatar with this colour.
            if (reaction.getUserAvatarInfo() != null) {
                int color;
                try {
                    color = Color.parseColor(reaction.getUserAvatarInfo().getColor());
                } catch (IllegalArgumentException e) {
                    color = randomColor;
                }
                mModel.mRandomColor = color;
            } else {
                mModel.mRandomColor = randomColor;
            }
            mModel.setReaction(reaction);
            return mModel;
        }
        return null;
    }
}
