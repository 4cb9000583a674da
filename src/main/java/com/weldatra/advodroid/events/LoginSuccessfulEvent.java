/*
 * Signals a login success; outside remind-later mode the guard activity unlocks on it.
 */
package com.weldatra.advodroid.events;

public class LoginSuccessfulEvent {
}
