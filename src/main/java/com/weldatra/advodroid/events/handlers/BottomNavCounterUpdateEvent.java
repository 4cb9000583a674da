/*
 * Immutable event that pairs a selected tab name with a counter value; both fields are fixed when
 * it is constructed.
 */
package com.weldatra.advodroid.events.handlers;

public class BottomNavCounterUpdateEvent{
    public final String selectedTab;
    public final int counterValue;

    public BottomNavCounterUpdateEvent(String selectedTab, int counterValue){
        this.selectedTab =selectedTab;
        this.counterValue =counterValue;

    }
}
