/*
 * Handles taps on the secondary-toolbar buttons of a Custom Tab that shows a feed item. The
 * intents built by getOnClickPendingIntent carry the feed id, channel, position, location and
 * profile. onReceive loads the Feed from the shared LRU cache and toggles like or bookmark,
 * tracking the change, posting an UpdateFeedItemEvent and queuing a background job, or it opens
 * the share, overflow or likes-list screen. The static helpers build the toolbar views, their
 * clickable ids and the click PendingIntent. updateCustomTabRemoteViews installs them on the
 * current session and runs when an intent with action source 2 arrives, so the icons follow the
 * cached feed.
 */
package com.weldatra.advodroid.customtabs;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.customtabs.CustomTabsSession;
import android.view.View;
import android.widget.RemoteViews;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver for handling events from Secondary toolbar buttons
 */
public class CustomTabBroadcastReceiver extends BroadcastReceiver {
    /**
     * This field persists across calls on the same instance; once it is set, getFeedItemFromIntent
     * returns it without reading the intent's feed id.
     */
    private Feed feed = null;
    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    CacheManager mCacheManager;
    @Inject
    EventQueue mEventQueue;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are required because the feed id, channel and action source all come from them.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        String url = intent.getDataString();
        feed = getFeedItemFromIntent(intent);
        Bundle extras = intent.getExtras();
        // Injection must come before the like, bookmark and overflow branches use the job manager,
        // cache manager and event queue.
        WeldaTraApplication.get(context).component().inject(this); // inject any dependencies
        String location = intent.getStringExtra("location");
        String position = intent.getStringExtra("position");
        String profileId = intent.getStringExtra("profile_id");
        // This is the request code given to getOnClickPendingIntent; 2 refreshes the toolbar and 1
        // marks a button tap, while the default of -1 matches neither branch.
        int actionSource = intent.getIntExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", -1);
        // Custom Tabs puts the id of the clicked remote view here; the default of -1 matches none
        // of the button ids below.
        int clickedId = intent.getIntExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", -1);

