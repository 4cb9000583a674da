/*
 * Static helpers that turn assistant and search interactions into analytics events sent through
 * BehaviorAnalytics builders. Notification cards (AssistantMessageModel) get view, tap and clear
 * events with a notification id, a position and a content id taken from the last path segment of
 * the subject endpoint. Search result items (AssistantItemModel) get view and tap events keyed by
 * their kind. Category buttons produce events only for the people and channels keys. Each call
 * builds and sends its own event, so no state is kept between calls.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.net.Uri;

import com.segment.analytics.Properties;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import org.apache.commons.lang3.StringUtils;

public class AssistantAnalytics {

    /**
     * Sends the event with location fixed to search and no other properties.
     */
    public static void track(String eventName) {
        BehaviorAnalytics.builder()
                .put("location", "search")
                .track(eventName);
    }

    public static void track(String location, String eventName) {
        BehaviorAnalytics.builder()
                .put("location", location)
                .track(eventName);
    }

    public static void trackImpression(AssistantMessageModel messageModel, int position) {
        // Models without the version-3 payload send nothing, since the id and subject below are
        // read from it.
        if (messageModel.messageModelV3 == null) {
            return;
        }
        Properties analytics = new Properties();
        String location = null;
        String eventName = null;
        // Both notification kinds share one event name. Only the shortlist kinds set a location;
        // the plain kind falls back to notifications below.
        switch (messageModel.type) {
            case ASSISTANT_NOTIFICATION:
                eventName = "ADV:NotificationCard:view";
                break;
            case ASSISTANT_SHORTLIST_NOTIFICATION:
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                eventName = "ADV:NotificationCard:view";
                location = "assistant";
                break;
            default:
                BehaviorAnalytics.builder()
                        .putAll(analytics)
                        .track(eventName);
                return;
        }
        // A null location, as left by ASSISTANT_NOTIFICATION, becomes notifications, while the
        // shortlist cases keep assistant.
        analytics.put("location", StringUtils.isNotBlank(location) ? location : "notifications");
        analytics.put("notification_id", messageModel.messageModelV3.id);

        String contentId = null;
        // The content id is derived only when the subject is valid and its endpoint is non-blank;
        // an endpoint such as /contents/123 yields 123. Otherwise content_id is still passed, with
        // null.
        if (messageModel.messageModelV3.hasValidSubjectData() && StringUtils.isNotBlank(messageModel.messageModelV3.subject.endpoint)) {
            // Parse the Uri.
            String subjectUri = messageModel.messageModelV3.subject.endpoint;
            Uri uri = Uri.parse(subjectUri);
            // Get the last path segment which is the content id.
            contentId = uri.getLastPathSegment();
        }
        analytics.put("content_id", contentId);
        analytics.put("position", position);

        BehaviorAnalytics.builder()
                .putAll(analytics)
                .track(eventName);
    }

    /**
     * Maps each search item kind to its own property key and view event, always using the item's
     * content id as the value. VIEW_ALL sends that id under the view_all key.
     */
    public static void trackImpression(AssistantItemModel model) {
        if (model.content == null) {
            return;
        }
        String eventName = null;
        String key = null;
        String value = null;
        switch (model.type) {
            case PROFILE:
                key = "profile_id";
                value = model.content.id;
                eventName = "ADV:Profile:view";
                break;
            case CONTENT:
                key = "content_id";
                value = model.content.id;
                eventName = "ADV:ContentCard:view";
                break;
            case CHANNEL:
                key = "content_channel_id";
                value = model.content.id;
                eventName = "ADV:ChannelCard:view";
                break;
            case VIEW_ALL:
                key = "view_all";
                value = model.content.id;
                eventName = "ADV:Search:Search:viewall";
                break;
        }
        BehaviorAnalytics.builder()
                .put("location", "search")
                .put(key, value)
                .track(eventName);
    }

    /**
     * Uses the same key mapping as the item impression but with tap events. The view-all card uses
     * a ViewAllCard event name rather than the search viewall name used for impressions.
     */
    public static void trackClick(AssistantItemModel model) {
        if (model.content == null) {
            return;
        }
        String eventName = null;
        String key = null;
        String value = null;
        switch (model.type) {
            case PROFILE:
                key = "profile_id";
                value = model.content.id;
                eventName = "ADV:Profile:tap";
                break;
            case CONTENT:
                key = "content_id";
                value = model.content.id;
                eventName = "ADV:ContentCard:tap";
                break;
            case CHANNEL:
                key = "content_channel_id";
                value = model.content.id;
                eventName = "ADV:ChannelCard:tap";
                break;
            case VIEW_ALL:
                key = "view_all";
                value = model.content.id;
                eventName = "ADV:ViewAllCard:tap";
                break;
        }
        BehaviorAnalytics.builder()
                .put("location", "search")
                .put(key, value)
                .track(eventName);
    }

    /**
     * Unlike the impression path, position is added before the switch. content_id is put only when
     * hasValidSubjectEndpointData passes, so a missing endpoint leaves the key out rather than
     * sending null.
     */
    public static void trackClick(AssistantMessageModel messageModel, int position) {
        if (messageModel.messageModelV3 == null) {
            return;
        }
        Properties analytics = new Properties();
        analytics.put("position", position);
        String eventName = null;
        String location = null;
        switch (messageModel.type) {
            case ASSISTANT_NOTIFICATION:
                eventName = "ADV:NotificationCard:tap";
                break;
            case ASSISTANT_SHORTLIST_NOTIFICATION:
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                eventName = "ADV:NotificationCard:tap";
                location = "assistant";
                break;
            default:
                BehaviorAnalytics.builder()
                        .putAll(analytics)
                        .track(eventName);
                return;
        }
        analytics.put("location", StringUtils.isNotBlank(location) ? location : "notifications");
        analytics.put("notification_id", messageModel.messageModelV3.id);

        if (messageModel.messageModelV3.hasValidSubjectEndpointData()) {
            String subjectUri = messageModel.messageModelV3.subject.endpoint;
            Uri uri = Uri.parse(subjectUri);
            analytics.put("content_id", uri.getLastPathSegment());
        }

        BehaviorAnalytics.builder()
                .putAll(analytics)
                .track(eventName);
    }

    /**
     * Only the people and channels button keys produce an event; any other key is dropped without
     * a call. The key must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static void trackClick(ApiButtonModel buttonModel) {
        String eventName = null;
        switch (buttonModel.getKey()) {
            case "people":
                eventName = "ADV:Category:People:tap";
                break;
            case "channels":
                eventName = "ADV:Category:Channel:tap";
                break;
        }
        if (eventName != null) {
            BehaviorAnalytics.builder()
                    .put("location", "search")
                    .track(eventName);
        }
    }

    /**
     * Impression counterpart of the button click, with the same two recognised keys and the same
     * non-null key requirement.
     */
    public static void trackImpression(ApiButtonModel buttonModel) {
        String eventName = null;
        switch (buttonModel.getKey()) {
            case "people":
                eventName = "ADV:Category:People:view";
                break;
            case "channels":
                eventName = "ADV:Category:Channel:view";
                break;
        }
        if (eventName != null) {
            BehaviorAnalytics.builder()
                    .put("location", "search")
                    .track(eventName);
        }
    }

    /**
     * Error variant for search events; both error fields are passed exactly as given, including
     * null.
     */
    public static void track(String eventName, String errorTitle, String statusCode) {
        BehaviorAnalytics.builder()
                .put("location", "search")
                .put("error_title", errorTitle)
                .put("status_code", statusCode)
                .track(eventName);
    }

    /**
     * Clearing always reports location assistant and one fixed event name, whatever the message
     * type. The content id rule matches the notification impression.
     */
    public static void trackClear(AssistantMessageModel messageModel, int position) {
        if (messageModel.messageModelV3 == null) {
            return;
        }
        Properties analytics = new Properties();
        analytics.put("location", "assistant");
        analytics.put("notification_id", messageModel.messageModelV3.id);
        String contentId = null;
        if (messageModel.messageModelV3.hasValidSubjectData() && StringUtils.isNotBlank(messageModel.messageModelV3.subject.endpoint)) {
            // Parse the Uri.
            String subjectUri = messageModel.messageModelV3.subject.endpoint;
            Uri uri = Uri.parse(subjectUri);
            // Get the last path segment which is the content id.
            contentId = uri.getLastPathSegment();
        }
        analytics.put("content_id", contentId);
        analytics.put("position", position);

        BehaviorAnalytics.builder()
                .putAll(analytics)
                .track("ADV:NotificationCard:clear");
    }
}
