/*
 * Issues GET requests for the assistant feature: a paged notification list, a keyword search, a
 * search against a caller-supplied endpoint, and the user's search history. Each method reads the
 * session id, the current program id and, where the path needs it, the profile id from
 * StateManager through the WeldaTraApplication singleton, so those values must be stored before
 * any call. URLs are built by joining a base path from mServiceInfo with path segments, and each
 * request goes through ApiRequest.Builder with a response mapping class, a listener pair and a
 * tag. Nothing is returned; results reach the caller only through the listener or the
 * ApiErrorListener.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class AssistantService extends BaseService {

    /**
     * The ServiceInfo given here is passed to setServiceInfo, and every request method below reads
     * its base paths from mServiceInfo.
     */
    public AssistantService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * The query carries page_size, page and unacknowledged, with the boolean written as the text
     * "true" or "false"; page 2 of 20 unacknowledged items sends page_size=20, page=2,
     * unacknowledged=true.
     */
    public void getNotifications(int pageSize,
                                 int page,
                                 boolean showUnacknowledged,
                                 Response.Listener<AssistantMessageResponse> listener,
                                 ApiErrorListener errorListener) {

        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        String accessToken = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        String userId = StateManager.getProfileId(application);

        Map<String, String> params = new HashMap<>();
        params.put("page_size", Integer.toString(pageSize));
        params.put("page", String.valueOf(page));
        params.put("unacknowledged", String.valueOf(showUnacknowledged));

        // With mV3ApiPath "v3/", program "p1" and profile "u9" the URL is
        // "v3/programs/p1/users/u9/assistant" and the tag is that URL followed by "p1", so the
        // program id appears in the path and again as the tag suffix.
        String endpoint = mServiceInfo.mV3ApiPath + "programs/" + programId + "/users/" + userId + "/assistant";
        String uniqueKey = endpoint + programId;

        new ApiRequest.Builder<AssistantMessageResponse>(endpoint, Request.Method.GET)
                .withMapping(AssistantMessageResponse.class)
                .withParams(params)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * @param searchTerm        Search keyword
     * @param V3ExtendedAction  endpoint path appended to the service prefix
     * @param listener          a callback to handle the search response
     * @param errorListener     an error handler for this request
     */
    public void searchV3(String searchTerm,
                                String V3ExtendedAction,
                                Response.Listener<AssistantSearchResponse> listener,
                                ApiErrorListener errorListener) {

        // Unlike getNotifications, no profile id is read, because this path is built from the
        // prefix and the caller's action alone.
        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        String accessToken = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);

        // The tag adds the literal "search" and the program id to the same prefix and action the
        // URL uses, so for action "assistant/" and program "p1" the tag ends in
        // "assistant/searchp1" while the URL ends in "assistant/".
        String uniqueKey = mServiceInfo.mServiceApiPrefix + V3ExtendedAction + "search" + programId;

        String endpoint = mServiceInfo.mServiceApiPrefix + V3ExtendedAction;

        Map<String, String> params = new HashMap<>();
        // The search term goes into the query map exactly as given, with no trimming or blank
        // check.
        params.put("query", searchTerm);

        new ApiRequest.Builder<AssistantSearchResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(AssistantSearchResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }


    /**
     * @param V3ExtendedAction  endpoint path appended to the service prefix
     * @param listener          a callback to handle the search response
     * @param errorListener     an error handler for this request
     */
    public void searchWithEndpointV3(String V3ExtendedAction,
                                            Response.Listener<AssistantSearchResponse> listener,
                                            ApiErrorListener errorListener) {

        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        String accessToken = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);

        // No query parameters are added, so anything the search needs must already be in
        // V3ExtendedAction, which is appended to mServiceApiPrefix unchanged.
        String endpoint = mServiceInfo.mServiceApiPrefix + V3ExtendedAction;
        String uniqueKey = endpoint + programId;

        // The value handed to withApiV1Url here is mV3ApiPath, whereas the other three methods in
        // this class pass mV1ApiPath.
        new ApiRequest.Builder<AssistantSearchResponse>(endpoint, Request.Method.GET)
                .withMapping(AssistantSearchResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV3ApiPath)
                .execute();
    }


    /**
     * @param listener          a callback to handle the search response
     * @param errorListener     an error handler for this request
     */
    public void getSearchHistoryV3(Response.Listener<AssistantSearchResponse> listener,
                                   ApiErrorListener errorListener) {

        final WeldaTraApplication application = WeldaTraApplication.getInstance();

        String accessToken = StateManager.getSessionId(application);
        String programId = StateManager.getCurrentProgramId(application);
        String userId = StateManager.getProfileId(application);

        // This is the getNotifications path with "/search" appended, and the request carries no
        // query parameters, so only the session, program and profile decide the result.
        String endpoint = mServiceInfo.mV3ApiPath + "programs/" + programId + "/users/" + userId + "/assistant" + "/search";
        String uniqueKey = endpoint + programId;

        new ApiRequest.Builder<AssistantSearchResponse>(endpoint, Request.Method.GET)
                .withMapping(AssistantSearchResponse.class)
                .withSessionId(accessToken)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }
}
