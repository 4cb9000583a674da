/*
 * Fetches a program membership as raw JSON with a blocking HTTP GET, for callers that run outside
 * the Volley queue. The static ServiceInfo supplies the v2 API base path: init sets it from the
 * application, and getProgramMembership builds it from the application context if init has not run
 * yet. A missing response, a non-success status, a missing body and a read error each yield null.
 * Once a response exists, it is closed on every path.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ServiceInfo;

import java.io.IOException;

import okhttp3.Response;
import timber.log.Timber;

/**
 * Blocking api calls for the background services, which run outside the Volley queue.
 */
public class ApiServiceUtil {

    private static ServiceInfo sServiceInfo;

    public static void init(WeldaTraApplication application) {
        sServiceInfo = new ServiceInfo(application);
    }

    /**
     * @return the program membership json, or null when the request failed
     */
    public static String getProgramMembership(Context context, String sessionId, String programMembershipId) {
        // Lazy fallback, so a background service that starts before init still gets a usable base
        // path.
        if (sServiceInfo == null) {
            sServiceInfo = new ServiceInfo(context.getApplicationContext());
        }
        String url = sServiceInfo.mV2ApiPath + "program_memberships/" + programMembershipId;
        Response response = NetworkUtil.weldaTraHttpGet(url, sessionId, null,
                BehaviorAnalytics.builder().put("url", url));
        // No response object means nothing was opened, so there is nothing to close here.
        if (response == null) {
            return null;
        }
        try {
            if (!response.isSuccessful() || response.body() == null) {
                Timber.e("Program membership request failed with %d", response.code());
                return null;
            }
            // The body is read fully into a String before the finally block closes the response,
            // so the returned text stays valid after close.
            return response.body().string();
        } catch (IOException e) {
            Timber.e(e, "Could not read program membership response");
            return null;
        } finally {
            response.close();
        }
    }
}
