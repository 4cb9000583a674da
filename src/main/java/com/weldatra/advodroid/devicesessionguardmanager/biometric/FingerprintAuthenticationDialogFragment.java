/*
 * Shows a non-cancelable fingerprint prompt whose text follows FingerprintVerificationEvents. The
 * helper listens for a finger only while the dialog is resumed. Results come back over EventBus
 * and update the message, store a lockout, or dismiss the dialog on success or cancel.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.VerifyFingerprintViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for a fingerprint while the session guard is being enabled.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    private VerifyFingerprintModel mData;
    private FingerprintUiHelper mFingerprintUiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches cannot close the dialog, so only a success or cancel event
        // dismisses it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VerifyFingerprintViewModel viewBinder = DataBindingUtil.inflate(inflater, R.layout.verify_fingerprint, container, false);
        mData = new VerifyFingerprintModel();
        mData.setDialogText(getString(R.string.use_fingerprint_to_verify));
        viewBinder.setData(mData);

        // Built in onCreateView so it exists before onResume starts listening.
        mFingerprintUiHelper = new FingerprintUiHelper(new DeviceSessionGuardManager(getActivity()));
        return viewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers before listening starts so that early results are not lost; onPause undoes
        // both in reverse order.
        EventBus.getDefault().register(this);
        mFingerprintUiHelper.startListening(null);
    }

    @Override
    public void onPause() {
        mFingerprintUiHelper.stopListening();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        switch (event.mCurrentStage) {
            case FINGERPRINT_HELP:
            case FINGERPRINT_FAIL:
                mData.setDialogText(getString(R.string.try_again));
                break;
            // Timeout shows the same text as lockout but stores nothing, so fingerprint stays
            // usable afterwards.
            case FINGERPRINT_TIMEOUT:
                mData.setDialogText(getString(R.string.to_many_failed_attempts_disabled));
                break;
            case FINGERPRINT_LOCKOUT:
                mData.setDialogText(getString(R.string.to_many_failed_attempts_disabled));
                // The stored flag makes the guard activity's canUseFingerprint return false from
                // then on.
                StateManager.setFingerPrintLockoutState(getActivity(), true);
                break;
            case FINGERPRINT_SUCCESS:
            case FINGERPRINT_CANCEL:
                // Dismissing while allowing state loss avoids an exception when the event arrives
                // after the state was saved.
                dismissAllowingStateLoss();
                break;
        }
    }
}
