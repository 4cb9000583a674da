/*
 * Contract for list models that report whether the user may dismiss them.
 */
package com.weldatra.advodroid.assistant.adapter;

public interface TouchModel {

    boolean canBeDismissed();
}
