/*
 * Event carrying a fingerprint stage; the guard activity and the fingerprint dialog react to
 * success, failure, help, timeout, lockout or cancel.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class FingerprintVerificationEvent {
    public ApplicationConstants.FingerprintRegistrationState mCurrentStage;

    public FingerprintVerificationEvent(final ApplicationConstants.FingerprintRegistrationState currentStage) {
        mCurrentStage = currentStage;
    }
}
