// Stand-in for android.arch.lifecycle.Observer (livedata-core 1.1.1, not on Maven Central).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
