/*
 * Passes lifecycle events from an owner on to a SubmissionHandler and acts only on ON_DESTROY,
 * where it calls onActivityDestroy. Every other event, and every catch-all (onAny) dispatch,
 * returns without doing anything.
 */
package com.weldatra.advodroid.submitcontent;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SubmissionHandler_LifecycleAdapter implements GeneratedAdapter {
    final SubmissionHandler mReceiver;

    SubmissionHandler_LifecycleAdapter(SubmissionHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // If a logger is present, it must approve this method name for this call type before
            // the call runs. Without a logger, the call always runs.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
            return;
        }
    }
}
