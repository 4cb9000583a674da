// Stand-in for a.a.a.a.f.e, Retrofit's RxJavaCallAdapterFactory as repackaged (obfuscated) inside the Insert.io SDK
// (a() = create()); a type only.
package a.a.a.a.f;

public final class e {

    public static e a() {
        return new e();
    }
}
