// Stand-in for android.arch.lifecycle.ViewModelStoreOwner (viewmodel 1.1.1, not on Maven Central).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
