/*
 * Sends analytics events to Segment with a property map. Callers obtain a Builder from builder(),
 * add properties with put or putAll, then build and track; track adds the cached tracking id, if
 * any, before sending. The static helpers choose a profile label by comparing a profile id with
 * the signed-in user's id.
 */
package com.weldatra.advodroid.analytics;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BehaviorAnalytics {

    Context context;
    Properties properties;

    public BehaviorAnalytics(Context context, Builder builder) {
        this.context = context;
        this.properties = builder.properties;
    }

    /**
     * Sends an event with no properties apart from the tracking id.
     */
    public static void trackEvent (String event) {
        builder().build().track(event);
    }

    public static Builder builder() {
        return new Builder(WeldaTraApplication.getInstance());
    }

    public static String getRecentProfileTrackingParameter(String profileId) {
        // Comparison ignores case, and two null ids count as equal, so the personal label is
        // returned.
        if (StringUtils.equalsIgnoreCase(StateManager.getProfileId(WeldaTraApplication.getInstance()), profileId)) {
            return "personal_profile_recent_activity";
        } else {
            return "public_profile_recent_activity";
        }
    }

    public static String getProfileTrackingParameter(String profileId) {
        if (StringUtils.equalsIgnoreCase(StateManager.getProfileId(WeldaTraApplication.getInstance()), profileId)) {
            return "personal_profile";
        } else {
            return "public_profile";
        }
    }

    /**
     * The tracking id is written into this instance's properties, so tracking the same instance
     * again reuses the same map.
     */
    public void track(String event) {
        // Without a cache manager or with a blank id the event is sent without tracking_id.
        if (CacheManager.getInstance() != null) {
            String trackingId = CacheManager.getInstance().getUserDataCacheManager().getTrackingId();
            if (StringUtils.isNotBlank(trackingId)) {
                this.properties.putValue("tracking_id", trackingId);
            }
        }
        Analytics.with(context).track(event, this.properties);
    }

    public static class Builder {
        Context context;
        Properties properties;

        public Builder(Context context) {
            this.context = context;
            this.properties = new Properties();
        }

        public BehaviorAnalytics build() {
            return new BehaviorAnalytics(context, this);
        }

        public void track(String event) {
            build().track(event);
        }

        public Builder put(String key, Object value) {
            // Null keys, null values and blank strings are dropped silently, so empty properties
            // never reach the event.
            if (key == null || value == null || (value instanceof String && StringUtils.isBlank((String)value))) {
                return this;
            }
            properties.putValue(key, value);
            return this;
        }

        /**
         * Unlike put, entries here are not filtered, so null or blank values are passed straight
         * to the property map.
         */
        public Builder putAll(Map<String, ?> propertiesToAdd) {
            if (propertiesToAdd != null) {
                properties.putAll(propertiesToAdd);
            }
            return this;
        }
    }
}
