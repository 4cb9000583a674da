/*
 * Turns Volley failures into ApiErrorResponse objects and routes them to three overridable
 * handlers: one for no connection, one for timeouts and one for everything else. The base
 * no-network and timeout handlers do nothing, so subclasses decide how to react to those. The
 * server-error handler logs codes above 300. For 401 or 403 it also sends a local broadcast so
 * that other parts of the app can react to an unauthorized session.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;

import java.net.HttpURLConnection;

import timber.log.Timber;

public class ApiErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NoConnectionError) {
            handleNoNetwork(new ApiErrorResponse(error.getMessage(), 1000));
        } else if (error instanceof TimeoutError) {
            handleTimeOut(new ApiErrorResponse(error.getMessage(), 1001));
        } else {
            // An ApiErrorResponse here was already built by ApiRequest.parseNetworkError from the
            // error body, with its status code and URL filled in, so it is passed on unchanged.
            if (error instanceof ApiErrorResponse) {//api error
                handleServerError((ApiErrorResponse) error);
            } else if (error.networkResponse != null) {
                handleServerError(new ApiErrorResponse(error.getMessage(), error.networkResponse.statusCode));

                if (error instanceof TimeoutError || error instanceof ServerError || error.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    Timber.e("Cannot handle this error");
                }
            } else {
                // No HTTP response exists, so code 0 is used; it is not above 300 and is not
                // 401/403, so the base handler neither logs nor broadcasts.
                handleServerError(new ApiErrorResponse(error.getMessage(), 0));
            }
        }
    }

    protected void handleNoNetwork(ApiErrorResponse error) {

    }

    protected void handleTimeOut(ApiErrorResponse error) {

    }

    protected void handleServerError(ApiErrorResponse error) {
        // For example, 404 is logged but not broadcast, while 403 is both logged and broadcast.
        if (error.errorCode > 300) {
            Timber.d("api_errors, response code " + error.errorCode + ", reason " + error.endpointUrl);
        }

        if (error.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED || error.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
            // Uses the application singleton rather than a passed-in context, so this works
            // without any Activity reference.
            sendMessage(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.member_unauthorized));
        }

    }

    private static void sendMessage(Context context, String message) {
        // The action string comes from a resource, so receivers must register for that same
        // resource value to get the "message" extra.
        Intent intent = new Intent(context.getString(R.string.action_unauthorized_api_request));
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
