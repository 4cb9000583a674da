/*
 * Forwards lifecycle events to SnackBarEventsHandler. Only ON_DESTROY is handled, by calling
 * onActivityDestroy; ON_ANY dispatches and all other events return without action. With a
 * MethodCallsLogger present, the call runs only if the logger approves the method name.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class SnackBarEventsHandler_LifecycleAdapter implements GeneratedAdapter {
  final SnackBarEventsHandler mReceiver;

  SnackBarEventsHandler_LifecycleAdapter(SnackBarEventsHandler receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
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