        // The refresh branch also needs a live session, otherwise there is no toolbar to replace.
        if (CustomTabActivityHelper.getInstance().getSession() != null && feed != null && actionSource == 2) {
            updateCustomTabRemoteViews(feed.getId(), extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), position, location, profileId);
        } else if (feed != null && url != null && actionSource == 1) {
            if (clickedId == R.id.heart_icon) {
                if (UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKE)) {
                    // When there are no reaction counts, an empty object is attached so the setter
                    // below has a target, and the count starts at 0.
                    int likeCount = 0;
                    if (feed.getAttributes().getReactionCounts() != null) {
                        likeCount = feed.getAttributes().getReactionCounts().getLikes();
                    } else {
                        feed.getAttributes().setReactionCounts(new ReactionCounts());
                    }
                    // Toggles the like state: a liked item with 5 likes becomes unliked with 4,
                    // and an unliked item with 0 becomes liked with 1.
                    if (feed.getAttributes().getIsLiked()) {
                        feed.getAttributes().getReactionCounts().setLikes(likeCount - 1);
                        feed.getAttributes().setIsLiked(false);
                    } else {
                        feed.getAttributes().getReactionCounts().setLikes(likeCount + 1);
                        feed.getAttributes().setIsLiked(true);
                    }
                    // Tracking runs after the toggle, so the reaction type and count describe the
                    // new state.
                    CommonTrackingUtil.trackFeedEvent(
                            new FeedTrackEvent()
                                    .setLocation(location)
                                    .setEventName("ADV:Reaction:tap")
                                    .setContentId(feed.getId())
                                    .setFeatured(feed.isFeatured())
                                    .setFeedItemId(feed.getFeedItemId())
                                    .setContentChannelId(intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"))
                                    .setPosition(String.valueOf(-1))
                                    .setProfileId(profileId)
                                    .setReactionType(feed.getAttributes().getIsLiked() ? "like" : "unlike")
                                    .setReactionCount(String.valueOf(FeedDataUtil.getReactionCount(feed)))
                    );

                    // The changed feed is posted as JSON so listeners can update their copy of the
                    // card.
                    EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(feed), true));
                    // A null or non-numeric position leaves 0: "3" gives 3 and "abc" gives 0,
                    // because Integer.parseInt throws NumberFormatException for both bad cases.
                    int positionVal = 0;
                    try {
                        positionVal = Integer.parseInt(position); // parse string to int
                    } catch (NumberFormatException ignored) {
                    }
                    // The job carries the new liked state and the serialized feed.
                    mApiJobManagerHandler.getApiJobManager().addJobInBackground(new LikeContentJob(
                                    StateManager.getCurrentProgramId(context),
                                    StateManager.getSessionId(context),
                                    feed.getAttributes().getFeedItemId(),
                                    feed.getAttributes().getId(),
                                    feed.getAttributes().getIsLiked(),
                                    JsonUtil.objToString(feed),
                                    positionVal,
                                    location, profileId, intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")
                            )
                    );
                }

            } else if (clickedId == R.id.bookmark_icon) {
                // Holds the state before the tap, so !isBookmarked is the new state sent to
                // tracking and to the job; unlike like, this branch has no canPerformUserAction
                // gate.
                boolean isBookmarked = feed.getAttributes().getIsBookmarked();
                if (!isBookmarked) {
                    feed.getAttributes().setIsBookmarked(true);
                } else {
                    feed.getAttributes().setIsBookmarked(false);
                }
                String channelId = intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                CommonTrackingUtil.trackBookmarkMetric(!isBookmarked,
                        location, channelId, feed.getAttributes().getSubjectId(), feed.getId(),
                        feed.getAttributes().getFeedItemId(), position, profileId, feed.isFeatured(),
                        mCacheManager.getChannelName(channelId));

                EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.objToString(feed), true));

                // The position is passed here as the raw string, whereas the like job gets the
                // parsed int.
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                        new BookmarkContentJob(
                                StateManager.getCurrentProgramId(context),
                                StateManager.getSessionId(context),
                                feed.getAttributes().getFeedItemId(),
                                feed.getAttributes().getId(),
                                !isBookmarked,
                                JsonUtil.objToString(feed),
                                position,
                                location, profileId, intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")));

            } else if (clickedId == R.id.share_icon) {
                if (UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.SHARE)) {
                    // Share only proceeds when Util.isConnectedToNetwork reports a connection.
                    if (Util.isConnectedToNetwork(context, true, false)) {
                        CommonTrackingUtil.trackFeedEvent(
                                new FeedTrackEvent(location, "ADV:ShareButton:tap",
                                        feed.getId(), feed.getFeedItemId(),
                                        intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID"), null
                                        , String.valueOf(-1), profileId, feed.isFeatured())
                        );
                        // The share sheet takes the feed id from the FEED_ID extra, while the
                        // overflow menu below uses feed.getId().
                        Intent shareDialogIntent = ShareIntentBlankActivity.makeIntent(context, extras.getString("com.weldatra.advodroid.customtabs.FEED_ID"),
                                extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, true, true, location
                                , String.valueOf(-1), profileId);
                        // Starting an activity from a receiver's non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        shareDialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(shareDialogIntent);
                    }
                }
            } else if (clickedId == R.id.overflow_icon) {
                // The overflow menu opens only when the event queue accepts a CARD_CLICK trigger.
                if (mEventQueue.trigger(EventQueue.CARD_CLICK)) {
                    Intent overflowMenuIntent = ShareIntentBlankActivity.makeIntent(
                            context,
                            feed.getId(),
                            extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"),
                            ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                            false, false, location,
                            String.valueOf(-1), profileId);
                    overflowMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(overflowMenuIntent);
                }
            } else if (clickedId == R.id.like_count) {
                // Opening the likes list needs both the CARD_CLICK trigger and permission for the
                // LIKES_LIST action.
                if (mEventQueue.trigger(EventQueue.CARD_CLICK) && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                    Intent contentListIntent = ContentListActivity.makeIntent(context,
                            feed.getFeedItemId(),
                            feed.getId(),
                            ApplicationConstants.ContentListType.LIKE,
                            String.valueOf(FeedDataUtil.getReactionCount(feed)),
                            StateManager.getProfileId(context));
                    contentListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(contentListIntent);
                }
            }
        }
    }

    private Feed getFeedItemFromIntent(Intent intent) {
        Bundle extras;
        extras = intent.getExtras();

        // The cache is consulted only while the field is still unset.
        if (feed == null) {
            String feedId = extras.getString("com.weldatra.advodroid.customtabs.FEED_ID");
            // The feed comes from the LRU cache keyed by the FEED_ID extra; a null result leaves
            // feed null, and onReceive then takes no branch.
            feed = (Feed) Cache.getInstance().getLru().get(feedId);
        }
        return feed;
    }

    public static RemoteViews createRemoteViews(Context context, Feed feedItem) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.remote_view);
        // The share icon is hidden for items that cannot be shared; otherwise its image shows
        // whether the item was already shared to social networks.
        if (!feedItem.getCanShare()) {
            remoteViews.setViewVisibility(R.id.share_icon, View.GONE);
        } else {
            remoteViews.setImageViewResource(R.id.share_icon, feedItem.isSharedToSocialNetworks() ? R.drawable.ic_shared : R.drawable.share);
        }

        remoteViews.setImageViewResource(R.id.heart_icon, feedItem.getAttributes().getIsLiked() ? R.drawable.heart_on : R.drawable.heart);
        int likeCount = 0;
        if (feedItem.getAttributes().getReactionCounts() != null) {
            likeCount = feedItem.getAttributes().getReactionCounts().getLikes();
        }

        // A count of 0 shows empty text rather than a plural string; a count of 3 uses the
        // like_text plural with 3 as its argument.
        if (likeCount == 0) {
            remoteViews.setTextViewText(R.id.like_count, "");
        } else {
            remoteViews.setTextViewText(R.id.like_count, context.getResources().getQuantityString(R.plurals.like_text, likeCount, likeCount));
        }

        remoteViews.setImageViewResource(R.id.bookmark_icon, feedItem.getAttributes().getIsBookmarked() ? R.drawable.bookmark_on : R.drawable.bookmark);
        return remoteViews;
    }

    /**
     * These ids must match the branches in onReceive, which compares the clicked id against each
     * of them.
     */
    public static int[] getClickableIDs() {
        return new int[]{R.id.heart_icon, R.id.bookmark_icon, R.id.share_icon, R.id.overflow_icon, R.id.like_count};
    }

    /**
     * requestCode is also stored as ACTION_SOURCE, so the codes 1 and 2 give separate
     * PendingIntents, and FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same
     * code.
     */
    public static PendingIntent getOnClickPendingIntent(Context context, int requestCode, String feedId, String channelId, String position, String location, String profileId) {
        Intent intent = new Intent(context, CustomTabBroadcastReceiver.class);
        intent.putExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", requestCode);
        intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        /* This is called when one of the clickable remote view was clicked*/
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /* If user clicks on share button, then we need to update remote views accordingly*/
    public static void updateCustomTabRemoteViews(String feedId, String channelId, String position, String location, String profileId) {
        // The toolbar is rebuilt only when both the session and the cached feed exist; otherwise
        // nothing changes.
        CustomTabsSession session = CustomTabActivityHelper.getInstance().getSession();
        Feed feed = (Feed) Cache.getInstance().getLru().get(feedId);
        if (feed != null && session != null) {
            // The code 1 is always used here, so taps on the rebuilt toolbar reach the button
            // branch in onReceive.
            session.setSecondaryToolbarViews(CustomTabBroadcastReceiver.createRemoteViews(WeldaTraApplication.getInstance(), feed),
                    CustomTabBroadcastReceiver.getClickableIDs(),
                    CustomTabBroadcastReceiver.getOnClickPendingIntent(WeldaTraApplication.getInstance(),
                            1, feed.getId(), channelId, position, location, profileId));
        }
    }

}
