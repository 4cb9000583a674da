// Stand-in for sdk.insert.io.network.responses.converters.gson.InsertGsonConverterFactory of the Insert.io SDK
// (Retrofit's Gson converter factory, repackaged): carries the Gson used by the SDK's API client.
package sdk.insert.io.network.responses.converters.gson;

import com.google.gson.Gson;

import sdk.insert.io.Insert;

public final class InsertGsonConverterFactory extends a.a.a.a.e.f {

    private final Gson mGson;

    private InsertGsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static InsertGsonConverterFactory create() {
        return create(Insert.GSON);
    }

    public static InsertGsonConverterFactory create(Gson gson) {
        // Unlike Retrofit, null Gson isn't rejected.
        return new InsertGsonConverterFactory(gson);
    }
}
