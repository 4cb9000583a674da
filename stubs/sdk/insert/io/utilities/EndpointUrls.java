// Stand-in for sdk.insert.io.utilities.EndpointUrls of the Insert.io SDK. The Insert.io servers can't be had: the
// endpoints are a setting on localhost (system properties insert.io.endpoint / insert.io.alternate.endpoint).
package sdk.insert.io.utilities;

import android.net.Uri;

public final class EndpointUrls {

    private static final String DEFAULT_ENDPOINT = "http://localhost:8790/insert/";

    private EndpointUrls() {
    }

    public static Uri getApiEndpoint() {
        return Uri.parse(System.getProperty("insert.io.endpoint", DEFAULT_ENDPOINT));
    }

    public static Uri getAlternateEndpoint() {
        return Uri.parse(System.getProperty("insert.io.alternate.endpoint", getApiEndpoint().toString()));
    }

    public static String getAnalyticsEndpoint() {
        return getApiEndpoint().buildUpon().appendEncodedPath("analytics").build().toString();
    }
}
