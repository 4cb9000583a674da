/*
 * Holds the state shown on one explore channel card and handles taps on it. The name, follow
 * status, new-content flag and follower count notify their bound properties when set. Location,
 * position and profile id change silently and feed only the tap analytics. Static helpers set the
 * card's background, using a remote image or a random colour, and style the follow button. The
 * channel must be attached before a tap, because navigation and logging both read it.
 */
package com.weldatra.advodroid.explore.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ExploreChannelCardModel extends BaseObservable {
    private String mChannelName;
    private String mChannelId;
    /**
     * Each of these three fields has a setter that fires a property change, so bound views refresh
     * on update.
     */
    private boolean mFollowStatus;
    private boolean mShowNewContentIndicator;
    private int mFollowerCount;
    private String mLocation;
    private String mPosition;
    private String mProfileId;
    private ContentChannel mContentChannel;

    /**
     * One generator is shared by all cards and seeded with the clock, so the fallback colours
     * change from run to run.
     */
    private static Random rand  = new Random(System.currentTimeMillis());

    public ExploreChannelCardModel(String channelId) {
        this.mChannelId = channelId;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        this.mChannelName = channelName;
        notifyPropertyChanged(BR.channelName);
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String profileId) {
        // There is no change notification here, unlike the bound properties above.
        this.mProfileId = profileId;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    public boolean getFollowStatus() {
        return mFollowStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.mFollowStatus = followStatus;
        notifyPropertyChanged(BR.followStatus);
    }

    public boolean getShowNewContentIndicator() {
        return mShowNewContentIndicator;
    }

    public void setShowNewContentIndicator(boolean showNewContentIndicator) {
        this.mShowNewContentIndicator = showNewContentIndicator;
        notifyPropertyChanged(BR.showNewContentIndicator);
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.mFollowerCount = followerCount;
        notifyPropertyChanged(BR.followerCount);
    }

    public ContentChannel getContentChannel() {
        return mContentChannel;
    }

    public void setContentChannel(ContentChannel contentChannel) {
        this.mContentChannel = contentChannel;
    }

    /**
     * Hides no case on its own: a null channel would fail at the first URL read.
     */
    public static void setBackGroundImage(ImageView backGroundImageView, ContentChannel contentChannel) {
        final Context context = backGroundImageView.getContext();

        // Remove any image set from previously
        Glide.with(backGroundImageView).clear(backGroundImageView);
        // Forced visible on each bind because the view may have been hidden or recycled.
        backGroundImageView.setVisibility(View.VISIBLE);
        // The URL must be both non-blank and valid before a load is tried. Any other value falls
        // straight to a colour.
        if (StringUtils.isNotBlank(contentChannel.getBackgroundImageUrl()) &&
                Util.isValidUrl(contentChannel.getBackgroundImageUrl())) {

            GlideLoader.load(context, contentChannel.getBackgroundImageUrl(), backGroundImageView,
                    new BaseRequestListener<Drawable>() {

                        // on error random background color
                        @Override
                        public void onLoadFailed() {
                            // The failure path uses the view's own context and setBackground with
                            // a drawable. The no-URL path uses the application instance and
                            // setBackgroundColor.
                            int randomBackgroundColor = UtilColor.getRandomBackgroundColor(rand, context);
                            backGroundImageView.setBackground(new ColorDrawable(randomBackgroundColor));
                        }
                    });
        } else {

            // Assigning random background color if background image not available on server.
            int randomBackgroundColor = UtilColor.getRandomBackgroundColor(rand, WeldaTraApplication.getInstance());
            backGroundImageView.setBackgroundColor(randomBackgroundColor);
        }
    }

    /**
     * A followed channel gets a solid follow colour. Otherwise the button gets a transparent
     * drawable resource.
     */
    public static void initFollowStatus(Button view, ExploreChannelCardModel item) {
        if (item.getFollowStatus()) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.channel_follow));
        } else {
            view.setBackgroundResource(R.drawable.transparent_button);
        }
    }

    public void onChannelClicked(View channelCardView) {
        // The click is dropped whenever the event queue declines it, and then no navigation or
        // logging happens.
        if (!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            return;
        }

        Context context = channelCardView.getContext();
        // The profile id comes from StateManager, not from this card's mProfileId.
        context.startActivity(ChannelFeedActivity.makeIntent(context, mContentChannel, StateManager.getProfileId(WeldaTraApplication.getInstance())));

        //track event
        logBehaviorAnalyticsChannelTapEvent(mContentChannel);
    }

    private void logBehaviorAnalyticsChannelTapEvent(ContentChannel contentChannel) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("content_channel_id", contentChannel.getId());
        builder.put("content_channel_name", contentChannel.getName());
        builder.put("location", mLocation);
        builder.put("position", mPosition);
        builder.put("profile_id", mProfileId);
        // The same built properties are sent twice, once under each event name.
        builder.build().track("ADV:ExploreChannel:tap");
        builder.build().track("ADV:ChannelTab:load");
    }
}
