/*
 * Forwards lifecycle events from an observed owner to a LifeCycleAwareApiRequest, calling its
 * onActivityDestroyed only on a specific ON_DESTROY event. When a MethodCallsLogger is supplied,
 * it must approve the call first.
 */
package com.weldatra.advodroid.api.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LifeCycleAwareApiRequest_LifecycleAdapter implements GeneratedAdapter {
    final LifeCycleAwareApiRequest mReceiver;

    LifeCycleAwareApiRequest_LifecycleAdapter(LifeCycleAwareApiRequest receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        hasLogger = logger != null;
        // The catch-all onAny pass is ignored; dispatch happens only on the event-specific pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                this.mReceiver.onActivityDestroyed();
            }
        }
    }
}
