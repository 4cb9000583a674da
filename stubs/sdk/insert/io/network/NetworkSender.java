// Stand-in for sdk.insert.io.network.NetworkSender of the Insert.io SDK: posts batches of analytics events as JSON to
// the analytics endpoint (EndpointUrls, a localhost setting) with the served okhttp3; a failed send is logged.
package sdk.insert.io.network;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.utilities.AppInfo;
import sdk.insert.io.utilities.EndpointUrls;

public final class NetworkSender {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final NetworkSender sInstance = new NetworkSender();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static NetworkSender getInstance() {
        return sInstance;
    }

    /**
     * @param batch true to post the events in one JSON array, false to post each event on its own
     * @param endpointUrl the event's own endpoint, or null for the analytics endpoint
     */
    public void send(List<JSONObject> events, boolean batch, String endpointUrl) {
        String url = endpointUrl != null ? endpointUrl : EndpointUrls.getAnalyticsEndpoint();
        if (batch) {
            post(url, new JSONArray(events).toString());
        } else {
            for (JSONObject event : events) {
                post(url, event.toString());
            }
        }
    }

    private void post(String url, String json) {
        Request.Builder request = new Request.Builder()
                .url(url)
                .header("X-Insert-SDK-Ver", AppInfo.getSdkVersion())
                .post(RequestBody.create(JSON, json));
        if (Insert.getAppKey() != null) {
            request.header("X-Insert-App-Key", Insert.getAppKey());
        }
        try (Response response = mClient.newCall(request.build()).execute()) {
            if (response.isSuccessful()) {
                InsertLogger.d("Analytics sent to " + url);
            } else {
                InsertLogger.w("Analytics not accepted by " + url + ": HTTP " + response.code());
            }
        } catch (IOException | IllegalArgumentException e) {
            InsertLogger.w(e, "Analytics could not be sent to " + url + ": " + e.getMessage());
        }
    }
}
