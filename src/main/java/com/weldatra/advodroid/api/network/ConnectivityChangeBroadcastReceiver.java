/*
 * Watches whether the device has a connected active network and posts a ConnectivityChangeEvent on
 * the default EventBus only when that state flips. The constructor samples the starting state, so
 * the first broadcast after registration reports a change only if the state really differs from
 * that sample. Each onReceive queries ConnectivityManager again and compares the result with the
 * stored value.
 */
package com.weldatra.advodroid.api.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldatra.advodroid.events.ConnectivityChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {
    private ConnectivityState current;

    public ConnectivityChangeBroadcastReceiver(Context context) {
        this.current = getCurrentState(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityState newState = getCurrentState(context);
        // Repeated broadcasts with an unchanged state are dropped. The event carries both the
        // previous state and the new one, e.g. DISCONNECTED then CONNECTED.
        if (this.current != newState){
            ConnectivityState prev = this.current;
            this.current = newState;
            ConnectivityChangeEvent changeEvent = new ConnectivityChangeEvent(prev, newState);
            EventBus.getDefault().post(changeEvent);
        }
    }

    private ConnectivityState getCurrentState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return (isConnected) ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED;
    }
}
