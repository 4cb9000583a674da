// Stand-in for a.a.a.a.b.u, OkHttp3's Interceptor as repackaged (obfuscated) inside the Insert.io SDK;
// u.a_2 is Interceptor.Chain (a() = request(), a(aa) = proceed(request)).
package a.a.a.a.b;

import java.io.IOException;

public interface u {

    ac a(a_2 chain) throws IOException;

    interface a_2 {
        aa a();

        ac a(aa request) throws IOException;
    }
}
