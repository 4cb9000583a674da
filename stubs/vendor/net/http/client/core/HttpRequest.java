// Stand-in for vendor.net.http.client.core.HttpRequest, an HTTP request of a library repackaged inside the
// Insert.io SDK: wraps the served okhttp3.Request.
package vendor.net.http.client.core;

import java.net.URL;

import okhttp3.Request;

public class HttpRequest {

    final Request mRequest;

    HttpRequest(Request request) {
        mRequest = request;
    }

    public static class Builder {
        private final Request.Builder mBuilder = new Request.Builder();

        public Builder url(URL url) {
            mBuilder.url(url);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(mBuilder.build());
        }
    }
}
