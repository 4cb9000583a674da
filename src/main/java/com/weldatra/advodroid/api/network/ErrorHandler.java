/*
 * Turns a request failure into an ApiErrorResponse with a numeric code and passes it to the
 * consumer once per call. The codes are 1000 for no connection, 1001 for a timeout, and 1002 for
 * an ApiErrorResponse that is passed in, which is changed in place. A VolleyError with a network
 * response gets its HTTP status; anything else gets 0.
 */
package com.weldatra.advodroid.api.network;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ErrorHandler {

    @Inject
    public ErrorHandler() {
    }

    public void handle(Throwable t, PlainConsumer<ApiErrorResponse> consumer) {
        if (t instanceof NoConnectionError) {
            consumer.accept(new ApiErrorResponse(t.getMessage(), 1000));
        } else if (t instanceof TimeoutError) {
            consumer.accept(new ApiErrorResponse(t.getMessage(), 1001));
        } else if (t instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) t;
            apiErrorResponse.errorCode = 1002;
            consumer.accept(apiErrorResponse);
        } else {
            // A Throwable that is not a VolleyError fails the cast, is logged, and ends with code
            // 0. For example, a ServerError carrying status 404 yields code 404 and is then logged
            // again.
            NetworkResponse networkResponse = null;
            try {
                VolleyError errors = (VolleyError) t;
                networkResponse = errors.networkResponse;
            } catch (Exception e) {
                Timber.e("Cannot handle this error");
            }

            if (networkResponse != null) {
                consumer.accept(new ApiErrorResponse(t.getMessage(), networkResponse.statusCode));
                if (t instanceof ServerError || networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    Timber.e("Cannot handle this error");
                }
            } else {
                consumer.accept(new ApiErrorResponse(t.getMessage(), 0));
            }
        }
    }
}
