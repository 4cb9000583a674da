/*
 * Builds and runs blocking HTTP requests through one shared OkHttpClient, whose network
 * interceptor sets a fixed user agent on every request. The header helpers return either maps for
 * web views or ordered pairs for JSON API calls. The variants that carry auth add a sessionId
 * Authorization value and the device locale. weldaTraHttpGet chains the pieces: the JSON auth
 * headers and query parameters go into buildHttpRequest, and the built request goes to
 * getResponse, which records failures through the analytics builder it is given.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.network.UserAgentInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class that builds and executes http requests
 */

public class NetworkUtil {

  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private static OkHttpClient client = new OkHttpClient.Builder()
      .addNetworkInterceptor(
          new UserAgentInterceptor("advodroid/3.6.3.1 (inside-acme; release)"))
      .build();


  /*
* Generate WeldaTra Header with required parameters for api calling.
*/
public static Map<String, String> buildWeldaTraWebviewHeaderWithoutAuth(final Context context) {
    Map<String, String> headers = new HashMap<>();
    headers.put(context.getString(R.string.app_version_header), "Android/3.6.3.1");
    return headers;
}

public static Map<String, String> buildWeldaTraWebviewHeaderWithAuth(final Context context, String token) {
    Map<String, String> headers = new HashMap<>();
    headers.put(context.getString(R.string.app_version_header), "Android/3.6.3.1");
    // The token goes into the WeldaTraAuth scheme as the quoted sessionId value.
    headers.put("Authorization", "WeldaTraAuth sessionId=\"" + token + "\"");
    String locale = Locale.getDefault().toString();//Ex. en_US
    headers.put("X-SC-Locale",locale);
    return headers;
}

  /**
   * Returns pairs rather than a map, so buildHttpRequest passes them to addHeader in this order.
   */
  private static List<Pair<String, String>> buildWeldaTraJsonHeaderWithAuth(String accessToken) {
    List<Pair<String, String>> list = new ArrayList<>();
    list.add(new Pair<>("Content-Type", "application/vnd.api+json"));
    list.add(new Pair<>("Authorization", "WeldaTraAuth sessionId=\"" + accessToken + "\""));
    String locale = Locale.getDefault().toString();//Ex. en_US
    list.add(new Pair<>("X-SC-Locale", locale));
    return list;
  }

  public static Response weldaTraHttpGet(String url, String accessToken, Bundle params,
                                             BehaviorAnalytics.Builder behaviorAnalyticsBuilder) {
    Request.Builder requestBuilder = NetworkUtil.buildHttpRequest(url,
        NetworkUtil.buildWeldaTraJsonHeaderWithAuth(accessToken), params).get();
    Request request = requestBuilder.build();
    return getResponse(request, behaviorAnalyticsBuilder);
  }

  public static Request.Builder buildHttpRequest(
      String url, List<Pair<String, String>> headers, Bundle parameters) {

    StringBuffer urlStr = new StringBuffer(url);

    // Each parameter is appended as name=value& and the final character is then dropped. For
    // example, {a=1, b=2} on /x gives /x?a=1&b=2, with pairs in the Bundle's key-set order. An
    // empty Bundle appends only ?, which the deletion removes again.
    if (parameters != null) {
      urlStr.append("?");
      for (String name : parameters.keySet()) {
        urlStr.append(name).append("=");
        urlStr.append(parameters.get(name)).append("&");
      }
      urlStr.deleteCharAt(urlStr.length()-1);
    }

    Request.Builder requestBuilder = new Request.Builder().url(urlStr.toString());

    if (headers != null) {
      for (Pair<String, String> headerItr : headers) {
        requestBuilder.addHeader(headerItr.first, headerItr.second);
      }
    }
    return requestBuilder;
  }


  /**
   * Make general Network call, given a request object.
   */
  public static Response getResponse(Request request,
                                     BehaviorAnalytics.Builder behaviorAnalyticsBuilder) {
    Response response = null;
    long start = System.currentTimeMillis();
    try {
      // execute() blocks the calling thread until the response arrives.
      response = client.newCall(request).execute();
    } catch (IOException e) {
      // On an I/O failure the elapsed time is tracked in seconds, so 2500 ms becomes 2.5, and null
      // is returned. The analytics builder must be non-null on this path.
      long elapsed = System.currentTimeMillis() - start;
      behaviorAnalyticsBuilder.put("elapsed", (elapsed) / 1000.0);
      e.printStackTrace();
      behaviorAnalyticsBuilder.build()
          .track("ADV:APIRequest:fail");
    }
    return response;
  }
}
