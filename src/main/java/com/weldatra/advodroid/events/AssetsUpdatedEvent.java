package com.weldatra.advodroid.events;

/**
 * Notifies that the assets are updated
 */
public class AssetsUpdatedEvent {}
