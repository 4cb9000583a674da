/*
 * Forwards lifecycle events to CopyDialogHandler: ON_RESUME calls onActivityResume, ON_PAUSE calls
 * onActivityPause, and every other event does nothing. When a MethodCallsLogger is supplied, each
 * call runs only if the logger approves that method name.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class CopyDialogHandler_LifecycleAdapter implements GeneratedAdapter {
  final CopyDialogHandler mReceiver;

  CopyDialogHandler_LifecycleAdapter(CopyDialogHandler receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // ON_ANY dispatches are ignored, since the handler has no ON_ANY method.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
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
  }
}
