/*
 * Three states; the receiver's getCurrentState produces only CONNECTED or DISCONNECTED.
 */
package com.weldatra.advodroid.api.network;

public enum ConnectivityState {
    CONNECTED, DISCONNECTED, UNDEFINED,
}
