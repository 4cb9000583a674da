/*
 * Holds the bindable state of a feed item's bottom action bar and supplies static helpers that
 * paint its controls. The setters for position, reaction count and icon colours call
 * notifyPropertyChanged with the matching BR id, so bound views refresh, while the feed item is
 * stored without notification. The static init and colorize helpers take a view, the feed and
 * colours, then set text colour, tinted drawables, like state or visibility. setVisibility fades a
 * view in or out, and touchFeedback gives a FrameLayout a pressed-state foreground.
 */
package com.weldatra.advodroid.customviews.datamodels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import java.util.ArrayList;
import java.util.List;

public class ScBottomActionBar extends BaseObservable {
    protected int mPosition;
    protected int mReactionCounts;
    protected int mIconColor;
    protected int mIconMuteColor;

    public Feed mFeedItem;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int pos) {
        mPosition = pos;
        notifyPropertyChanged(BR.position);
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    /**
     * No notifyPropertyChanged here, so views bound to the feed item are not refreshed by this
     * setter alone.
     */
    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    public void setReactionCounts(int count) {
        mReactionCounts = count;
        notifyPropertyChanged(BR.reactionCounts);
    }

    public int getReactionCounts() {
        return mReactionCounts;
    }

    public void setIconColor(int color) {
        mIconColor = color;
        notifyPropertyChanged(BR.iconColor);
    }

    public int getIconMuteColor() {
        return mIconMuteColor;
    }

    public void setIconMuteColor(int mIconMuteColor) {
        this.mIconMuteColor = mIconMuteColor;
        notifyPropertyChanged(BR.iconMuteColor);
    }

    public int getIconColor() {
        return mIconColor;
    }

    /**
     * Updates the liked flag on the current feed item through FeedDataUtil. It then reads the
     * reaction count from the feed that call returns and publishes it through setReactionCounts,
     * so bound counters refresh.
     */
    public void setLiked(boolean isLiked) {
        Feed feed = FeedDataUtil.setLiked(getFeedItem(), isLiked);
        setReactionCounts(FeedDataUtil.getReactionCount(feed));
    }

    public static void initReactionCounter(TextView textView, Feed feed, int iconColor) {
        textView.setTextColor(iconColor);
    }

    public static void initCommentCounter(TextView textView, Feed feed, int iconColor) {
        textView.setTextColor(iconColor);
        if (feed != null) {
            textView.setText(feed.getCommentCount());
        }
    }

    public static void initBookmarkButton(ImageView imageView, Feed feed, int feedIconColor) {
        if (feed != null) {
            Drawable drawable;
            if (feed.getAttributes().getIsBookmarked()) {
                drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.bookmark_on);
            } else {
                drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.bookmark);
            }

            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            UIUtil.tintDrawable(drawable.mutate(), feedIconColor);
            imageView.setImageDrawable(drawable);
        }
    }

    public static void initLikeButton(LikeButton likeButton, Feed feed) {
        if (feed != null) {
            likeButton.setLike(feed.getAttributes().getIsLiked(),false);
        }
    }



    public static void initSharedButton(ImageView imageView, Feed feed, int feedIconColor, int actionBarColor) {
        if (feed != null) {
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.share);
            // A shareable feed shows an enabled icon, tinted with the follow-button colour once
            // shared to social networks and with feedIconColor otherwise. A non-shareable feed
            // gets a disabled, GONE view, and the share drawable is still set on it.
            if (feed.getCanShare()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setEnabled(true);
                if (feed.isSharedToSocialNetworks()) {
                    UIUtil.tintDrawable(drawable, ContextCompat.getColor(imageView.getContext(), R.color.follow_button));
                } else {
                    UIUtil.tintDrawable(drawable.mutate(), feedIconColor);
                }
            } else {
                imageView.setEnabled(false);
                imageView.setVisibility(View.GONE);
            }
            imageView.setImageDrawable(drawable);
        }
    }

    public static void initOverFlowButton(ImageView imageView, Feed feed, int feedIconColor) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.more);
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.black));
        UIUtil.tintDrawable(drawable, feedIconColor);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Fades a view to the given visibility through its alpha. The R.id.finalVisibility tag holds
     * the target of a fade in progress, so repeated calls compare against where the view is
     * heading. Example: a VISIBLE view asked for GONE has no tag and fades from 1 to 0. If it is
     * asked for VISIBLE mid-fade at alpha 0.4, the tag reads GONE, so it fades from 0.4 back to 1.
     */
    public static void setVisibility(final View view, final int visibility) {
        Integer tag = (Integer) view.getTag(R.id.finalVisibility);
        int currentFinalVisibility = tag == null
                                        ? view.getVisibility()
                                        : tag;
        // Returns at once when the view is already at, or already heading to, the requested
        // visibility.
        if (currentFinalVisibility == visibility) {
            return;
        }

        boolean currentlyVisible = currentFinalVisibility == View.VISIBLE;
        boolean willBeVisible = visibility == View.VISIBLE;

        // Forced visible so the fade can be seen; the listener applies the requested value
        // afterwards.
        view.setVisibility(View.VISIBLE);

        float currentAlpha = currentlyVisible ? 1f : 0f;
        // With no tag the view is at rest, so alpha starts at 0 or 1 from its visibility; with a
        // tag a fade is running, so it continues from the current alpha.
        float startAlpha = tag == null
                            ? currentAlpha
                            : view.getAlpha();
        float endAlpha = willBeVisible ? 1f : 0f;

        List<ObjectAnimator> animations = new ArrayList<>();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
        if (Util.isLollipopOrHigher()) {
            // On Lollipop and above, auto-cancel stops any running ObjectAnimator on the same view
            // and property when this one starts, which fires that animator's cancel callback.
            alphaAnimator.setAutoCancel(true);
        }
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean isCanceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                // Recording the target at start marks the fade as in progress for later calls.
                view.setTag(R.id.finalVisibility, visibility);
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade has been superseded, so its end callback must not reset alpha
                // or visibility over the newer fade.
                isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the in-progress marker. Only a fade that ran to completion restores alpha
                // to 1 and applies the final visibility.
                view.setTag(R.id.finalVisibility, null);
                if (!isCanceled) {
                    view.setAlpha(1f);
                    view.setVisibility(visibility);
                }
            }
        });
        animations.add(alphaAnimator);

        ObjectAnimator[] anims = new ObjectAnimator[animations.size()];
        anims = animations.toArray(anims);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anims);

        animSet.start();
    }

    /**
     * Only a FrameLayout gets the foreground; other views are left unchanged. On Lollipop and
     * above the colour becomes a RippleDrawable with no content or mask. Below that, the passed
     * ColorDrawable itself is recoloured through UtilColor.getColorWithAlpha with 0.75. It is then
     * shown only in the pressed state, fading in and out over 200 ms.
     */
    public static void touchFeedback(View view, ColorDrawable colorDrawable) {
        if (view instanceof FrameLayout) {
            Drawable drawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = new RippleDrawable(ColorStateList.valueOf(colorDrawable.getColor()),
                                null,
                                null);
            } else {
                colorDrawable.setColor(UtilColor.getColorWithAlpha(colorDrawable.getColor(), 0.75f));
                StateListDrawable sld = new StateListDrawable();
                sld.setEnterFadeDuration(200);
                sld.setExitFadeDuration(200);
                sld.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
                drawable = sld;
            }
            ((FrameLayout) view).setForeground(drawable);
        }
    }

    /**
     * Same steps as initOverFlowButton, applied to the comments icon: it tints a mutated drawable
     * black, then with iconColor.
     */
    public static void colorizeCommentButton(ImageView imageView, int iconColor) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_comments);
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.black));
        UIUtil.tintDrawable(drawable, iconColor);
        imageView.setImageDrawable(drawable);
    }
}
