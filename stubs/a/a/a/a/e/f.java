// Stand-in for Retrofit's Converter.Factory as repackaged (obfuscated) inside the Insert.io SDK (the obfuscated name
// is unknown; a type only, extended by InsertGsonConverterFactory).
package a.a.a.a.e;

public abstract class f {
}
