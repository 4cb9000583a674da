// Stand-in for a.a.a.a.b.x, OkHttp3's OkHttpClient as repackaged (obfuscated) inside the Insert.io SDK: wraps the
// served okhttp3.OkHttpClient. x.a_2 is OkHttpClient.Builder: a(u) = addInterceptor, a(long, TimeUnit) =
// connectTimeout, b(long, TimeUnit) = readTimeout, a() = networkInterceptors(), a(X509TrustManager) =
// sslSocketFactory, b() = build.
package a.a.a.a.b;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class x {

    final OkHttpClient mClient;

    x(OkHttpClient client) {
        mClient = client;
    }

    public static final class a_2 {
        private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        private final List<u> mNetworkInterceptors = new ArrayList<>();

        public a_2 a(u interceptor) {
            mBuilder.addInterceptor(adapt(interceptor));
            return this;
        }

        public a_2 a(long timeout, TimeUnit unit) {
            mBuilder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            mBuilder.readTimeout(timeout, unit);
            return this;
        }

        public List<u> a() {
            return mNetworkInterceptors;
        }

        public a_2 a(X509TrustManager trustManager) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, null);
                mBuilder.sslSocketFactory(context.getSocketFactory(), trustManager);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public x b() {
            OkHttpClient.Builder builder = mBuilder.build().newBuilder();
            for (u interceptor : mNetworkInterceptors) {
                builder.addNetworkInterceptor(adapt(interceptor));
            }
            return new x(builder.build());
        }

        private static Interceptor adapt(final u interceptor) {
            return chain -> interceptor.a(new u.a_2() {
                @Override
                public aa a() {
                    // Each call wraps the request in a new aa, so repeated calls give different
                    // objects, unlike OkHttp's Chain.request(), which returns the same Request
                    // each time.
                    return new aa(chain.request());
                }

                @Override
                public ac a(aa request) throws java.io.IOException {
                    return new ac(chain.proceed(request.mRequest));
                }
            }).mResponse;
        }
    }
}
