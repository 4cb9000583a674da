/*
 * Compares two Feed models on four fields: the shared-to-social flag, the like count, the
 * bookmarked flag and the viewed flag.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.api.model.feed.Feed;

public class FeedModelDiffUtil {

    /**
     * Determines if update is required for the model. Checks some specific fields
     */
    public static boolean shouldUpdateModel(Feed model1, Feed model2) {
        // The checks are OR-ed together, so a difference in any one field gives true. Both models
        // need non-null attributes and reaction counts.
        boolean shouldUpdate = model1.isSharedToSocialNetworks() != model2.isSharedToSocialNetworks();
        shouldUpdate |= model1.getAttributes().getReactionCounts().getLikes() != model2.getAttributes().getReactionCounts().getLikes();
        shouldUpdate |= model1.getAttributes().getIsBookmarked() != model2.getAttributes().getIsBookmarked();
        shouldUpdate |= model1.getAttributes().getIsViewed() != model2.getAttributes().getIsViewed();
        return shouldUpdate;
    }

}
