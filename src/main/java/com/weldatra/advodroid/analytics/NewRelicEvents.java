/*
 * Reports WebView load failures to New Relic as custom events carrying the tile URL, error code
 * and reason under keys prefixed with ADV:.
 */
package com.weldatra.advodroid.analytics;

import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

public class NewRelicEvents {

    public static void NRlogWebViewFail(String eventType, String eventName, String tileUrl, String description, int errorCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("ADV:url", tileUrl);
        map.put("ADV:errorCode", errorCode);
        map.put("ADV:reason", description);
        logNewRelicEvent(eventType, eventName, map);
    }

    private static void logNewRelicEvent(String eventType, String eventName, Map<String, Object> map) {
        // The event type and name are passed through unchanged, together with the attribute map.
        NewRelic.recordCustomEvent(eventType, eventName, map);
    }
}
