// Stand-in for android.arch.core.util.Function (core-common 1.1.x, not on Maven Central).
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
