/*
 * Event carrying one session guard stage; the guard activity launches the keyguard or finishes
 * depending on it.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class DeviceSessionGuardEvent {
    public ApplicationConstants.DeviceSessionManagerStage mCurrentStage;

    public DeviceSessionGuardEvent(final ApplicationConstants.DeviceSessionManagerStage currentStage) {
        mCurrentStage = currentStage;
    }
}
