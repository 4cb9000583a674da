/*
 * Builds and sends feed, channel, bookmark, settings and invite analytics events through
 * BehaviorAnalytics builders. Most methods take a FeedTrackEvent, copy selected fields into a
 * fresh builder, and decide per location whether channel, position and profile properties belong.
 * isAddAnalyticsProfileId is the shared rule for the profile id. Several methods first call
 * updateEventContentChannelName, which overwrites the event's channel name with the cached one, so
 * callers see that change on their own object. API errors become an error title and a status
 * message through updateEventError or extractError, which apply the same fallback chain.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.cache.CacheManager;

import org.apache.commons.lang3.StringUtils;

public class CommonTrackingUtil {

    /**
     * Channel id and name are sent only for the channel and profile locations, and the event name
     * is chosen by isLiked.
     */
    public static void trackBookmarkMetric(boolean isLiked, String location, String origContentChannelId,
                                           String origContentChannelName, String contentId,
                                           String feedItemId, String position, String profileId,
                                           boolean featured, final String channelViewName) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();

        builder.put("location", location);

        if (StringUtils.equals(location, "channel")
                || StringUtils.equals(location, "personal_profile")
                || StringUtils.equals(location, "public_profile")) {
            builder.put("content_channel_id", origContentChannelId);
            if (StringUtils.isNotBlank(origContentChannelId)) {
                // The name is added only when the id is non-blank. It falls back to
                // channelViewName when the original name is null or empty, so a channel with no
                // original name reports the view's name.
                builder.put("content_channel_name",
                        StringUtils.isEmpty(origContentChannelName) ?
                                channelViewName : origContentChannelName);
            }
        }

        builder.put("content_id", contentId);
        builder.put("feed_item_id", feedItemId);
        builder.put("featured", featured);

        // Profile id inclusion follows the shared location and current-user rule in
        // isAddAnalyticsProfileId.
        if (isAddAnalyticsProfileId(location, profileId)) {
            builder.put("profile_id", profileId);
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(isLiked ? "ADV:Bookmark:tap" : "ADV:Unbookmark:tap");
    }

    public static void trackFollowChannelMetric(String channelId, String channelName, boolean isFollowing,
                                                String location, String position, String profileId) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();

        builder.put("content_channel_name", channelName);
        builder.put("content_channel_id", channelId);
        builder.put("location", location);
        builder.put("position", position);

        if (isAddAnalyticsProfileId(location, profileId)) {
            builder.put("profile_id", profileId);
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(isFollowing ? "ADV:Channel:follow" : "ADV:Channel:unfollow");
    }

    /**
     * The channel id is forwarded only for location channel, compared ignoring case. A null
     * profile id is replaced by the current user's id, while an empty one is passed through.
     */
    public static void trackCardViewMetrics(FeedTrackEvent feedTrackEvent, boolean alreadyViewed) {
        trackCardViewMetrics(
                alreadyViewed,
                feedTrackEvent.getLocation(),
                feedTrackEvent.getContentId(),
                feedTrackEvent.getFeedItemId(),
                feedTrackEvent.getPosition(),
                StringUtils.equalsIgnoreCase(feedTrackEvent.getLocation(), "channel")
                        ? feedTrackEvent.getContentChannelId() : null,
                feedTrackEvent.getProfileId() == null
                        ? StateManager.getProfileId(WeldaTraApplication.getInstance())
                        : feedTrackEvent.getProfileId(),
                feedTrackEvent.getEventName(),
                feedTrackEvent.getFeatured()
        );
    }

    public static void trackCardViewMetrics(boolean isAlreadyViewed, String location, String contentId, String feedItemId,
                                            String positionInList, String contentChannelId, String profileId,
                                            String eventName, boolean featured) {
        BehaviorAnalytics.Builder tracker = BehaviorAnalytics.builder();

        // Viewed state is sent as 1 or 0 rather than as a boolean.
        tracker.put("already_viewed", isAlreadyViewed ? 1 : 0);
        tracker.put("location", location);
        tracker.put("content_id", contentId);

        // The channel is skipped when it is blank or equals the home channel. Otherwise its name
        // is looked up in the cache and sent with it.
        if (StringUtils.isNotBlank(contentChannelId)
                && !StringUtils.equals(contentChannelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance()))) {
            tracker.put("content_channel_id", contentChannelId);
            String channelName = CacheManager.getInstance().getChannelName(contentChannelId);
            tracker.put("content_channel_name", channelName);
        }
        tracker.put("feed_item_id", feedItemId);
        tracker.put("position", positionInList);
        tracker.put("featured", featured);

        if (isAddAnalyticsProfileId(location, profileId)) {
            tracker.put("profile_id", profileId);
        }

        tracker.build().track(eventName);
    }

    public static void trackFeedEvent(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        // Content id, feed item id and featured travel together and are sent only when both ids
        // are non-blank.
        if (StringUtils.isNotBlank(feedTrackEvent.getContentId())
                && StringUtils.isNotBlank(feedTrackEvent.getFeedItemId())) {

            builder.put("feed_item_id", feedTrackEvent.getFeedItemId());
            builder.put("content_id", feedTrackEvent.getContentId());
            builder.put("featured", feedTrackEvent.getFeatured());
        }
        if (isAddAnalyticsProfileId(feedTrackEvent.getLocation(), feedTrackEvent.getProfileId())) {
            builder.put("profile_id", StringUtils.isEmpty(feedTrackEvent.getProfileId()) ?
                    StateManager.getProfileId(WeldaTraApplication.getInstance())
                    : feedTrackEvent.getProfileId());
        }

        // Refreshes the event's channel name from the cache before it is read below. This changes
        // the caller's object.
        updateEventContentChannelName(feedTrackEvent);

        if (StringUtils.equals(feedTrackEvent.getLocation(), "channel")) {
            builder.put("content_channel_id", feedTrackEvent.getContentChannelId());
            if (!StringUtils.isBlank(feedTrackEvent.getContentChannelId())) {
                // The name was just refreshed from the cache, so an empty value here means the
                // cache had none, and this asks the cache again.
                builder.put("content_channel_name",
                        StringUtils.isEmpty(feedTrackEvent.getContentChannelName()) ?
                                CacheManager.getInstance().getChannelName(feedTrackEvent.getContentChannelId()) : feedTrackEvent.getContentChannelName()
                );
            }
        }

        builder.put("location", feedTrackEvent.getLocation());

        // A position of -1 means no position. It is compared as the string "-1", so only that
        // exact text leaves the key out.
        if (!StringUtils.equals(feedTrackEvent.getPosition(), String.valueOf(-1))) {
            builder.put("position", feedTrackEvent.getPosition());
        }

        // Reaction and error fields are always passed, even when null, whereas
        // personalProfileTracking checks the error fields first.
        builder.put("reaction_type", feedTrackEvent.getReactionType());
        builder.put("reaction_count", feedTrackEvent.getReactionCount());
        builder.put("error_title", feedTrackEvent.getErrorCode());
        builder.put("status_code", feedTrackEvent.getStatusCode());

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(feedTrackEvent.getEventName());
    }

    public static boolean isAddAnalyticsProfileId(String location, String profileId) {
        // True only when profileId is non-blank and either the location is one of those listed or
        // the id differs from the current user's. For example, location search with profile 42
        // while the current user is 7 gives true. The same call with profile 7 gives false, and a
        // blank id always gives false.
        return (StringUtils.equals(location, "channel")
                || StringUtils.equals(location, "channel_explore")
                || StringUtils.equals(location, "bookmarks")
                || StringUtils.equals(location, "personal_profile_bookmark")
                || StringUtils.equals(location, "public_profile_recent_activity")
                || StringUtils.equals(location, "personal_profile_recent_activity")
                || StringUtils.equals(location, "recent_activity")
                || StringUtils.equals(location, "public_profile")
                || StringUtils.equals(location, "personal_profile")
                || false == StringUtils.equals(
                profileId,
                StateManager.getProfileId(WeldaTraApplication.getInstance())
        )) && StringUtils.isNotBlank(profileId);

    }

    public static void personalProfileTracking(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        if (StringUtils.isNotBlank(feedTrackEvent.getContentId())
                && StringUtils.isNotBlank(feedTrackEvent.getFeedItemId())) {

            builder.put("content_id", feedTrackEvent.getContentId());
            builder.put("feed_item_id", feedTrackEvent.getFeedItemId());
            builder.put("featured", feedTrackEvent.getFeatured());
        }

        updateEventContentChannelName(feedTrackEvent);

        builder.put("location", feedTrackEvent.getLocation());

        // Channel id and the refreshed name are passed even when empty.
        builder.put("content_channel_id", feedTrackEvent.getContentChannelId());
        builder.put("content_channel_name", feedTrackEvent.getContentChannelName());

        // Position is left out for any location containing profile, ignoring case, such as
        // public_profile_recent_activity.
        if (!StringUtils.containsIgnoreCase(feedTrackEvent.getLocation(), "profile")) {
            builder.put("position", feedTrackEvent.getPosition());
        }

        if (isAddAnalyticsProfileId(feedTrackEvent.getLocation(), feedTrackEvent.getProfileId())) {
            builder.put("profile_id", feedTrackEvent.getProfileId());
        }

        if (feedTrackEvent.getErrorCode() != null) {
            builder.put("error_title", feedTrackEvent.getErrorCode());
        }
        if (feedTrackEvent.getStatusCode() != null) {
            builder.put("status_code", feedTrackEvent.getStatusCode());
        }

        // Without an event name nothing is sent, although the builder has been filled.
        if (feedTrackEvent.getEventName() != null) {
            BehaviorAnalytics behaviorAnalytics = builder.build();
            behaviorAnalytics.track(feedTrackEvent.getEventName());
        }
    }

    /**
     * Settings events default to location organization_menu.
     */
    public static void trackSettings(String eventName) {
        trackSettings(eventName, "organization_menu");
    }

    public static void trackSettings(String eventName, String location) {
        trackSettings(eventName, location, null, null);
    }

    /**
     * Element 0 of the extracted pair is the error title and element 1 is the status text.
     */
    public static void trackSettings(String eventName, String location, ApiErrorResponse apiErrorResponse) {
        String[] errors = extractError(apiErrorResponse);
        trackSettings(eventName, location, errors[0], errors[1]);
    }

    /**
     * Reads the program membership, advocate, program and brand ids from StateManager at call time
     * and sends them with every settings event. The error fields are passed even when null.
     */
    public static void trackSettings(String eventName, String location, String errorTitle, String statusCode) {

        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String pgmMemId = StateManager.getCurrentProgramMembershipId(application);
        String advId = StateManager.getProfileId(application);
        String pgmId = StateManager.getCurrentProgramId(application);
        String brandId = StateManager.getBrandId(application);

        BehaviorAnalytics.builder()
                .put("program_membership_id", pgmMemId)
                .put("advocate_id", advId)
                .put("program_id", pgmId)
                .put("brand_id", brandId)
                .put("location", location)
                .put("error_title", errorTitle)
                .put("status_code", statusCode)
                .build()
                .track(eventName);
    }

    /**
     * Always overwrites the event's channel name with the cache result for its channel id,
     * replacing any name the caller set.
     */
    private static void updateEventContentChannelName(FeedTrackEvent feedTrackEvent) {
        String channelName = CacheManager.getInstance().getChannelName(feedTrackEvent.getContentChannelId());
        feedTrackEvent.setContentChannelName(channelName);
    }

    public static void trackRecommendedChannelCard(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", feedTrackEvent.getLocation());
        builder.put("content_channel_id", feedTrackEvent.getContentChannelId());
        // The name is refreshed between the id put and the name put, so the name sent is the
        // cached one.
        updateEventContentChannelName(feedTrackEvent);
        builder.put("content_channel_name", feedTrackEvent.getContentChannelName());
        builder.put("position", feedTrackEvent.getPosition());

        if (isAddAnalyticsProfileId(feedTrackEvent.getLocation(), feedTrackEvent.getProfileId())) {
            builder.put("profile_id", feedTrackEvent.getProfileId());
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(feedTrackEvent.getEventName());
    }

    public static void trackCardMenu(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("content_id", feedTrackEvent.getContentId());
        builder.put("feed_item_id", feedTrackEvent.getFeedItemId());
        builder.put("featured", feedTrackEvent.getFeatured());

        updateEventContentChannelName(feedTrackEvent);
        builder.put("location", feedTrackEvent.getLocation());

        // For the two likes events the channel fields are left out. For all other events,
        // putFieldIntoBuilder drops blank values.
        if (!StringUtils.equals(feedTrackEvent.getEventName(), "ADV:ContentCard:Likes:seeall")
                && !StringUtils.equals(feedTrackEvent.getEventName(), "ADV:ContentCard:Likes:Profile:tap")) {
            putFieldIntoBuilder("content_channel_id", feedTrackEvent.getContentChannelId(), builder);
            putFieldIntoBuilder("content_channel_name", feedTrackEvent.getContentChannelName(), builder);
        }

        if (!StringUtils.equals(feedTrackEvent.getPosition(), String.valueOf(-1))) {
            builder.put("position", feedTrackEvent.getPosition());
        }

        if (isAddAnalyticsProfileId(feedTrackEvent.getLocation(), feedTrackEvent.getProfileId())) {
            builder.put("profile_id", feedTrackEvent.getProfileId());
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(feedTrackEvent.getEventName());
    }

    public static void trackCardMoreLess(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("content_id", feedTrackEvent.getContentId());
        builder.put("feed_item_id", feedTrackEvent.getFeedItemId());
        builder.put("featured", feedTrackEvent.getFeatured());

        updateEventContentChannelName(feedTrackEvent);
        builder.put("location", feedTrackEvent.getLocation());
        putFieldIntoBuilder("content_channel_id", feedTrackEvent.getContentChannelId(), builder);
        putFieldIntoBuilder("content_channel_name", feedTrackEvent.getContentChannelName(), builder);
        builder.put("position", feedTrackEvent.getPosition());

        // Here the profile id is sent for three fixed locations without the shared
        // isAddAnalyticsProfileId check, so it can be null or the current user's own id.
        if (StringUtils.equals(feedTrackEvent.getLocation(), "bookmarks")
                || StringUtils.equals(feedTrackEvent.getLocation(), "recent_activity")
                || StringUtils.equals(feedTrackEvent.getLocation(), "channel")) {
            builder.put("profile_id", feedTrackEvent.getProfileId());
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(feedTrackEvent.getEventName());
    }

    /**
     * Location and event name are fixed, and every field is copied as it is.
     */
    public static void trackLikesTap(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("content_id", feedTrackEvent.getContentId());
        builder.put("feed_item_id", feedTrackEvent.getFeedItemId());
        builder.put("featured", feedTrackEvent.getFeatured());
        builder.put("position", feedTrackEvent.getPosition());
        builder.put("profile_id", feedTrackEvent.getProfileId());
        builder.put("location", "likes");

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track("ADV:Likes:Profile:tap");
    }

    /**
     * Invite events always report location organization_menu; the error fields are added only when
     * set.
     */
    public static void trackInviteEvent(FeedTrackEvent feedTrackEvent) {

        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("location", "organization_menu");
        builder.put("destination", feedTrackEvent.getInviteDestination());
        builder.put("trackable_url", feedTrackEvent.getInviteTrackableUrl());

        if (feedTrackEvent.getErrorCode() != null) {
            builder.put("error_title", feedTrackEvent.getErrorCode());
        }

        if (feedTrackEvent.getStatusCode() != null) {
            builder.put("status_code", feedTrackEvent.getStatusCode());
        }

        BehaviorAnalytics behaviorAnalytics = builder.build();
        behaviorAnalytics.track(feedTrackEvent.getEventName());
    }

    private static void putFieldIntoBuilder(String key, String value, BehaviorAnalytics.Builder builder) {
        // Only non-blank values are added
        if (!StringUtils.isBlank(value)) {
            builder.put(key, value);
        }
    }

    /**
     * The error title is the code of the first listed error, or the numeric errorCode as text when
     * there are none. The status is the first detail message of that error, else the localized
     * message, else the message, else Server Error. The same instance is changed and returned.
     */
    public static FeedTrackEvent updateEventError(FeedTrackEvent feedTrackEvent, ApiErrorResponse errorResponse) {
        feedTrackEvent.setErrorCode(
                errorResponse.hasErrors()
                        ? errorResponse.getErrors().get(0).getCode()
                        : String.valueOf(errorResponse.errorCode));

        feedTrackEvent.setStatusCode(
                errorResponse.hasErrors() && errorResponse.getErrors().get(0).getDetail() != null &&
                        !errorResponse.getErrors().get(0).getDetail().isEmpty()
                        ? errorResponse.getErrors().get(0).getDetail().get(0).getMessage()
                        : (errorResponse.getLocalizedMessage() == null
                        ? (errorResponse.getMessage() == null
                        ? "Server Error" : errorResponse.getMessage())
                        : errorResponse.getLocalizedMessage()));
        return feedTrackEvent;
    }

    /**
     * Applies the same title and status rules as updateEventError but returns them as a
     * two-element array, title first, without changing any event.
     */
    public static String[] extractError(ApiErrorResponse errorResponse) {
        return new String[] {
                errorResponse.hasErrors()
                        ? errorResponse.getErrors().get(0).getCode()
                        : String.valueOf(errorResponse.errorCode),

                errorResponse.hasErrors() && errorResponse.getErrors().get(0).getDetail() != null &&
                        !errorResponse.getErrors().get(0).getDetail().isEmpty()
                        ? errorResponse.getErrors().get(0).getDetail().get(0).getMessage()
                        : (errorResponse.getLocalizedMessage() == null
                        ? (errorResponse.getMessage() == null
                        ? "Server Error" : errorResponse.getMessage())
                        : errorResponse.getLocalizedMessage())
        };
    }
}
