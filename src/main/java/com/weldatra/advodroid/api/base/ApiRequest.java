/*
 * A generic Volley JSON request for the app's API. It sends a JSON:API content type and session,
 * locale and device-ID headers. On success it either returns the body as a String or maps it with
 * Gson into the requested class, then runs process() on Processable results. On failure it tries
 * to parse the error body into ApiErrorResponse so that ApiErrorListener sees the real status
 * code. The Builder collects options, merges query params into the URL, applies an optional retry
 * policy and can enqueue in one step. Enqueueing goes through RequestQueueManager and first
 * cancels pending requests that share the same tag.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.ApiAnalytics;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ApiRequest<T> extends JsonRequest<T> {
    /**
     * When null, parseNetworkResponse skips parsing and delivers a null result; String.class
     * delivers the decoded body as is.
     */
    private final Class<T> mappingClass;
    private final Gson gson;
    private final Response.Listener<T> listener;
    private final String sessionId;
    private final String url;
    private final ApiAnalytics analytics;
    /**
     * Used both to cancel earlier requests and as the queue tag; when blank, the URL is used as
     * the queue tag instead.
     */
    private final String tag;
    private final String apiV1Url;

    public ApiRequest(String url, String body, Class<T> mappingClass, Gson gson, String sessionId,
                      Response.Listener<T> listener, ApiErrorListener errorListener, int method, String cancelTag, String apiV1Url) {
        super(method, url, body, listener, errorListener);
        this.gson = gson;
        this.mappingClass = mappingClass;
        this.listener = listener;
        this.sessionId = sessionId;
        this.url = url;
        tag = cancelTag;
        this.apiV1Url = apiV1Url;
        analytics = new ApiAnalytics();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/vnd.api+json");
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        // Locale.toString gives forms such as "en_US".
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Every failed request is counted here, whether or not its body can be parsed.
        analytics.requestError();
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // The charset is taken from the response's Content-Type header, with Volley's
                // default used when none is given.
                String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                jsonString = UrlUtil.decodeUrl(jsonString);
                ApiErrorResponse error = JsonUtil.parseJSON(jsonString, ApiErrorResponse.class);
                // If parsing yields nothing, the original error is returned so the listener still
                // gets the raw networkResponse and status code.
                if (error == null) return volleyError;
                // The error JSON has no status or URL, so they are stamped on here;
                // ApiErrorListener then forwards this object unchanged to handleServerError.
                error.errorCode = networkResponse.statusCode;
                error.endpointUrl = url;
                return error;
            } catch (Exception e) {
                return volleyError;
            }
        } else {
            return volleyError;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            if (this.gson != null && mappingClass != null) {
                // Success bodies are always read as UTF-8, unlike the error path, which honours
                // the header charset.
                final String body = UrlUtil.decodeUrl(new String(response.data, "UTF-8"));
                if (mappingClass == String.class) {
                    return Response.success((T) body, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    final T parsedObject = gson.fromJson(body, mappingClass);
                    // process() runs on Volley's worker thread before delivery, so listeners
                    // receive the result already processed.
                    if (parsedObject instanceof Processable) {
                        ((Processable) parsedObject).process();
                    }
                    return Response.success(parsedObject, HttpHeaderParser.parseCacheHeaders(response));
                }
            } else {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    public void execute() {
        RequestQueueManager requestQueue = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        analytics.requestStart(url, apiV1Url, getMethodTypeString(getMethod()));
        // Cancelling first means only the newest request under a given tag stays pending. For
        // example, with two requests tagged "search", enqueuing the second cancels the first.
        if (!StringUtils.isBlank(tag)) requestQueue.cancelPendingRequests(tag);
        requestQueue.addToRequestQueue(this, !StringUtils.isBlank(tag) ? tag : url);
    }

    public void cancelAllRequests(){
        // Cancels every pending request sharing this request's tag, not just this instance.
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).cancelPendingRequests(tag);
    }

    /**
     * A null-tolerant helper that also swallows exceptions, so callers can use it in teardown code
     * without checks.
     */
    public static void finishApiRequest(ApiRequest apiRequest) {
        if (apiRequest != null) {
            try {
                apiRequest.cancelAllRequests();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces the method name that is recorded with analytics.requestStart.
     */
    private String getMethodTypeString(int method) {
        switch (method) {
            case Request.Method.GET:
                return "GET";
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "Unknown method type";
        }
    }

    public static class Builder<K> {
        private int method;
        private String url;
        private Map<String, String> params;
        private String body;
        private String sessionId;
        private Response.Listener<K> listener;
        private ApiErrorListener errorListener;
        private Class<K> mappingClass;
        private Gson gson;
        private RetryPolicy retryPolicy;
        private String tag;
        private String apiV1Url;

        public Builder(String url, int method) {
            this.url = url;
            this.method = method;
        }

        public Builder<K> withBody(String json) {
            body = json;
            return this;
        }

        public Builder<K> withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Also sets gson, so a request built without this call has neither a mapping nor Gson and
         * delivers null on success.
         */
        public Builder<K> withMapping(Class<K> type) {
            mappingClass = type;
            gson = JsonUtil.getGson();
            return this;
        }

        public Builder<K> withSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder<K> withListener(Response.Listener<K> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<K> withErrorListener(ApiErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<K> withRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<K> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<K> withApiV1Url(String apiV1Url) {
            this.apiV1Url = apiV1Url;
            return this;
        }

        public ApiRequest<K> build() {
            // Query params are merged into the URL here, when building, not when they are set.
            url = HttpUtils.appendParamsToUrl(url, params);
            // Without a given policy the request keeps Volley's default retry policy.
            if (retryPolicy == null) {
                return create();
            } else {
                ApiRequest<K> request = create();
                request.setRetryPolicy(retryPolicy);
                return request;
            }
        }

        public ApiRequest<K> execute() {
            return execute(false);
        }

        public ApiRequest<K> execute(boolean shouldCache) {
            final ApiRequest<K> request = build();
            // Volley caches requests by default, so the no-argument execute() turns caching off
            // explicitly.
            request.setShouldCache(shouldCache);
            request.execute();
            return request;
        }

        private ApiRequest<K> create() {
            return new ApiRequest<K>(url, body, mappingClass, gson, sessionId, listener, errorListener, method, tag, apiV1Url);
        }
    }
}
