/*
 * Requests feed data: one feed item by its id or by a content id, a filtered and paged feed list,
 * and a POST that resets unviewed counters. The shorter fetchFeed overload forwards to the full
 * one with no filter type, so every list option is assembled in one place. Callers pass the
 * session id and program id; the three GET methods add the program as a query parameter and tag
 * each request with the endpoint plus the program id. Nothing is returned, and results reach the
 * caller only through the listener or the error listener.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedActivityService extends BaseService{

    /**
     * The ServiceInfo is passed to setServiceInfo, and every method takes its base paths from
     * mServiceInfo.
     */
    public FeedActivityService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Fetches a single entry by putting feedItemId directly after "feed/" in the path; the program
     * goes as a query parameter.
     */
    public void fetchFeedItem(String feedItemId,
                              String accessToken,
                              String programId,
                              Response.Listener<FeedResponse> listener,
                              ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String endpoint = mServiceInfo.mV2ApiPath + "feed/" + feedItemId;
        String uniqueKey = endpoint+programId;

        new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void fetchFeedItemUsingContentId(String contentId,
                                            String accessToken,
                                            String programId,
                                            Response.Listener<FeedResponse> listener,
                                            ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        // The content id is followed by a "/show_contents" segment, which keeps this lookup apart
        // from fetchFeedItem's feed/{id} path.
        String endpoint = mServiceInfo.mV2ApiPath + "feed/" + contentId + "/show_contents";
        String uniqueKey = endpoint+programId;

        new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void fetchFeed(String accessToken,
                          String programId,
                          String olderThanId,
                          String newerThan,
                          String channel,
                          String pageSize,
                          boolean featured,
                          boolean personalized,
                          String mediaWidth,
                          Response.Listener<FeedResponse> listener,
                          ApiErrorListener errorListener) {

        // Passes null in the filterType position, so the delegated call adds no filter_type
        // parameter.
        fetchFeed(accessToken, programId, olderThanId, newerThan,
                  channel, null, pageSize, featured, personalized, mediaWidth,
                  listener, errorListener);
    }

    public void fetchFeed(String accessToken,
                          String programId,
                          String olderThanId,
                          String newerThan,
                          String channel,
                          String filterType,
                          String pageSize,
                          boolean featured,
                          boolean personalized,
                          String mediaWidth,
                          Response.Listener<FeedResponse> listener,
                          ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        // Optional strings are tested only against null, so an empty string is still put into the
        // query, unlike the blank checks ContentService applies.
        if (olderThanId != null) {
            params.put("older_than_id", olderThanId);
        }
        if (newerThan != null) {
            // The newer_than_id bound can be combined with older_than_id; both are added whenever
            // non-null.
            params.put("newer_than_id", newerThan);
        }
        if (channel != null) {
            params.put("content_channel", channel);
        }
        if (pageSize != null) {
            params.put("page_size", pageSize);
        }
        // The two flags use different encodings: featured adds "true" and personalized adds "1",
        // while a false flag adds nothing at all.
        if (featured) {
            params.put("featured", "true");
        }

        if (personalized) {
            params.put("personalized", "1");
        }

        if (filterType != null) {
            params.put("filter_type", filterType);
        }

        // width is put even when mediaWidth is null, since no check guards it.
        params.put("width", mediaWidth);

        String endpoint = mServiceInfo.mV2ApiPath + "feed";
        // For program "p1" the tag is the feed URL followed by "p1", shared by every page and
        // filter of the same program's feed.
        String uniqueKey = endpoint+programId;

        new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();

    }

    /**
     * Posts the JSON body {"filter_type": resetCounters} under the caller's session and sets no
     * tag, unlike the GET methods above.
     */
    public void resetUnviewedFeedsCounter(String accessToken,
                                          String programId,
                                          String resetCounters,
                                          Response.Listener<ProgramMembershipResponse> listener,
                                          ApiErrorListener errorListener) {
        JsonObject body = new JsonObject();
        body.addProperty("filter_type", resetCounters);
        // The program id is appended directly to mServiceApiPrefix with no separator added here,
        // so the prefix must already end where the id belongs.
        String endpoint = mServiceInfo.mServiceApiPrefix + programId;
        new ApiRequest.Builder<ProgramMembershipResponse>(endpoint, Request.Method.POST)
                .withBody(JsonUtil.objToString(body))
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }
}
