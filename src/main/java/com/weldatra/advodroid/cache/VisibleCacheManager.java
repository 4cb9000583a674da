/*
 * Tracks which feed id is currently visible at each named screen location, keyed by location
 * string. Each put and remove is synchronized on the wrapped map.
 */
package com.weldatra.advodroid.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VisibleCacheManager {

    private Map mVisibleFeedIds;

    public VisibleCacheManager() {
        mVisibleFeedIds = Collections.synchronizedMap(new HashMap());
    }

    public void putVisibleFeedId(String location, String id) {
        // A blank or null id removes the location instead of storing an empty value.
        if (StringUtils.isBlank(id)) {
            cleanVisibleFeedId(location);
        } else {
            mVisibleFeedIds.put(location, id);
        }
    }

    public void cleanVisibleFeedId(String location) {
        mVisibleFeedIds.remove(location);
    }

    public void cleanAllVisibleLocations() {
        // Only these four locations are removed; any other location key keeps its entry.
        mVisibleFeedIds.remove("home");
        mVisibleFeedIds.remove("channel_explore");
        mVisibleFeedIds.remove("recent_activity");
        mVisibleFeedIds.remove("bookmarks");
    }
}
