// Stand-in for a.a.a.a.b.ac, OkHttp3's Response as repackaged (obfuscated) inside the Insert.io SDK: wraps the
// served okhttp3.Response.
package a.a.a.a.b;

import okhttp3.Response;

public final class ac {

    final Response mResponse;

    ac(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return mResponse.toString();
    }
}
