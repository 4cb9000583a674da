/*
 * Holds the properties of one analytics event about a feed card, channel or invite, built either
 * through one of several constructors or by chaining setters that each return the same instance.
 * FeedAnalytics fills it, and the visibility tracker later reads its name, location and content id
 * to decide where it is sent. Fields that a constructor or setter leaves untouched stay null or
 * false. Every field is a String or a boolean, both of which Java can serialize.
 */
package com.weldatra.advodroid.analytics.tracking;

import java.io.Serializable;

public class FeedTrackEvent implements Serializable {
    private    String  inviteDestination;
    private    String  inviteTrackableUrl;
    private    String location;
    private    String eventName;
    private    String feedItemId;
    private    String contentId;
    /**
     * Kept as text; FeedAnalytics stores a list index through String.valueOf, so 3 becomes "3".
     */
    private    String position;
    private    String profileId;
    private    String reactionType;
    /**
     * A count held as text rather than as a number.
     */
    private    String reactionCount;
    private    String statusCode;
    private    String errorCode;
    private    String contentChannelId;
    private    String contentChannelName;
    /**
     * Set by FeedAnalytics from the feed item's currently-featured flag.
     */
    private    boolean isFeatured;
    private    boolean isViewed;

    public FeedTrackEvent() {
        super();
    }

    /**
     * Sets only the channel name; every other field starts empty.
     */
    public FeedTrackEvent(String contentChannelName) {
        this.contentChannelName = contentChannelName;
    }

    /**
     * Sets just the location and position, leaving the event name null until setEventName is
     * called.
     */
    public FeedTrackEvent(String location, String position) {
        super();
        this.location = location;
        this.position = position;
    }

    /**
     * Sets the location, event name and profile id, with no content or feed-item ids.
     */
    public FeedTrackEvent(String location, String eventName, String profileId) {
        this.location = location;
        this.eventName = eventName;
        this.profileId = profileId;
    }

    /**
     * Full form that includes the reaction type and count. The parameter order differs from the
     * field order: channel id and channel name come before position.
     */
    public FeedTrackEvent(String location, String eventName, String contentId,
                          String feedItemId, String contentChannelId,
                          String contentChannelName, String position,
                          String profileId, String reactionType, String reactionCount, boolean isFeatured) {
        super();
        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.reactionType = reactionType;
        this.reactionCount = reactionCount;
        this.contentChannelId = contentChannelId;
        this.contentChannelName = contentChannelName;
        this.isFeatured = isFeatured;
    }

    /**
     * Same as the constructor above but without the reaction fields, which stay null.
     */
    public FeedTrackEvent(String location, String eventName, String contentId,
                          String feedItemId, String contentChannelId,
                          String contentChannelName, String position,
                          String profileId, boolean isFeatured) {
        super();
        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.contentChannelId = contentChannelId;
        this.contentChannelName = contentChannelName;
        this.isFeatured = isFeatured;
    }

    public String getInviteDestination() {
        return inviteDestination;
    }

    /**
     * Setters return this so calls can chain, as in new
     * FeedTrackEvent().setLocation(l).setPosition(p).
     */
    public FeedTrackEvent setInviteDestination(String inviteDestination) {
        this.inviteDestination = inviteDestination;
        return this;
    }

    public String getInviteTrackableUrl() {
        return inviteTrackableUrl;
    }

    public FeedTrackEvent setInviteTrackableUrl(String inviteTrackableUrl) {
        this.inviteTrackableUrl = inviteTrackableUrl;
        return this;
    }

    public String getLocation() {
        return location;
    }


    public FeedTrackEvent setLocation(String location) {
        this.location = location;
        return this;
    }


    public String getEventName() {
        return eventName;
    }


    public FeedTrackEvent setEventName(String name) {
        this.eventName = name;
        return this;
    }



    public String getFeedItemId() {
        return feedItemId;
    }


    public FeedTrackEvent setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }


    public String getContentId() {
        return contentId;
    }


    public FeedTrackEvent setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getPosition() {
        return position;
    }


    public FeedTrackEvent setPosition(String position) {
        this.position = position;
        return this;
    }


    public String getProfileId() {
        return profileId;
    }


    public FeedTrackEvent setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }


    public String getReactionType() {
        return reactionType;
    }


    public FeedTrackEvent setReactionType(String reactionType) {
        this.reactionType = reactionType;
        return this;
    }


    public String getReactionCount() {
        return reactionCount;
    }


    public FeedTrackEvent setReactionCount(String reactionCount) {
        this.reactionCount = reactionCount;
        return this;
    }


    public String getErrorCode() {
        return errorCode;
    }


    /**
     * Stores the code as given. Both codes are strings, so a numeric code must be converted by the
     * caller.
     */
    public FeedTrackEvent setErrorCode(String error_code) {
        this.errorCode = error_code;
        return this;
    }


    public String getStatusCode() {
        return statusCode;
    }


    public FeedTrackEvent setStatusCode(String status_code) {
        this.statusCode = status_code;
        return this;
    }


    public String getContentChannelId() {
        return contentChannelId;
    }


    /**
     * FeedAnalytics may call this twice for channel cards, first with the caller's channel id and
     * then with the card's own id; the later value wins.
     */
    public FeedTrackEvent setContentChannelId(String contentChannelId) {
        this.contentChannelId = contentChannelId;
        return this;
    }


    public String getContentChannelName() {
        return contentChannelName;
    }


    public FeedTrackEvent setContentChannelName(String contentChannelName) {
        this.contentChannelName = contentChannelName;
        return this;
    }

    public FeedTrackEvent setViewed(boolean isViewed) {
        this.isViewed = isViewed;
        return this;
    }

    public boolean getFeatured() {
        return isFeatured;
    }


    public FeedTrackEvent setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
        return this;
    }


}
