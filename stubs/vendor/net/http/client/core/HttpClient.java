// Stand-in for vendor.net.http.client.core.HttpClient, an HTTP client library repackaged inside the Insert.io SDK:
// hands on to the served okhttp3 (newCall(..).execute().body().byteStream() are okhttp3's).
package vendor.net.http.client.core;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpClient {

    private final OkHttpClient mClient = new OkHttpClient();

    public Call newCall(HttpRequest request) {
        return mClient.newCall(request.mRequest);
    }
}
