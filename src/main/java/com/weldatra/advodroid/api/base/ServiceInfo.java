/*
 * Builds the service's base URLs once from string resources. The server prefix is read first, and
 * each API path (v1, v2, v3 and the generic "api/" path) is that prefix with its own suffix
 * appended, while the web prefix is used as read. All values are final and are logged at debug
 * level when the object is constructed.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;

import com.weldatra.advodroid.R;

import timber.log.Timber;

/**
 * Contains paths and constants for the service.
 */
public class ServiceInfo {

    public final String mServerPrefix;
    public final String mV1ApiPath;
    public final String mV2ApiPath;
    public final String mV3ApiPath;
    public final String mWebPrefix;
    public final String mServiceApiPrefix;

    public ServiceInfo(Context context) {
        mServerPrefix = context.getString(R.string.server_prefix);
        mV1ApiPath = mServerPrefix + context.getString(R.string.v1_api_prefix);
        mV2ApiPath = mServerPrefix + context.getString(R.string.v2_api_prefix);
        mV3ApiPath = mServerPrefix + context.getString(R.string.v3_api_prefix);
        mWebPrefix = context.getString(R.string.web_prefix);
        // The suffix is joined with no separator, so server_prefix has to end with "/" for this to
        // form a separate path segment.
        mServiceApiPrefix = mServerPrefix + "api/";

        Timber.d("serverPrefix = %s" +
                        "\nv1ApiPath = %s" +
                        "\nv2ApiPath = %s" +
                        "\n\"mV3ApiPath = %s" +
                        "\nwebPrefix = %s" +
                        "\nmServiceApiPrefix = %s",
                mServerPrefix, mV1ApiPath, mV2ApiPath, mV3ApiPath, mWebPrefix, mServiceApiPrefix);
    }
}
