// Stand-in for android.support.customtabs.CustomTabsCallback (customtabs 28, not on Maven Central).
package android.support.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
