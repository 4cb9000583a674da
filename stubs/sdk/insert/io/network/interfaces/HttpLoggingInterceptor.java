// Stand-in for sdk.insert.io.network.interfaces.HttpLoggingInterceptor (OkHttp's logging interceptor, repackaged in
// the Insert.io SDK): logs requests and responses of the SDK's HTTP client (request and
// response lines only, whatever the level other than NONE).
package sdk.insert.io.network.interfaces;

import java.io.IOException;

import a.a.a.a.b.aa;
import a.a.a.a.b.ac;
import a.a.a.a.b.u;

import sdk.insert.io.logging.InsertLogger;

public final class HttpLoggingInterceptor implements u {

    public enum a_2 {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private volatile a_2 mLevel = a_2.NONE;

    public HttpLoggingInterceptor a(a_2 level) {
        mLevel = level;
        return this;
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        if (mLevel == a_2.NONE) {
            return chain.a(request);
        }
        // Unlike OkHttp, no level logs headers or bodies.
        InsertLogger.d("--> " + request);
        ac response = chain.a(request);
        InsertLogger.d("<-- " + response);
        return response;
    }
}
