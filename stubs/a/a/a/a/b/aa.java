// Stand-in for a.a.a.a.b.aa, OkHttp3's Request as repackaged (obfuscated) inside the Insert.io SDK: wraps the served
// okhttp3.Request. e() = newBuilder(); aa.a_2 is Request.Builder (b(name, value) = header, a() = build).
package a.a.a.a.b;

import okhttp3.Request;

public final class aa {

    final Request mRequest;

    aa(Request request) {
        mRequest = request;
    }

    public a_2 e() {
        return new a_2(mRequest.newBuilder());
    }

    @Override
    public String toString() {
        return mRequest.toString();
    }

    public static final class a_2 {
        private final Request.Builder mBuilder;

        a_2(Request.Builder builder) {
            mBuilder = builder;
        }

        public a_2 b(String name, String value) {
            mBuilder.header(name, value);
            return this;
        }

        public aa a() {
            return new aa(mBuilder.build());
        }
    }
}
