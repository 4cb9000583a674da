/*
 * Empty interface; an instance is bound to every card as its buttonHandler.
 */
package com.weldatra.advodroid.explore;

public interface ChannelsClickListener {
}
