/*
 * Runs the handler's onActivityDestroy when its lifecycle owner reaches ON_DESTROY, and ignores
 * every other event. An optional logger can veto the call.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SwitchProgramEventHandler_LifecycleAdapter implements GeneratedAdapter {

    final SwitchProgramEventHandler mReceiver;

    SwitchProgramEventHandler_LifecycleAdapter(SwitchProgramEventHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is bound to the catch-all pass, so that pass does no work.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always happens. With a logger, it happens only when
            // approveCall returns true.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                this.mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
