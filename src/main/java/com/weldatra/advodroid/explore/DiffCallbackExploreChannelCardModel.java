package com.weldatra.advodroid.explore;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Items match by channel id. Contents match on last publish time, follow state, follower count and
 * new-content flag only. A change to any other field, such as the name, does not rebind the row.
 */
class DiffCallbackExploreChannelCardModel extends DiffUtil.ItemCallback<ExploreChannelCardModel> {

    /**
     * Called to check whether two objects represent same data
     *
     * @param oldExploreChannelCardModel The old data object
     * @param newExploreChannelCardModel The new data object
     * @return True if the data objects represent the same thing, false otherwise
     */
    @Override
    public boolean areContentsTheSame(ExploreChannelCardModel oldExploreChannelCardModel, ExploreChannelCardModel newExploreChannelCardModel) {
        // Both models need a content channel, or this throws NullPointerException. Two null
        // publish times count as equal.
        String oldLastPublishdAt = oldExploreChannelCardModel.getContentChannel().getLastPublishedAt();
        String newLastPublishdAt = newExploreChannelCardModel.getContentChannel().getLastPublishedAt();

        return Objects.equals(oldLastPublishdAt, newLastPublishdAt) &&
                Objects.equals(oldExploreChannelCardModel.getFollowStatus(), newExploreChannelCardModel.getFollowStatus()) &&
                Objects.equals(oldExploreChannelCardModel.getFollowerCount(), newExploreChannelCardModel.getFollowerCount()) &&
                Objects.equals(oldExploreChannelCardModel.getShowNewContentIndicator(), newExploreChannelCardModel.getShowNewContentIndicator());
    }

    /**
     * Called to check whether two objects represent the same item.
     *
     * @param oldExploreChannelCard The old item
     * @param newExploreChannelCard The new item
     * @return True if the two items represent the same object or false if they are different
     */
    @Override
    public boolean areItemsTheSame(ExploreChannelCardModel oldExploreChannelCard, ExploreChannelCardModel newExploreChannelCard) {
        // StringUtils.equals is null-safe, so two cards with null ids count as the same item.
        return StringUtils.equals(oldExploreChannelCard.getChannelId(), newExploreChannelCard.getChannelId());
    }
}
