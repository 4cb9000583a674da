/*
 * Guards a return to the app behind an identity check or, in remind-later mode, walks the user
 * through turning the session guard on. onCreate picks the first step. Remind-later mode shows the
 * guard options. Otherwise it shows the fingerprint fragment when a usable enrolled sensor exists
 * and no lockout is stored, and the system keyguard in the remaining cases, with the password
 * fragment as fallback when no keyguard intent exists. Later steps arrive as EventBus events,
 * received only between onResume and onPause, and as the keyguard activity result. Outside
 * remind-later, success clears the application's device-auth flag and finishes; in remind-later,
 * success stores the guard as enabled and waits for a handshake event before finishing.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SessionGuardViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers.SessionGuardInitializer;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceFingerprintIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Shown when the app comes to the foreground: checks the user's identity (fingerprint, password or screen lock)
 * when the session guard is on, or offers to turn the guard on ("remind me later").
 */
public class DeviceSessionGuardActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Matches the keyguard screen's result in onActivityResult; no other request code is handled.
     */
    private static final int REQUEST_CODE_KEYGUARD = 1202;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    CacheManager mCacheManager;

    private SessionGuardViewModel mViewBinder;
    private SessionGuardModel mDataModel;
    private DeviceSessionGuardManager mDeviceSessionGuardManager;
    private BaseFragment mSelectedFragment;
    /**
     * Read once from the remind_later extra; every event handler and the back handler branch on it
     * to choose between the enabling flow and the unlock flow.
     */
    private boolean mRemindLater;
    /**
     * Tracks which identity fragment is on screen, so an event with an empty destination code can
     * switch to the other one.
     */
    private boolean mShowingFingerprint;
    /**
     * Set only by enableSessionGuard, so handshake success or cancel events finish the activity
     * only after enabling has begun.
     */
    private boolean mAwaitingHandshake;

    /**
     * NEW_TASK is required because the intent is started from an application context; SINGLE_TOP
     * keeps a second copy from stacking when one is already on top.
     */
    public static Intent makeIntent(WeldaTraApplication application, boolean remindLater) {
        Intent intent = new Intent(application, DeviceSessionGuardActivity.class);
        intent.putExtra("remind_later", remindLater);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);
        mRemindLater = getIntent().getBooleanExtra("remind_later", false);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.session_guard_activity);
        mDataModel = SessionGuardInitializer.initializeSessionGuardModel(mRemindLater, mApiJobManagerHandler.getApiJobManager());
        mViewBinder.setData(mDataModel);

        mDeviceSessionGuardManager = new DeviceSessionGuardManager(this);
        // Remind-later wins over everything; fingerprint is tried before the keyguard only when
        // canUseFingerprint passes all three checks.
        if (mRemindLater) {
            mDeviceSessionGuardManager.displaySessionGuardOptions();
        } else if (canUseFingerprint()) {
            showFingerprintIdentity();
        } else {
            launchKeyguard();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A sticky FlowNavigationEvent posted while paused is delivered on this registration,
        // which is why its handler removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * False if the sensor is unavailable, no fingerprint is enrolled, or a lockout has been
     * stored, for example by the fingerprint dialog after a lockout stage.
     */
    private boolean canUseFingerprint() {
        return mDeviceSessionGuardManager.isFingerprintAuthAvailable() && mDeviceSessionGuardManager.hasEnrolledFingerprints()
                && !StateManager.getFingerPrintLockoutState(this);
    }

    private void showFingerprintIdentity() {
        mShowingFingerprint = true;
        mDataModel.setIsKeyGuardAuthStage(false);
        mDataModel.setLoginType(getString(R.string.use_password));
        showFragment(new DeviceFingerprintIdentityFragment());
    }

    private void showPasswordIdentity() {
        mShowingFingerprint = false;
        mDataModel.setIsKeyGuardAuthStage(false);
        mDataModel.setLoginType(getString(R.string.use_fingerprint));
        showFragment(new PasswordLoginIdentityFragment());
    }

    private void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets event handlers swap fragments even after the state has been
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commitAllowingStateLoss();
    }

    private void launchKeyguard() {
        Intent keyguardIntent = mDeviceSessionGuardManager.getKeyguardIntent(getString(R.string.device_auth_message));
        // With no keyguard intent, the flow falls back to the password fragment and leaves the
        // current UI in place.
        if (keyguardIntent == null) {
            showPasswordIdentity();
            return;
        }
        // Removes the identity fragment so it does not remain behind the keyguard stage.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.root_container);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
        mShowingFingerprint = false;
        mDataModel.setIsKeyGuardAuthStage(true);
        mDataModel.setLoginType(getString(R.string.unlock));
        // Sets the application's skipKeyguardLogin flag just before the keyguard screen comes to
        // the foreground.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        startActivityForResult(keyguardIntent, REQUEST_CODE_KEYGUARD);
    }

    private void unlock() {
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        finish();
    }

    private void enableSessionGuard() {
        // Both preferences are stored before the handshake starts, and the handshake flag is
        // raised first, so that its navigation event can finish this activity.
        StateManager.setSessionGuardState(this, true);
        StateManager.setRemindMeLaterSessionGuard(this, false);
        mAwaitingHandshake = true;
        mDeviceSessionGuardManager.doHandshakeRequest(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results: OK in remind-later enables the guard; OK otherwise unlocks; any other result in
        // remind-later finishes; any other result outside remind-later leaves the activity open at
        // the keyguard stage.
        if (requestCode == REQUEST_CODE_KEYGUARD && resultCode == RESULT_OK) {
            if (mRemindLater) {
                enableSessionGuard();
            } else {
                unlock();
            }
        } else if (requestCode == REQUEST_CODE_KEYGUARD && mRemindLater) {
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        // Removed at once so the same sticky event is not delivered again at the next onResume.
        EventBus.getDefault().removeStickyEvent(event);
        String code = event.mDestinationCode;
        if (StringUtils.equals(code, "flow_handshake_success") || StringUtils.equals(code, "flow_handshake_cancel")) {
            // Handshake events that arrive before enabling has begun are ignored.
            if (mAwaitingHandshake) {
                finish();
            }
        } else if (StringUtils.equals(code, "flow_device_settings")) {
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
            finish();
        } else if (StringUtils.equals(code, "flow_launch_keyguard") || StringUtils.equals(code, "flow_launch_keyguard_clear_fingerprint")) {
            launchKeyguard();
        } else if (StringUtils.isEmpty(code) && !mRemindLater) {
            if (mShowingFingerprint) {
                showPasswordIdentity();
            } else if (canUseFingerprint()) {
                showFingerprintIdentity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        // Only remind-later mode tracks analytics and reacts to cancel; outside it, only success
        // matters and every other stage is ignored here.
        if (mRemindLater) {
            BiometricAnalytics.track(event, "session_guard");
            if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS) {
                enableSessionGuard();
            } else if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL) {
                finish();
            }
        } else if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS) {
            unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessfulEvent event) {
        // A login in remind-later mode does not finish the activity; only enabling does.
        if (!mRemindLater) {
            unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        BiometricAnalytics.track(event, "session_guard");
        // Stages other than these three are only tracked.
        switch (event.mCurrentStage) {
            case KEYGUARD_LOGIN_SETUP:
                launchKeyguard();
                break;
            case SESSION_GUARD_NO_THANKS:
            case SESSION_GUARD_REMIND_LATER:
                finish();
                break;
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the back press first and consumes it by returning true.
        if (mSelectedFragment != null && mSelectedFragment.onBackPressed()) {
            return;
        }
        // Outside remind-later, back sends the whole task to the background instead of finishing,
        // so the guard remains in place.
        if (mRemindLater) {
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }
}
