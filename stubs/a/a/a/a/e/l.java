// Stand-in for a.a.a.a.e.l, Retrofit as repackaged (obfuscated) inside the Insert.io SDK: holds the client, base URL
// and factories its builder l.a_2 was given (a(x) = client, a(f) = addConverterFactory, a(e) =
// addCallAdapterFactory, a(String) = baseUrl, a() = build). No service of the SDK's API is created in the present
// code, so nothing more is stood in for.
package a.a.a.a.e;

import java.util.ArrayList;
import java.util.List;

import a.a.a.a.b.x;

public final class l {

    private final x mClient;
    private final String mBaseUrl;
    private final List<f> mConverterFactories;
    private final List<a.a.a.a.f.e> mCallAdapterFactories;

    l(x client, String baseUrl, List<f> converterFactories, List<a.a.a.a.f.e> callAdapterFactories) {
        mClient = client;
        mBaseUrl = baseUrl;
        mConverterFactories = converterFactories;
        mCallAdapterFactories = callAdapterFactories;
    }

    @Override
    public String toString() {
        return "Retrofit(" + mBaseUrl + ", " + mConverterFactories.size() + " converters, "
                + mCallAdapterFactories.size() + " call adapters)";
    }

    public static final class a_2 {
        private x mClient;
        private String mBaseUrl;
        private final List<f> mConverterFactories = new ArrayList<>();
        private final List<a.a.a.a.f.e> mCallAdapterFactories = new ArrayList<>();

        public a_2 a(x client) {
            mClient = client;
            return this;
        }

        public a_2 a(f converterFactory) {
            mConverterFactories.add(converterFactory);
            return this;
        }

        public a_2 a(a.a.a.a.f.e callAdapterFactory) {
            mCallAdapterFactories.add(callAdapterFactory);
            return this;
        }

        /**
         * The string is stored as given. Retrofit's baseUrl instead throws on a malformed URL or
         * on a path not ending in "/".
         */
        public a_2 a(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public l a() {
            if (mBaseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new l(mClient, mBaseUrl, new ArrayList<>(mConverterFactories), new ArrayList<>(mCallAdapterFactories));
        }
    }
}
