/*
 * Records a connectivity transition as its previous and new state, both public and final.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.network.ConnectivityState;

public class ConnectivityChangeEvent {
    public final ConnectivityState previousState;
    public final ConnectivityState newState;

    public ConnectivityChangeEvent(final ConnectivityState previousState, final ConnectivityState newState) {
        this.previousState = previousState;
        this.newState = newState;
    }

    /**
     * True only for DISCONNECTED followed by CONNECTED; any other pair, including an unchanged
     * state, gives false.
     */
    public boolean isReconnected() {
        return previousState == ConnectivityState.DISCONNECTED && newState == ConnectivityState.CONNECTED;
    }
}
