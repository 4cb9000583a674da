/*
 * Handles taps on a feed card's actions: like, bookmark, share, overflow menu, likes count and
 * comments. Most handlers first pass an EventQueue trigger check, a UserUtils permission check or
 * a network check. They then update the UI and send a FeedTrackEvent; likes and bookmarks also
 * write the new state to the FeedsActionRepository and queue an API job. Share and overflow both
 * go through processImageClick, which saves the card background image on an io thread before
 * opening ShareIntentBlankActivity and caches the feed under its attribute id. Subscriptions go
 * into the caller's CompositeDisposable, so the caller can dispose them.
 */
package com.weldatra.advodroid.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SCActionClickHandler {

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    CacheManager mCacheManager;

    @Inject
    EventQueue mEventQueue;

    @Inject
    FeedsActionRepository mFeedsActionRepository;

    private String mContentChannelId;
    private String mLocation;
    private String mProfileId;
    private boolean mNotifyUpdate;

    private CompositeDisposable mCompositeDisposable;

    public SCActionClickHandler(String contentChannelId, String location, String profileId, boolean notifyUpdate, CompositeDisposable compositeDisposable) {
        // Injection runs first, so the @Inject fields are set before any handler can use them.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mContentChannelId = contentChannelId;
        mLocation = location;
        mProfileId = profileId;
        mNotifyUpdate = notifyUpdate;
        mCompositeDisposable = compositeDisposable;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Both the CLICK trigger and the like permission must pass; otherwise the tap does nothing.
     */
    public void onLikeButtonClicked(@NonNull View v, @NonNull ScBottomActionBar mAction, int position) {
        if (mEventQueue.trigger(EventQueue.CLICK) && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKE)) {
            LikeButton likeButton = (LikeButton) v;
            // The button toggles first, and its new isliked state then drives the model, the
            // reaction type in tracking, the stored status and the job.
            likeButton.toggleLike();
            mAction.setLiked(likeButton.isliked());

            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent()
                    .setLocation(mLocation).setEventName("ADV:Reaction:tap").setContentId(mAction.mFeedItem.getId())
                    .setFeatured(mAction.mFeedItem.isFeatured()).setFeedItemId(mAction.mFeedItem.getFeedItemId())
                    .setContentChannelId(mContentChannelId).setPosition(String.valueOf(position))
                    .setProfileId(mProfileId).setReactionType(likeButton.isliked() ? "like" : "unlike")
                    .setReactionCount(String.valueOf(FeedDataUtil.getReactionCount(mAction.mFeedItem))));

            // The local status write runs through a bare subscribe, and its disposable is held by
            // the shared composite.
            mCompositeDisposable.add(mFeedsActionRepository.setLikeStatus(mAction.mFeedItem.getAttributes().getFeedItemId(), likeButton.isliked())
                    .subscribe());

            // The feed is serialized with JsonUtil and passed to the background job along with
            // program, session, position, location, profile and channel.
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new LikeContentJob(
                    StateManager.getCurrentProgramId(likeButton.getContext()),
                    StateManager.getSessionId(likeButton.getContext()),
                    mAction.mFeedItem.getAttributes().getFeedItemId(),
                    mAction.mFeedItem.getAttributes().getId(),
                    likeButton.isliked(),
                    JsonUtil.objToString(mAction.mFeedItem),
                    position,
                    mLocation,
                    mProfileId,
                    mContentChannelId));
        }
    }

    /**
     * Overflow uses the same image-saving path as share but opens the overflow dialog type, and
     * its only gate is the trigger inside processImageClick.
     */
    public void onOverFlowMenuClicked(@NonNull View v, Feed feed, PercentRelativeLayout mCardBackground, int position) {
        processImageClick(v, feed, mCardBackground, ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU, String.valueOf(position));

        //Send Tracking beacon
        CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation, "ADV:ContentCard:tap",
                feed.getId(), feed.getFeedItemId(), mContentChannelId, null,
                String.valueOf(position), mProfileId, feed.isFeatured()));
    }

    public void onShareClicked(@NonNull View v, Feed feed, PercentRelativeLayout mCardBackground, int position) {
        if (Util.isConnectedToNetwork(v.getContext(), true, false) && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.SHARE)) {
            // The icon changes to the shared image only when the feed was not already shared.
            if (!feed.isSharedToSocialNetworks())
                ((ImageView) v).setImageResource(R.drawable.ic_shared);

            processImageClick(v, feed, mCardBackground, ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, String.valueOf(position));

            //Send Tracking beacon
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation, "ADV:ShareButton:tap",
                    feed.getId(), feed.getFeedItemId(), mContentChannelId, null,
                    String.valueOf(position), mProfileId, feed.isFeatured()));
        }
    }

    @SuppressLint("CheckResult")
    private void processImageClick(View v, Feed feed, PercentRelativeLayout mCardBackground, ApplicationConstants.BottomSheetDialogType dialogType, String position) {
        // The CARD_CLICK trigger gates the whole flow, so a rejected trigger opens nothing and
        // leaves the cache untouched.
        if (mEventQueue.trigger(EventQueue.CARD_CLICK)) {
            getImageFromView(feed, mCardBackground, dialogType, position);
            // Caching and the restore id happen right after the image work starts, while the
            // activity itself may open later, once the io task ends.
            processFeedImageCache(feed);

            mCacheManager.setRestoreFeedId(feed.getAttributes().getId());
        }
    }

    private void processFeedImageCache(Feed feed) {
        if (!StringUtils.isBlank(feed.getAttributes().getId())) {
            // Removing and then putting re-inserts the entry, so the LRU holds this feed object as
            // its most recently used entry; blank ids are not cached.
            Cache.getInstance().getLru().remove(feed.getAttributes().getId());
            Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
        }
    }

    private void getImageFromView(Feed feed, PercentRelativeLayout mCardBackground, ApplicationConstants.BottomSheetDialogType dialogType, String position) {
        // The background ImageView is looked up in the card's parent and then its grandparent, so
        // both parents must exist.
        View parent = (View) mCardBackground.getParent();
        View grandParent = (View) parent.getParent();
        ImageView cardBackground = parent.findViewById(R.id.background);
        if (cardBackground == null)
            cardBackground = grandParent.findViewById(R.id.background);

        //Without a background image view the share screen opens right away
        if (cardBackground != null) {
            // The drawable is read on the calling thread; the io task only saves it and sets the
            // feed's background image URI.
            final Drawable backgroundDrawable = cardBackground.getDrawable();

            mCompositeDisposable.add(Completable.fromAction(() -> {
                feed.setBackgroundImageUri(Util.setBackgroundImagePath(
                        WeldaTraApplication.getInstance().getApplicationContext(), backgroundDrawable,
                        feed.getFeedItemId()));
            }).subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                        // The share screen starts from the completion callback, after the image is
                        // saved.
                        openShareIntentActivity(feed, dialogType, position, mCardBackground.getContext());
                    }));
        } else {
            openShareIntentActivity(feed, dialogType, position, mCardBackground.getContext());
        }
    }

    /**
     * Protected, so a subclass can change how the screen opens; it sends a share tap event, caches
     * the feed and records it as the feed to restore before starting the activity.
     */
    protected void openShareIntentActivity(final Feed feed, ApplicationConstants.BottomSheetDialogType dialogType, String position, Context context) {
        //Send Tracking beacon
        CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation, "ADV:ShareButton:tap",
                feed.getId(), feed.getFeedItemId(), mContentChannelId, null,
                String.valueOf(position), mProfileId, feed.isFeatured()));

        Intent intent = ShareIntentBlankActivity.makeIntent(context, feed.getId(), mContentChannelId, dialogType, mLocation, String.valueOf(position), mProfileId);

        Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
        mCacheManager.setRestoreFeedId(feed.getAttributes().getId());

        context.startActivity(intent);
    }

    public void onLikesCountClicked(@NonNull View v, Feed feed) {
        // Network, the CARD_CLICK trigger and the likes-list permission must all pass, checked in
        // that order; the reaction count is passed as a string.
        if (Util.isConnectedToNetwork(v.getContext(), true, false) && mEventQueue.trigger(EventQueue.CARD_CLICK) && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
            Intent intent = ContentListActivity.makeIntent(v.getContext(),
                    feed.getFeedItemId(),
                    feed.getId(),
                    ApplicationConstants.ContentListType.LIKE,
                    String.valueOf(FeedDataUtil.getReactionCount(feed)),
                    StateManager.getProfileId(v.getContext()));
            v.getContext().startActivity(intent);
        }
    }

    public void onBookmarkClicked(View bookmarkIcon, final Feed feed, int tintColor, int position) {
        // Bookmarking has no trigger, network or permission check here, so every tap flips the
        // state.
        boolean bookmarkState = feed.getAttributes().getIsBookmarked();

        //Fade bookmark icon on pressing it
        Animation bookmarkFadeOut = AnimationUtils.loadAnimation(bookmarkIcon.getContext(), R.anim.fade_out);
        bookmarkIcon.startAnimation(bookmarkFadeOut);

        //Icon for the next bookmark state
        final Drawable nextBookmarkState = ContextCompat.getDrawable(bookmarkIcon.getContext(), bookmarkState ? R.drawable.bookmark : R.drawable.bookmark_on);
        bookmarkState = !bookmarkState;

        feed.getAttributes().setIsBookmarked(bookmarkState);

        //Send Tracking beacon
        FeedTrackEvent trackEvent = new FeedTrackEvent(mLocation,
                bookmarkState ? "ADV:Bookmark:tap" : "ADV:Unbookmark:tap",
                feed.getId(), feed.getFeedItemId(), mContentChannelId, null,
                String.valueOf(position), mProfileId, feed.isFeatured());

        CommonTrackingUtil.trackFeedEvent(trackEvent);

        // mutate keeps the tint from changing other users of the same drawable resource.
        UIUtil.tintDrawable(nextBookmarkState.mutate(), tintColor);

        // The icon is swapped only when the fade-out ends, so the old icon fades before the new
        // one appears.
        bookmarkFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ImageView) bookmarkIcon).setImageDrawable(nextBookmarkState);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Same local write and background job as likes, with the new bookmark state; here the
        // position goes to the job as a string.
        mCompositeDisposable.add(mFeedsActionRepository.setBookmarkStatus(feed.getAttributes().getFeedItemId(), bookmarkState)
                .subscribe());

        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new BookmarkContentJob(
                StateManager.getCurrentProgramId(bookmarkIcon.getContext()),
                StateManager.getSessionId(bookmarkIcon.getContext()),
                feed.getAttributes().getFeedItemId(),
                feed.getAttributes().getId(),
                bookmarkState,
                JsonUtil.objToString(feed),
                String.valueOf(position),
                mLocation,
                mProfileId,
                mContentChannelId));
    }

    public void onCommentsClicked(@NonNull View v, Feed feed, int position) {
        // The feed is cached under its attribute id before the comments screen opens, and the
        // screen is given only that id and empty strings.
        if (mEventQueue.trigger(EventQueue.CLICK) && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.COMMENTS)) {
            Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
            v.getContext().startActivity(CommentsWebViewActivity.makeIntent(v.getContext(), feed.getAttributes().getId(), "", "", "", ""));

            //Send Tracking beacon
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent().setLocation(mLocation)
                    .setEventName("ADV:Comment:tap").setContentId(feed.getId())
                    .setFeedItemId(feed.getFeedItemId()).setContentChannelId(mContentChannelId)
                    .setPosition(String.valueOf(position)).setProfileId(mProfileId));

        }
    }
}
