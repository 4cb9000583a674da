/*
 * Query-string helpers for URLs, built on android.net.Uri parsing.
 */
package com.weldatra.advodroid.util;

import android.net.Uri;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.util.Map;

public class HttpUtils {

    public static String appendParamsToUrl(String url, Map<String, String> params) {
        // A null URL, null params or an empty map returns the URL unchanged.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Entries with null values are skipped. Others are encoded and appended, so a key
            // already in the URL ends up twice.
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    public static String getParamValueFromUrl(String url, String paramName) {
        if (url == null) {
            return null;
        }
        // Returns the first decoded value for the name, or null when the parameter is absent.
        return Uri.parse(url).getQueryParameter(paramName);
    }

    public static void consumeQuietly(HttpEntity entity) {
        EntityUtils.consumeQuietly(entity);
    }
}
