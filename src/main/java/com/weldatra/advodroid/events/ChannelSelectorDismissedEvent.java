package com.weldatra.advodroid.events;

/**
 * To notify that the dialog for the content Channel selector is dismissed
 */
public class ChannelSelectorDismissedEvent {}
