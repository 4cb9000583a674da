/*
 * Runs a fingerprint scan through the guard manager's FingerprintManager and turns each system
 * callback into a FingerprintVerificationEvent posted on the default EventBus, so listeners learn
 * the outcome without holding this object. startListening must come first: it creates the
 * cancellation signal and clears mSelfCancelled. stopListening cancels that signal and marks the
 * stop as self-caused. The error callback reads mSelfCancelled to decide whether an error is
 * reported as a cancel.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.Nullable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fingerprint authentication callback that posts the verification results as events.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {
    /**
     * Supplies the FingerprintManager that each scan runs on.
     */
    private final DeviceSessionGuardManager mDeviceSessionGuardManager;
    /**
     * Signal for the scan in progress; it is null before the first start and after a stop, which
     * makes a repeated stopListening do nothing.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * True when the current scan was ended by our own stop or by a lockout, so the error callback
     * does not also post a cancel event.
     */
    private boolean mSelfCancelled;

    /**
     * Constructor for {@link FingerprintUiHelper}.
     */
    public FingerprintUiHelper(DeviceSessionGuardManager deviceSessionGuardManager) {
       mDeviceSessionGuardManager = deviceSessionGuardManager;
    }

    /**
     * Start listening for fingerprint events.
     *
     */
    public void startListening(@Nullable FingerprintManager.CryptoObject cryptoObject) {

        // A fresh signal is needed for each scan, since a cancelled signal stays cancelled.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mDeviceSessionGuardManager.getFingerprintManager().authenticate(cryptoObject, mCancellationSignal, 0, this, null);

    }

    /**
     * Stop listening for fingerprint events.
     */
    public void stopListening() {
        if (mCancellationSignal != null) {
            // Set before cancel so that the error callback the cancellation triggers sees it and
            // posts nothing.
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Lockouts post their own state and set the flag, which suppresses the generic cancel
        // below; any other error posts FINGERPRINT_CANCEL unless stopListening caused it.
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT));
            mSelfCancelled = true;
        } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT));
            mSelfCancelled = true;
        }

        if (!mSelfCancelled) {
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Only the state is posted; helpCode and helpString are dropped, so listeners cannot show
        // the system's hint text.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP));
    }

    @Override
    public void onAuthenticationFailed() {
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // The result object is not passed on; listeners receive only the success state.
            EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS));
    }
}
