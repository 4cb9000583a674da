/*
 * Routes process lifecycle events to CacheManager; of all events, only ON_DESTROY reaches the
 * receiver, as a call to onDestroy().
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class CacheManager_LifecycleAdapter implements GeneratedAdapter {
    final CacheManager mReceiver;

    CacheManager_LifecycleAdapter(CacheManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is supplied the call runs only if the logger approves it; without one
            // it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
