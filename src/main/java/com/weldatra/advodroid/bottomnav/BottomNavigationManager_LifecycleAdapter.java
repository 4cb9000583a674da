/*
 * Routes lifecycle events to the manager's annotated callbacks: resume, pause and destroy each
 * call the matching method, and any other event does nothing.
 */
package com.weldatra.advodroid.bottomnav;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * This code is generated using Android Architecture Components codegen
 */
public class BottomNavigationManager_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The manager whose callbacks are invoked.
     */
    final BottomNavigationManager mReceiver;

    BottomNavigationManager_LifecycleAdapter(BottomNavigationManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger
                    logger) {
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY callback, so the pass made for any event is ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the call happens only if the logger approves it for this method name;
            // without one it always happens.
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                mReceiver.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                mReceiver.onActivityPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
