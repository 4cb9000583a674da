/*
 * Forwards lifecycle events to one BaseFeedsLoadingManager, fixed at construction. Only ON_DESTROY
 * reaches it, and it calls onDestroy, which disposes the manager's subscriptions. The catch-all
 * onAny pass and every other event return without doing anything.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

@SuppressWarnings("unused")
public class BaseFeedsLoadingManager_LifecycleAdapter implements android.arch.lifecycle.GeneratedAdapter {

    final com.weldatra.advodroid.activityfeed.paginFeeds.BaseFeedsLoadingManager mReceiver;

    BaseFeedsLoadingManager_LifecycleAdapter(com.weldatra.advodroid.activityfeed.paginFeeds.BaseFeedsLoadingManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(android.arch.lifecycle.LifecycleOwner owner, android.arch.lifecycle.Lifecycle.Event event, boolean onAny, android.arch.lifecycle.MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == android.arch.lifecycle.Lifecycle.Event.ON_DESTROY) {
            // If a logger is given, onDestroy runs only when approveCall allows it; with no logger
            // it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
