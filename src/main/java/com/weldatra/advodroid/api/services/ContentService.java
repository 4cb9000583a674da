/*
 * Builds GET requests for profile content lists, content reactions, submission statistics and
 * summaries, video upload URLs and paged content search, and returns each ApiRequest that
 * execute() produces so the caller can hold on to it. Every method except searchContentPaged takes
 * the session id and program id from its caller; that one reads both from StateManager. Most lists
 * page through an older_than_id cursor and a page_size, each added only when non-blank, and the
 * feed-style lists also send a media width. Every tag is the endpoint with one id appended, so
 * requests for the same path and owner share a tag.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ContentService extends BaseService {

    /**
     * The ServiceInfo is passed to setServiceInfo, and every method here takes its base path from
     * mServiceInfo.
     */
    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Requests the contents under profiles/{advProfileId}/contents/bookmarked for one program,
     * optionally paged and optionally narrowed by filterType.
     */
    public ApiRequest<FeedResponse> getBookmarks(String sessionId,
                                                            String advProfileId,
                                                            String programId,
                                                            String olderThanId,
                                                            String pageSize,
                                                            String mediaWidth,
                                                            ApplicationConstants.ContentListFilterType filterType,
                                                            Response.Listener<FeedResponse> listener,
                                                            ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        // width is put unconditionally, even when mediaWidth is null or blank, whereas page_size
        // and older_than_id below are skipped when null, empty or whitespace.
        params.put("width", mediaWidth);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        // With no cursor the query has no older_than_id; a non-blank cursor is forwarded
        // unchanged.
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // Only the UNREAD filter changes the query, adding viewed=false; any other value,
        // including null, adds nothing, and the == comparison on the enum cannot throw when
        // filterType is null.
        if (filterType == ApplicationConstants.ContentListFilterType.UNREAD) {
            params.put("viewed", "false");
        }

        String endpoint = mServiceInfo.mV2ApiPath + "profiles/" + advProfileId + "/contents/bookmarked";
        // For profile "a7" and program "p1" the tag is the base path followed by
        // "profiles/a7/contents/bookmarkedp1".
        String uniqueKey = endpoint + programId;

        // The built request is executed immediately and that same call's result is returned, so no
        // separate send step is needed.
        return new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Same paging and width rules as getBookmarks, without a filter, against the profile's
     * contents/submitted path.
     */
    public ApiRequest<FeedResponse> getRecentActivity(String sessionId,
                                                           String advProfileId,
                                                           String programId,
                                                           String olderThanId,
                                                           String pageSize,
                                                           String mediaWidth,
                                                           Response.Listener<FeedResponse> listener,
                                                           ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", mediaWidth);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        String endpoint = mServiceInfo.mV2ApiPath + "profiles/" + advProfileId + "/contents/submitted";
        String uniqueKey = endpoint + programId;

        // Tagged by endpoint plus program id like getBookmarks, so the two lists for one profile
        // have different tags only because their paths differ.
        return new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * reactionType is the last path segment, so each reaction type has its own URL.
     */
    public ApiRequest<ReactionsResponse> getReactionForContent(String sessionId,
                                                        String contentId,
                                                        String programId,
                                                        String reactionType,
                                                        String olderThan,
                                                        String pageSize,
                                                        Response.Listener<ReactionsResponse> listener,
                                                        ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        // Paging uses the same blank-checked page_size and older_than_id pair as the profile
        // lists, but no width is sent for reactions.
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThan)) {
            params.put("older_than_id", olderThan);
        }

        String endpoint = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + reactionType;
        // The tag is keyed by content rather than program, e.g. content "c3" and type "t" give a
        // tag ending in "contents/c3/reactions/tc3".
        String uniqueKey = endpoint + contentId;

        return new ApiRequest.Builder<ReactionsResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(ReactionsResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Only the program is sent; this list takes no page size, cursor or width.
     */
    public ApiRequest<FeedResponse> getFollowing(String sessionId,
                                                    String advProfileId,
                                                    String programId,
                                                    Response.Listener<FeedResponse> listener,
                                                    ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String endpoint = mServiceInfo.mV2ApiPath + "profiles/" + advProfileId + "/contents/following";
        String uniqueKey = endpoint + programId;

        return new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public ApiRequest<SubmissionStatsResponse> getSubmissionStats(String sessionId,
                                                              String advProfileId,
                                                              String programId,
                                                              Response.Listener<SubmissionStatsResponse> listener,
                                                              ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String endpoint = mServiceInfo.mV2ApiPath + "profiles/" + advProfileId + "/submission_stats";
        // The tag ends in the profile id, which also sits in the path, so profile "a7" gives a tag
        // ending in "profiles/a7/submission_statsa7".
        String uniqueKey = endpoint + advProfileId;

        return new ApiRequest.Builder<SubmissionStatsResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(SubmissionStatsResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Two program values are used: programSlug fills the program parameter, while programId only
     * suffixes the tag.
     */
    public ApiRequest<VideoUploadUrlResponse> getVideoUploadUrl(String sessionId,
                                                                  String programId,
                                                                           String programSlug,
                                                                  String fileName,
                                                                           Response.Listener<VideoUploadUrlResponse> listener,
                                                                           ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programSlug);

        // fileName is appended to the path exactly as given; this method does no encoding of it.
        String endpoint = mServiceInfo.mV2ApiPath + "submissions/video_upload_url/" + fileName;
        String uniqueKey = endpoint + programId;

        return new ApiRequest.Builder<VideoUploadUrlResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(VideoUploadUrlResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * A single GET with only the program parameter, tagged by the summary URL plus the program id.
     */
    public ApiRequest<SubmitSummaryResponse> getUserSubmissionSummary(String sessionId, String programId, Response.Listener<SubmitSummaryResponse> listener,
                                                                           ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String endpoint = mServiceInfo.mV2ApiPath + "submissions/summary";
        String uniqueKey = endpoint + programId;

        return new ApiRequest.Builder<SubmitSummaryResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(SubmitSummaryResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public ApiRequest<FeedResponse> getUserSubmissionSummaryList(String sessionId,
                                                                 String programId,
                                                                 String status,
                                                                 String olderThanId,
                                                                 String pageSize,
                                                                 Response.Listener<FeedResponse>
                                                                        listener,
                                                                 ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }
        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // status is the final path segment, so each status has a distinct URL and tag; a null
        // status would be appended as the text "null" by Java string concatenation.
        String endpoint = mServiceInfo.mV2ApiPath + "submissions/summary/" + status;
        String uniqueKey = endpoint + programId;

        return new ApiRequest.Builder<FeedResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(FeedResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }


    /**
     * Session and program come from StateManager rather than parameters, so both must be stored
     * before this is called.
     */
    public ApiRequest<FeedResponse> searchContentPaged(String contentEndpoint,
                                                              String pageNumber,
                                                              String width,
                                                              Response.Listener<FeedResponse>
                                                                      listener, ApiErrorListener errorListener) {

        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        String accessToken = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        // contentEndpoint is relative to mServiceApiPrefix and is rebased here before either the
        // URL or the tag uses it.
        contentEndpoint = mServiceInfo.mServiceApiPrefix + contentEndpoint;
        String uniqueKey = contentEndpoint + programId;

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        // Paging here is by page number, not by cursor, and pageNumber and width are put without
        // any blank check.
        params.put("page", pageNumber);
        params.put("width", width);

        // withApiV1Url receives mV1ApiPath here, while the other methods in this class pass
        // mV2ApiPath.
        return new ApiRequest.Builder<FeedResponse>(contentEndpoint, Request.Method.GET)
                .withMapping(FeedResponse.class)
                .withSessionId(accessToken)
                .withParams(params)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

}
