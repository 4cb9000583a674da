/*
 * Channel-promotion card built on the article card model. It keeps a follow status and follower
 * count that notify bound views when they change. Tapping opens the promoted channel through the
 * deeplink activity, after sending an analytics event. A binding adapter lays a vertical colour
 * gradient over the card and loads the background image behind it.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CtaPromotedChannelCardModel extends ArticleCardModel {
    protected boolean  mFollowStatus;
    protected int mFollowerCount;



    @Override
    public String getCardId() {
        // A fixed id, not taken from the feed item, so every instance reports the same card id
        // whatever feed item it holds.
        return "-14";
    }


    public boolean getFollowStatus() {
        return mFollowStatus;
    }

    public void setFollowStatus(boolean followStatus) {

        mFollowStatus = followStatus;
        notifyPropertyChanged(BR.followStatus);
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowerCount(int followerCount) {
        mFollowerCount = followerCount;
        // Also writes the count into the feed item's attributes when a feed item is set, keeping
        // the two in step; with no feed item only the field changes.
        if (getFeedItem() != null) {
            getFeedItem().getAttributes().setFollowerCount(followerCount);
        }
        notifyPropertyChanged(BR.followerCount);
    }

    public void openChannel(View imageView, CtaPromotedChannelCardModel model) {

        // When EventQueue refuses the CLICK trigger, the tap is dropped with no tracking and no
        // navigation.
        if (!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            return;
        }

        // A blank subject id posts SomethingWentWrongEvent instead of opening anything.
        String subjectId = model.getFeedItem().getAttributes().getSubjectId();

        if (StringUtils.isNotBlank(subjectId)) {
            String channelUrl = RouteHelper.getSCLinkChannel(subjectId);
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent(model.getCardLocation(), model.getCardPosition());
            // The profile id comes from this instance's inherited field, while location, position
            // and channel id come from the model argument.
            feedTrackEvent.setProfileId(mProfileId);
            feedTrackEvent.setContentChannelId(model.getChannelId());
            // Carousel instances report the carousel event name; all other cards report the
            // channel-card name.
            feedTrackEvent.setEventName(model instanceof CarouselPromotedChannelCard ? "ADV:ChannelCarousel:Channel:tap" : "ADV:ChannelCard:Channel:tap");
            CommonTrackingUtil.trackRecommendedChannelCard(feedTrackEvent);
            // The channel URL is handed to DeeplinkHandler as intent data, and the activity is
            // started from the tapped view's context.
            Intent intent = new Intent(imageView.getContext(), DeeplinkHandler.class);
            intent.setData(Uri.parse(channelUrl));
            imageView.getContext().startActivity(intent);
        } else {
            EventBus.getDefault().post(new SomethingWentWrongEvent());
        }

    }
    @BindingAdapter("recommendedChannelBackground")
    public static void setBackGroundImage(ImageView view, ImageView gradient, ProgressBar progressBar, CtaPromotedChannelCardModel model) {
        Context context = view.getContext();
        GradientDrawable gd = new GradientDrawable();
        // The first colour is the gradient's start and the second its end; with GradientDrawable's
        // default top-to-bottom orientation that is top then bottom.
        gd.setColors(new int[] { ContextCompat.getColor(context, R.color.carousel_channel_gradient_top), ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setImageDrawable(gd);
        // Clears any pending Glide load on this view before starting a new one.
        Glide.with(view).clear(view);
        progressBar.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        gradient.setVisibility(View.VISIBLE);
        if (StringUtils.isNotBlank(model.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(model.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, model.mFeedItem.getBackgroundImageUrl(), R.color.article_card_overlay, view,
                    new BaseRequestListener<Drawable>() {
                        @Override
                        public void onResult() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Unlike the portrait card, the image view and gradient stay visible when there is no
            // valid URL; only the spinner is hidden.
            progressBar.setVisibility(View.GONE);
        }
    }

}
