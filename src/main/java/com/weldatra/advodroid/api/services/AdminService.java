/*
 * Builds and dispatches HTTP requests for sessions, programs, program memberships, policies,
 * content channels, push device registration and assistant bootstrap. Each method composes a URL
 * from one of the base paths in mServiceInfo and builds a tag from that URL plus a fixed suffix.
 * It then configures either an ApiRequest.Builder chain or a LifeCycleAwareApiRequest and calls
 * execute. Results reach the caller only through the listeners passed in. Some methods read the
 * program id or session id from StateManager via the application instance instead of taking them
 * as parameters.
 */
package com.weldatra.advodroid.api.services;

import android.arch.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.PoliciesResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.advodroid.model.SessionResponse;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class AdminService extends BaseService {

    /**
     * Every request method reads the inherited mServiceInfo paths, so the ServiceInfo given here
     * decides which base paths all URLs start from.
     */
    public AdminService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    public void registerPushNotificationDevices(String sessionId, final PushNotificationRequestResponse input, Response.Listener<PushNotificationRequestResponse> successListener, ApiErrorListener errorListener) {
        String url = mServiceInfo.mV1ApiPath + "push_notification_devices";
        // Tags here follow one pattern: the full URL with a suffix appended, e.g. the v1 path plus
        // push_notification_devices, then push_notification_devices again. Several methods reuse
        // the suffixes programs or sessions.
        String tag = url + "push_notification_devices";
        // The whole input object is serialized to JSON and sent as the POST body; the reply is
        // mapped into the same PushNotificationRequestResponse type.
        String json = JsonUtil.objToString(input);

        new ApiRequest.Builder<PushNotificationRequestResponse>(url, Request.Method.POST)
                .withBody(json)
                .withMapping(PushNotificationRequestResponse.class)
                .withSessionId(sessionId)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void getPolicy(String sessionId, Response.Listener<PoliciesResponse> successListener, ApiErrorListener errorListener) {
        // The program id comes from StateManager, not from the caller. For example, a current
        // program id of 42 gives the v1 path plus programs/42/policies.
        String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        String url = mServiceInfo.mV1ApiPath + "programs/" + programId + "/policies";
        String tag = url + "policies";

        new ApiRequest.Builder<PoliciesResponse>(url, Request.Method.GET)
                .withMapping(PoliciesResponse.class)
                .withSessionId(sessionId)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Sent without a session id. The resolution is always xxlarge, sent alongside the caller's app
     * identifier and platform in the params map.
     */
    public void getPrograms(String appIdentifier, String platform, Response.Listener<ProgramResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("app_identifier", appIdentifier);
        params.put("platform", platform);
        params.put("resolution", "xxlarge");
        String url = mServiceInfo.mV2ApiPath + "programs";
        String tag = url + "programs";
        new ApiRequest.Builder<ProgramResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ProgramResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public void putProgramMembership(String sessionId, String programId, String body, Response.Listener<ProgramMembershipRequestResponse> successListener, ApiErrorListener errorListener) {
        // The program id is placed in the v2 path, and the body string is sent exactly as given,
        // with no serialization in this method.
        String url = mServiceInfo.mV2ApiPath + "program_memberships/" + programId;
        String tag = url + "programs";

        new ApiRequest.Builder<ProgramMembershipRequestResponse>(url, Request.Method.PUT)
                .withBody(body)
                .withMapping(ProgramMembershipRequestResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Unlike putProgramMembership, this method sends the program id as a program_id parameter
     * rather than in the path.
     */
    public void getProgramMembershipV2(String sessionId, String programId, Response.Listener<ProgramMembershipResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);
        String url = mServiceInfo.mV2ApiPath + "program_memberships";
        String tag = url + "programs";

        new ApiRequest.Builder<ProgramMembershipResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ProgramMembershipResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public void getProgram(LifecycleOwner lifecycleOwner, String sessionId, String programId, Response.Listener<ProgramResponse> successListener, ApiErrorListener errorListener) {
        String url = mServiceInfo.mV2ApiPath + "programs/" + programId;
        Map<String, String> params = new HashMap<>();
        params.put("resolution", "xxlarge");

        // Parameters are appended to the URL before the tag is built, so the tag contains the
        // query string too.
        url = HttpUtils.appendParamsToUrl(url, params);
        String tag = url + "programs";
        // Bound to the given LifecycleOwner rather than built with ApiRequest.Builder; the null
        // argument is passed where the builder path would supply a body.
        LifeCycleAwareApiRequest lifeCycleAwareApiRequest =  new LifeCycleAwareApiRequest<>(lifecycleOwner, url, null, ProgramResponse.class, JsonUtil.getGson(), sessionId, successListener, errorListener, Request.Method.GET, tag, mServiceInfo.mV2ApiPath);
        // Volley will not store this response in its disk cache.
        lifeCycleAwareApiRequest.setShouldCache(false);
        lifeCycleAwareApiRequest.execute();
    }

    /**
     * Returns all channels for the program; getContentChannel uses the same endpoint with an extra
     * ids filter.
     */
    public void getContentChannels(String sessionId, String programId, Response.Listener<ContentChannelsResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);

        String url = mServiceInfo.mV2ApiPath + "content_channels";
        String tag = url + "content_channels";

        new ApiRequest.Builder<ContentChannelsResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ContentChannelsResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public void getSessionData(String sessionId, Response.Listener<SessionResponse> successListener, ApiErrorListener errorListener) {
        // Timeout 20000 ms, one retry, multiplier 1.0. Volley's DefaultRetryPolicy adds the
        // current timeout times the multiplier on each retry, so the attempts allow 20 s and then
        // 40 s.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
        // The URL is the v1 path plus sessions/ and the session id. The same id is also passed to
        // withSessionId.
        String url = new StringBuffer().append(mServiceInfo.mV1ApiPath).append("sessions").append("/").append(sessionId).toString();
        String tag = url + "sessions";

        new ApiRequest.Builder<SessionResponse>(url, Request.Method.GET)
                .withMapping(SessionResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withRetryPolicy(defaultRetryPolicy)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * No mapping and no body are set; the success listener is typed for a String reply.
     */
    public void logout(String sessionId, Response.Listener<String> successListener, ApiErrorListener errorListener) {
        String url = mServiceInfo.mV1ApiPath + "sessions/logout";
        String tag = url + "sessions";

        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void getBootStrapInfo(String appIdentifier, String platform, LifecycleOwner lifecycleOwner, Response.Listener<BootStrapResponse> successListener, ApiErrorListener errorListener) {
        // Sent with a null session id, since this call runs before any session-specific request.
        // The parameters go into the URL, so the tag includes them, and caching is turned off.
        String url = mServiceInfo.mV2ApiPath + "bootstrap/detect";
        Map<String, String> params = new HashMap<>();
        params.put("app_identifier", appIdentifier);
        params.put("platform", platform);

        url = HttpUtils.appendParamsToUrl(url, params);

        String tag = url + "programs";
        LifeCycleAwareApiRequest lifeCycleAwareApiRequest =  new LifeCycleAwareApiRequest<>(lifecycleOwner, url, null, BootStrapResponse.class, JsonUtil.getGson(), null, successListener, errorListener, Request.Method.GET, tag, mServiceInfo.mV2ApiPath);
        lifeCycleAwareApiRequest.setShouldCache(false);
        lifeCycleAwareApiRequest.execute();
    }

    /**
     * Targets mServiceApiPrefix plus a caller-supplied endpoint, with one parameter whose name and
     * value both come from the caller.
     */
    public void getProgramsMultitenant(String endpoint, String paramName, String paramValue, LifecycleOwner lifecycleOwner, Response.Listener<ProgramResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put(paramName, paramValue);

        String url = mServiceInfo.mServiceApiPrefix + endpoint;
        url = HttpUtils.appendParamsToUrl(url, params);

        String tag = url + "programs";
        ApiRequest lifeCycleAwareApiRequest =  new LifeCycleAwareApiRequest<>(lifecycleOwner, url, null, ProgramResponse.class, JsonUtil.getGson(), null, successListener, errorListener, Request.Method.GET, tag, mServiceInfo.mServiceApiPrefix);
        // Replaces the default retry policy with DefaultRetryPolicy(0, -1, 1.0f) for this call
        // only.
        lifeCycleAwareApiRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
        lifeCycleAwareApiRequest.setShouldCache(false);
        lifeCycleAwareApiRequest.execute();
    }

    /**
     * Same v2 programs endpoint as getPrograms, but filtered by org_slug and program_slug, and
     * sent without a session id.
     */
    public void getProgramsBrandSlug(String orgSlug, String programSlug, Response.Listener<ProgramResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("org_slug", orgSlug);
        params.put("program_slug", programSlug);
        String url = mServiceInfo.mV2ApiPath + "programs";
        String tag = url + "programs";
        new ApiRequest.Builder<ProgramResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ProgramResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Both the program id and the session id come from StateManager. The PUT body is a JSON object
     * such as {"program_id":"42","protected":true}, and the reply is mapped to String.
     */
    public void handshakeRequest(boolean isProtected, Response.Listener<String> successListener, ApiErrorListener errorListener) {
        WeldaTraApplication weldaTraApplication = WeldaTraApplication.getInstance();

        String url = mServiceInfo.mV2ApiPath + "sessions";
        String tag = url + "sessions";

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("program_id", StateManager.getCurrentProgramId(weldaTraApplication));
        jsonBody.addProperty("protected", isProtected);

        String body = JsonUtil.objToString(jsonBody);
        new ApiRequest.Builder<String>(url, Request.Method.PUT)
                .withBody(body)
                .withListener(successListener)
                .withMapping(String.class)
                .withSessionId(StateManager.getSessionId(weldaTraApplication))
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * The ids parameter holds this single channel id, and the reply is still a
     * ContentChannelsResponse.
     */
    public void getContentChannel(String sessionId, String programId, String channelId, Response.Listener<ContentChannelsResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);
        params.put("ids", channelId);

        String url = mServiceInfo.mV2ApiPath + "content_channels";
        String tag = url + "content_channels";

        new ApiRequest.Builder<ContentChannelsResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ContentChannelsResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(sessionId)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    public void getAssistantBootstrap(String program_id, String user_id, Response.Listener<AssistantBootStrapResponse> successListener, ApiErrorListener errorListener) {
        // Uses the v3 path. For example, program 7 and user 9 give the v3 path plus
        // programs/7/users/9/assistant/bootstrap; the session id is read from StateManager.
        String url = mServiceInfo.mV3ApiPath + "programs" + "/" + program_id + "/users/" + user_id + "/assistant/bootstrap";
        String tag = url + "assistant";
        new ApiRequest.Builder<AssistantBootStrapResponse>(url, Request.Method.GET)
                .withMapping(AssistantBootStrapResponse.class)
                .withListener(successListener)
                .withErrorListener(errorListener)
                .withSessionId(StateManager.getSessionId(WeldaTraApplication.getInstance()))
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV3ApiPath)
                .execute();
    }


}
