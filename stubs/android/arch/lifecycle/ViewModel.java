// Stand-in for android.arch.lifecycle.ViewModel (viewmodel 1.1.1, not on Maven Central).
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
