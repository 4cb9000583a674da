// Stand-in for io.fabric.sdk.android.Fabric (Fabric, served only by the closed Fabric repository): with() logs the
// kits once; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    static final String TAG = "Fabric";
    private static Fabric sSingleton;

    private Fabric() {
    }

    /**
     * Kits are only logged here, never initialized, and the context goes unused.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sSingleton == null) {
            sSingleton = new Fabric();
            for (Kit kit : kits) {
                Log.d(TAG, "Initializing " + kit.getIdentifier() + " [Version: " + kit.getVersion()
                        + "] (stand-in: no reports are sent)");
            }
        }
        return sSingleton;
    }
}
