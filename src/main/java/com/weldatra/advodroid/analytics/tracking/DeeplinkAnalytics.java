/*
 * Sends behavior-analytics events when a route is opened from an email or push deeplink, and when
 * its content is read. trackDeeplink first derives a location label from the route type and
 * whether the route carries an id. It then uses that label to choose extra channel or profile
 * properties, and adds the current program, membership, advocate and brand ids read from
 * StateManager.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.pushnotification.router.Route;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DeeplinkAnalytics {
    /**
     * Each source pairs the event name sent when a route is opened with the location label used
     * for post routes that carry an id.
     */
    public enum DeeplinkSource {
        EMAIL("ADV:DeeplinkEmail:open", "email_deeplink"),
        PUSH_NOTIFICATION("ADV:DeeplinkPush:open", "push_deeplink");

        final String event;
        final String location;

        DeeplinkSource(String event, String location) {
            this.event = event;
            this.location = location;
        }
    }


    /**
     * The location is computed once and reused, so the event's location property and the choice of
     * extra values always agree. The extra values are added after location, tok and content_id,
     * and share none of those keys.
     */
    public static void trackDeeplink(Route route, DeeplinkSource deeplinkSource) {
        String location = getLocation(route, deeplinkSource);
        String token = route.getToken();
        BehaviorAnalytics.builder()
            .put("location", location)
            .put("tok", token)
            .put("content_id", route.getId())
            .putAll(getAdditionalValues(location, route))
            .track(deeplinkSource.event);
    }

    /**
     * Unlike trackDeeplink, this uses the route's own origin as the location and adds no program
     * or profile ids.
     */
    public static void trackRead(Route route, String feedItemId) {
        BehaviorAnalytics.builder()
            .put("location", route.getOrigin())
            .put("content_id", route.getId())
            .put("tok", route.getToken())
            .put("feed_item_id", feedItemId)
            .track("ADV:ContentCard:read");
    }

    /**
     * A blank id splits several types in two. For example, a PROFILE route with id "42" gives
     * public_profile and one with a blank id gives personal_profile, while a POST with an id
     * opened from a push gives push_deeplink. Types not listed fall back to the lowercased type
     * name.
     */
    private static String getLocation(Route route, DeeplinkSource deeplinkSource) {
        switch (route.getType()) {
            case POST:
                if (StringUtils.isBlank(route.getId())) {
                    return "personalized_feed";
                }
                return deeplinkSource.location;
            case EXPLORE:
                if (StringUtils.isBlank(route.getId())) {
                    return route.getType().toString().toLowerCase();
                }
                return "channel";
            case PROFILE:
                if (StringUtils.isBlank(route.getId())) {
                    return "personal_profile";
                }
                return "public_profile";
            case MENU:
                return "organization_menu";
            case ACTIVITIES:
                return "recent_activity";
            default:
                return route.getType().toString().toLowerCase();
        }
    }
    private static Map<String, String> getAdditionalValues(String location, Route route) {
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        Map<String, String> values = new HashMap<>();

        // Only EXPLORE routes with an id reach "channel", because neither source's label equals
        // it. The channel name is added only when the cache has one for that id.
        if (StringUtils.equals(location, "channel")) {

            String channelName = CacheManager.getInstance().getChannelName(route.getId());

            values.put("content_channel_id", route.getId());
            if(channelName != null) {
                values.put("content_channel_name", channelName);
            }
        }

        if (StringUtils.equals(location, "personal_profile")) {
            values.put("profile_id", StateManager.getProfileId(context));
        } else if (StringUtils.equals(location, "public_profile")) {
            values.put("profile_id", route.getId());
        }

        values.put("program_membership_id", StateManager.getCurrentProgramMembershipId(context));
        values.put("advocate_id", StateManager.getProfileId(context));
        values.put("program_id", StateManager.getCurrentProgramId(context));
        values.put("brand_id", StateManager.getBrandId(context));

        return values;
    }
}
