/*
 * Sends the sign-in calls: looking up which authentication flow a program uses, logging in,
 * confirming an email, resetting a password, posting onboarding answers, multi-tenant discovery
 * and re-checking a password for an existing session. Most methods build a URL from an
 * mServiceInfo base path plus a fixed segment, or from mServiceApiPrefix plus a caller-given
 * relative endpoint, and dispatch it with ApiRequest.Builder. The two lifecycle-bound calls
 * instead construct a LifeCycleAwareApiRequest tied to a LifecycleOwner and turn caching off
 * before executing. The three methods that send a password use a retry policy that allows no
 * resend, and only the onboarding and session-validation calls attach a session id.
 */
package com.weldatra.advodroid.api.services;

import android.arch.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AuthenticationService extends BaseService {

    /**
     * The ServiceInfo is passed to setServiceInfo; the request methods take every base path from
     * mServiceInfo.
     */
    public AuthenticationService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * The program is folded into the URL itself by HttpUtils.appendParamsToUrl before the request
     * object is built, and the tag is the endpoint with "authentications" appended a second time,
     * e.g. "v1/authenticationsauthentications".
     */
    public void getAuthenticationFlow(LifecycleOwner lifecycleOwner, String program, Response.Listener<AuthenticationFlowResponse> listener,
                                      ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        String endpoint = mServiceInfo.mV1ApiPath +"authentications";
        String uniqueKey = endpoint + "authentications";
        String finalUrl = HttpUtils.appendParamsToUrl( endpoint, params);

        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request = new LifeCycleAwareApiRequest<>(lifecycleOwner,
                finalUrl, null, AuthenticationFlowResponse.class, JsonUtil.getGson(), null, listener, errorListener,
                Request.Method.GET, uniqueKey, mServiceInfo.mV1ApiPath);
        // Caching is switched off before execute(), so the flag is already in place when the
        // request is dispatched.
        request.setShouldCache(false);
        request.execute();
    }

    public void authenticateAdvocate(String program, String email, String password, boolean t_and_c, String endpoint,
                                      Response.Listener<AuthenticationResponse> listener, ApiErrorListener errorListener) {
        // The caller's endpoint is relative and is rebased onto mServiceApiPrefix here; the
        // rebased string is what both the URL and the tag use.
        endpoint = mServiceInfo.mServiceApiPrefix + endpoint;
        String uniqueKey = endpoint + "programs";
        JsonObject body = new JsonObject();
        body.addProperty("program", program);
        // t_and_c is written as the JSON string "true" or "false", not as a JSON boolean.
        body.addProperty("t_and_c", String.valueOf(t_and_c));
        // A null, empty or whitespace-only email or password is left out of the body; the email
        // has surrounding whitespace removed, while the password is sent exactly as typed.
        if(StringUtils.isNotBlank(email))
            body.addProperty("email", StringUtils.strip(email));
        if(StringUtils.isNotBlank(password))
            body.addProperty("password", password);

        // Volley's DefaultRetryPolicy takes (initialTimeoutMs, maxNumRetries, backoffMultiplier);
        // with a limit of -1 the retry count after the first failure (1) already exceeds it, so
        // this login POST is never resent.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // No session id is attached, and withApiV1Url receives mServiceApiPrefix rather than
        // mV1ApiPath.
        new ApiRequest.Builder<AuthenticationResponse>(endpoint, Request.Method.POST)
                    .withBody(JsonUtil.objToString(body))
                    .withMapping(AuthenticationResponse.class)
                    .withListener(listener)
                    .withErrorListener(errorListener)
                    .withRetryPolicy(policy)
                    .withTag(uniqueKey)
                    .withApiV1Url(mServiceInfo.mServiceApiPrefix)
                    .execute();
    }

    public void advocateEmailConfirmation(String program, String token, Response.Listener<AuthenticationResponse> listener,
                                       ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        // The confirmation token is a path segment and the program a parameter of the PUT; no
        // session id or retry policy is set on this request.
        String endpoint = mServiceInfo.mV1ApiPath +"authentications/email_confirmations/"+token;
        String uniqueKey = endpoint + "programs";
        new ApiRequest.Builder<AuthenticationResponse>(endpoint, Request.Method.PUT)
                .withParams(params)
                .withMapping(AuthenticationResponse.class)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void advocateResetPassword(String program, String token, String password, String endpoint,
                                          Response.Listener<AuthenticationResponse> listener,
                                          ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        // Program, password and token all travel as parameters of the PUT, and the same no-resend
        // policy used for login is applied.
        params.put("password", password);
        params.put("token", token);
        // As in authenticateAdvocate, the relative endpoint is rebased onto mServiceApiPrefix
        // before the tag is derived from it.
        endpoint = mServiceInfo.mServiceApiPrefix + endpoint;
        String uniqueKey = endpoint + "programs";
        DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        new ApiRequest.Builder<AuthenticationResponse>(endpoint, Request.Method.PUT)
                .withParams(params)
                .withMapping(AuthenticationResponse.class)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withRetryPolicy(policy)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void advocateGetResetPasswordFlow(String token, String program, Response.Listener<AuthenticationFlowResponse> listener,
                                         ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        // The reset token selects the flow through the path, and the program goes as a query
        // parameter on this GET.
        String endpoint = mServiceInfo.mV1ApiPath +"authentications/password_resets/"+token;
        String uniqueKey = endpoint + "programs";
        new ApiRequest.Builder<AuthenticationFlowResponse>(endpoint, Request.Method.GET)
                .withParams(params)
                .withMapping(AuthenticationFlowResponse.class)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * The body is forwarded as an already serialised string, and the reply is delivered to the
     * listener as a raw String because no mapping class is set.
     */
    public void submitOnboardingResponses(String sessionId, String body, Response.Listener<String> listener, ApiErrorListener errorListener){
        String endpoint = mServiceInfo.mV1ApiPath +"authorizations/onboarding";
        String uniqueKey = endpoint + "programs";
        new ApiRequest.Builder<String>(endpoint, Request.Method.POST)
                .withBody(body)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(uniqueKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    public void getMultitenantDiscovery(LifecycleOwner lifecycleOwner, Response.Listener<AuthenticationFlowResponse> listener,
                                        ApiErrorListener errorListener) {

        // The full discovery URL also serves as the request tag, and neither a program nor a
        // session id is sent.
        String endpoint = mServiceInfo.mV2ApiPath +"discovery";

        // Declared as ApiRequest while constructed as LifeCycleAwareApiRequest, tying the request
        // to lifecycleOwner just as getAuthenticationFlow does.
        ApiRequest<AuthenticationFlowResponse> request = new LifeCycleAwareApiRequest<>(lifecycleOwner, endpoint, null,
                AuthenticationFlowResponse.class, JsonUtil.getGson(), null, listener, errorListener,
                Request.Method.GET, endpoint, mServiceInfo.mV2ApiPath);
        request.setShouldCache(false);
        request.execute();
    }

    public void authenticateAdvoWithPassword(String sessionId, String program, String password, Response.Listener<String> listener, ApiErrorListener errorListener) {

        // Posts to sessions/validate under the caller's session id; the body holds the program
        // and, only when non-blank, the password, and the reply reaches the listener as a raw
        // String.
        String endpoint = mServiceInfo.mV2ApiPath +"sessions/validate";
        String uniqueKey = endpoint + "programs";
        JsonObject body = new JsonObject();
        body.addProperty("program", program);
        if(StringUtils.isNotBlank(password))
            body.addProperty("password", password);

        DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        new ApiRequest.Builder<String>(endpoint, Request.Method.POST)
                .withBody(JsonUtil.objToString(body))
                    .withListener(listener)
                    .withErrorListener(errorListener)
                    .withRetryPolicy(policy)
                    .withSessionId(sessionId)
                    .withTag(uniqueKey)
                    .withApiV1Url(mServiceInfo.mV1ApiPath)
                    .execute();
    }
}
