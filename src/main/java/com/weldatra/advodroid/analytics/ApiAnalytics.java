/*
 * Records API request failures as analytics events. requestStart must be called first, since it
 * creates the property builder and start time that requestError reads to add the elapsed time and
 * send the event.
 */
package com.weldatra.advodroid.analytics;

public class ApiAnalytics {
    private long requestStartTime;
    private BehaviorAnalytics.Builder behaviorAnalyticsBuilder;

    public void requestStart(String url, String apiBaseUrl, String method) {
        // Assumes url begins with apiBaseUrl; the path is the remaining text, query included.
        String path = url.substring(apiBaseUrl.length(), url.length());
        String shortPath = path;
        if (shortPath.contains("?")) {
            shortPath = shortPath.substring(0, shortPath.indexOf("?"));
        }

        // Collapse numeric path segments so requests group by endpoint
        shortPath = shortPath.replaceAll("/\\d+", "/:number");

        behaviorAnalyticsBuilder = BehaviorAnalytics.builder();
        behaviorAnalyticsBuilder.put("method", method);
        behaviorAnalyticsBuilder.put("short_path", shortPath);
        behaviorAnalyticsBuilder.put("path", path);

        requestStartTime = System.currentTimeMillis();
    }

    public void requestError() {
        Long endTime = System.currentTimeMillis();
        // Milliseconds become seconds, so 1500 ms is recorded as 1.5.
        Double elapsed = (endTime - requestStartTime) / 1000d;
        behaviorAnalyticsBuilder.put("elapsed", elapsed);
        behaviorAnalyticsBuilder.build().track("ADV:APIRequest:fail");
    }
}
