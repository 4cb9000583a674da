/*
 * Bindable model for one row in a list of users who liked an item, filled by the like card
 * initializer. It exposes the user id, display name and details to layouts and keeps the raw
 * reaction for the avatar adapter. Position, feed item id and content id are kept only for
 * tracking. The avatar adapter loads the reaction's avatar URL or draws a coloured placeholder,
 * and onLikeClicked opens the liker's profile and logs the tap.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ReactionLikeCardDataModel extends BaseObservable {

    private String mUserId;
    private String mUserName;
    private String mDetails;
    private ReactionsResponse.Reaction mReaction;
    /**
     * Public so the initializer can set it directly; it colours the placeholder avatar shown when
     * there is no usable URL or the image load fails.
     */
    public int mRandomColor;
    /**
     * Position, feed item id and content id have setters only; onLikeClicked is the only reader,
     * and it copies them into the tracking event.
     */
    private String mPosition;
    private String mFeedItemId;
    private String mContentId;

    public void setPosition(String position) {
        mPosition = position;
    }

    public void setFeedItemId(String feedItemId) {
        mFeedItemId = feedItemId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    @Bindable
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
        notifyPropertyChanged(BR.userName);
    }


    @Bindable
    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        mDetails = details;
        notifyPropertyChanged(BR.details);
    }

    public ReactionsResponse.Reaction getReaction() {
        return mReaction;
    }

    public void setReaction(ReactionsResponse.Reaction reaction) {
        mReaction = reaction;
    }

    /**
     * Requires setReaction to have been called first, since it reads the id straight from the
     * stored reaction.
     */
    public String getReactionId() {
        return mReaction.getId();
    }

    @BindingAdapter("setLikeAvatar")
    public static void setAvatarImage(final ImageView avatarImageView, final ReactionLikeCardDataModel mModel) {
        final Context context = avatarImageView.getContext();
        // The view may be recycled, so any earlier Glide request is cleared and the view made
        // visible again before a new image is chosen.
        Glide.with(avatarImageView).clear(avatarImageView);
        avatarImageView.setVisibility(View.VISIBLE);
        // A URL is used only if avatar info exists, the URL is not blank and Util.isValidUrl
        // accepts it. Otherwise the placeholder is set at once, with no network load.
        if (mModel.getReaction().getUserAvatarInfo() != null && StringUtils.isNotBlank(mModel.getReaction().getUserAvatarInfo().getUrl())
                && Util.isValidUrl(mModel.getReaction().getUserAvatarInfo().getUrl())) {
            // A successfully loaded image gets its corners rounded with a 10-pixel radius by
            // Glide's RoundedCorners transform.
            GlideLoader.load(context,
                    mModel.getReaction().getUserAvatarInfo().getUrl(), new BaseRequestListener<Drawable>() {
                        @Override
                        public void onLoadFailed() {
                            // A failed download falls back to the same coloured placeholder as the
                            // no-URL branch.
                            avatarImageView.setImageDrawable(UserUtils.getAvatarDrawable(context, mModel.mRandomColor));
                        }
                    }).transform(new RoundedCorners(10))
                    .into(avatarImageView);
        } else {
            avatarImageView.setImageDrawable(UserUtils.getAvatarDrawable(context, mModel.mRandomColor));
        }
    }

    /**
     * onClick of reaction like
     */
    public void onLikeClicked(ReactionLikeCardDataModel model) {
        // Nothing happens unless EventQueue accepts the CLICK event.
        if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            Intent mIntent = UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(),
                    model.getUserId());
            // The profile screen is started from the application context rather than an activity,
            // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FeedTrackEvent event = new FeedTrackEvent(null, null,
                    model.getUserId());
            // The user id comes from the model argument, but feed item id, content id and position
            // come from this instance's own fields.
            event.setFeedItemId(mFeedItemId);
            event.setContentId(mContentId);
            event.setPosition(mPosition);
            WeldaTraApplication.getInstance().startActivity(mIntent);
            CommonTrackingUtil.trackLikesTap(event);
        }
    }
}
