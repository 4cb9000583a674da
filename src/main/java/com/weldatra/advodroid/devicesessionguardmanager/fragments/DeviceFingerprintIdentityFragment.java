/*
 * Drives a fingerprint check screen. On resume it registers for bus events and starts the
 * fingerprint helper if the device has usable hardware and enrolled prints; otherwise it posts a
 * navigation event that hands off to the keyguard flow. Verification events coming back over the
 * bus update a bound help-text model, start a 30 second cooldown on timeout, or record a lockout
 * flag. Listening and bus registration are paired across onResume and onPause, and the cooldown
 * timer is cancelled in onDestroy.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.FingerPrintViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintUiHelper;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFingerprintIdentityFragment extends BaseFragment {
    private DeviceSessionGuardManager mDeviceSessionGuardManager;
    private FingerprintUiHelper mFingerPrintUiHelper;
    /**
     * Created on the first timeout and reused for later ones; cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    private FingerPrintViewModel mViewBinder;
    /**
     * Bound model whose help text is the only status the user sees; every event branch writes to
     * it.
     */
    private FingerprintIdentityModel mData;

    public DeviceFingerprintIdentityFragment() {
    }

    /**
     * Delivered on the main thread, so the help-text and timer calls here run on the UI thread
     * even when the event is posted elsewhere. Help and fail share one message, and a stage not
     * listed leaves everything unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        if(event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_HELP) || event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_FAIL)) {
            mData.setHelpText(getString(R.string.try_again));
        } else if(event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_TIMEOUT)) {
            startCountDownTimer();
        } else if(event.mCurrentStage.equals(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_LOCKOUT)) {
            mData.setHelpText(getString(R.string.to_many_failed_attempts_disabled));
            // Lockout stores a flag through StateManager as well as showing text, and the helper
            // is not restarted here.
            StateManager.setFingerPrintLockoutState(getActivity(), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.session_guard_fragment, container, false);
        mData = new FingerprintIdentityModel();
        mData.setHelpText(getResources().getString(R.string.continue_with_fingerprint));
        mViewBinder.setData(mData);

        mDeviceSessionGuardManager = new DeviceSessionGuardManager(getActivity());
        mFingerPrintUiHelper = new FingerprintUiHelper(mDeviceSessionGuardManager);

        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so events reach the fragment only while it
        // is resumed; EventBus throws if the same subscriber is registered twice, so these calls
        // must stay paired.
        EventBus.getDefault().register(this);

        if(mDeviceSessionGuardManager.isFingerprintAuthAvailable() && mDeviceSessionGuardManager.hasEnrolledFingerprints()){
            mFingerPrintUiHelper.startListening(null);
        }
        else{
            // Without available hardware or enrolled fingerprints there is nothing to listen for,
            // so the screen hands off to the keyguard flow instead.
            EventBus.getDefault().post(new FlowNavigationEvent("flow_launch_keyguard_clear_fingerprint"));
        }
    }

    @Override
    public void onPause() {
        if (mFingerPrintUiHelper != null) {
            // Stops the scanner whenever the fragment leaves the foreground; onResume starts it
            // again if fingerprints are still available.
            mFingerPrintUiHelper.stopListening();
        }
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(mCountDownTimer != null) {
            // Cancelling here keeps onFinish from restarting the helper after the fragment is
            // gone.
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void startCountDownTimer() {
        if(mCountDownTimer == null) {
            // Counts down 30000 ms in 1000 ms ticks; for example, with 12400 ms left the text
            // shows 12, because the division truncates.
            mCountDownTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    mData.setHelpText(getString(R.string.to_many_failed_attempts, millisUntilFinished / 1000));
                }

                public void onFinish() {
                    mData.setHelpText(getString(R.string.use_fingerprint_to_verify));
                    // When the cooldown ends the prompt is reset and the scanner is restarted.
                    mFingerPrintUiHelper.startListening(null);
                }
            };
        }
        // Listening stops right after the timer starts, so no fingerprint attempts are taken
        // during the cooldown.
        mCountDownTimer.start();
        //Cancel the fingerprint scanners as we have reached maximum number of attempts.
        mFingerPrintUiHelper.stopListening();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
