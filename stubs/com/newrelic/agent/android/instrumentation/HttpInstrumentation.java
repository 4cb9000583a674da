// Stand-in for com.newrelic.agent.android.instrumentation.HttpInstrumentation (in New Relic android-agent 5.4/5.5 but
// not in the served 5.27.1): hands the request on to the client, without New Relic's transaction metrics.
package com.newrelic.agent.android.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public final class HttpInstrumentation {

    private HttpInstrumentation() {
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        return httpClient.execute(request);
    }
}
