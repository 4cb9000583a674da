// Stand-in for android.viewbinding.ViewBinding (the viewbinding artifact is not on Maven Central).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
