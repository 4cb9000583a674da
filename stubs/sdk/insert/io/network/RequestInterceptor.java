// Stand-in for sdk.insert.io.network.RequestInterceptor of the Insert.io SDK: network interceptor that logs each
// request of the SDK's HTTP client with its duration.
package sdk.insert.io.network;

import java.io.IOException;

import a.a.a.a.b.aa;
import a.a.a.a.b.ac;
import a.a.a.a.b.u;

import sdk.insert.io.logging.InsertLogger;

public final class RequestInterceptor implements u {

    @Override
    public ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        long start = System.currentTimeMillis();
        ac response = chain.a(request);
        InsertLogger.d(request + " -> " + response + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
