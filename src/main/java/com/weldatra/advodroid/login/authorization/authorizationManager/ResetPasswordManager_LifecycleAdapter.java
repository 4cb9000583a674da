/*
 * Dispatches lifecycle events to a ResetPasswordManager. ON_RESUME calls onActivityResumed and
 * ON_PAUSE calls onActivityPaused, and every other event is ignored.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ResetPasswordManager_LifecycleAdapter implements GeneratedAdapter {

    final ResetPasswordManager mReceiver;

    ResetPasswordManager_LifecycleAdapter(ResetPasswordManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY handler, so the any-event pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is supplied, the call runs only if the logger approves this method
            // name for the event.
            if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                mReceiver.onActivityResumed();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
                mReceiver.onActivityPaused();
            }
            return;
        }
    }
}
