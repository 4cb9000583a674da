/*
 * Carries a target endpoint string in a public mutable field.
 */
package com.weldatra.advodroid.events;

public class ExternalNavigationEvent {
    public String endPoint;

    public ExternalNavigationEvent(final String toEndpoint){
        endPoint= toEndpoint;
    }
}
