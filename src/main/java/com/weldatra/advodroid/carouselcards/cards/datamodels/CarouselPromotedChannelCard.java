/*
 * Channel card model for carousels, adding static helpers that set the follow button icon, the
 * follower count text and an animated follow toggle.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;

/**
 * A channel inside a carousel of channels.
 */
public class CarouselPromotedChannelCard extends CtaPromotedChannelCardModel {

    public static void initFollowingStatus(ImageView followButton, boolean following) {
        followButton.setImageResource(following ? R.drawable.follow_on_white : R.drawable.follow_off_white);
    }

    public static void initFollowerCount(TextView followerCount, int count) {
        // The plural form is chosen by count, and the same number is formatted into the text.
        followerCount.setText(followerCount.getResources().getQuantityString(R.plurals.follower, count, count));
    }

    public static void animateFollowButton(ImageView followButton, boolean following) {
        // Cancelling first restarts a running animation from 70% scale instead of stacking on it.
        // The icon swaps, then the button grows to full size over 200 ms.
        followButton.animate().cancel();
        followButton.setScaleX(0.7f);
        followButton.setScaleY(0.7f);
        initFollowingStatus(followButton, following);
        followButton.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
