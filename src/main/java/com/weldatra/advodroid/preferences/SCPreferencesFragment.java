/*
 * Builds the settings screen from XML and wires each clickable preference through onClick, which
 * runs the action only when EventQueue allows a click. Preferences that do not apply are removed:
 * email preferences for a blank URL or a guest, GDPR items when GDPR is off, and biometric login
 * when the device cannot support it. Turning biometric login on is an event-driven flow. The
 * manager starts the setup, and a keyguard setup event launches the keyguard screen. A RESULT_OK
 * or a fingerprint success then calls enableSessionGuard, which saves the state and requests a
 * handshake, and a handshake success or cancel navigation event re-syncs the switch. EventBus
 * events are received only between onResume and onPause.
 */
package com.weldatra.advodroid.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.PoliciesResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Settings: policies, biometric login, email preferences, feedback, GDPR requests and sign out.
 */
public class SCPreferencesFragment extends PreferenceFragment {

    /**
     * Ties the keyguard launch in the DeviceSessionGuardEvent handler to the result check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_KEYGUARD = 1203;

    @Inject
    AdminService mAdminService;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    EventQueue mEventQueue;

    private DeviceSessionGuardManager mDeviceSessionGuardManager;
    /**
     * Set to null when the preference is removed, so every later use checks for null first.
     */
    private SwitchPreference mBiometricPreference;
    /**
     * Set by enableSessionGuard and cleared when a handshake success or cancel navigation event
     * arrives; the switch is re-synced only while this is true.
     */
    private boolean mAwaitingHandshake;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getActivity()).component().inject(this);
        // The preferences must be added before initPreferences calls findPreference.
        addPreferencesFromResource(R.xml.sc_preferences);
        mDeviceSessionGuardManager = new DeviceSessionGuardManager(getActivity());
        initPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to the visible period. Sticky FlowNavigationEvents are delivered
        // when the fragment registers, while non-sticky events posted while it is paused are not
        // received.
        EventBus.getDefault().register(this);
        if (mBiometricPreference != null) {
            // Each time the screen resumes, the switch is set from the stored guard state rather
            // than its own saved value.
            mBiometricPreference.setChecked(StateManager.getSessionGuardState(getActivity()));
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void initPreferences() {
        PreferenceScreen screen = getPreferenceScreen();

        onClick("pref_terms", () -> openPolicy(true));
        onClick("pref_privacy", () -> openPolicy(false));
        onClick("pref_feedback", () -> IntentUtils.sendFeedbackIntent(getActivity()));
        onClick("pref_sign_out", this::signOut);

        final String emailPreferenceUrl = StateManager.getEmailPreferenceUrl(getActivity());
        // isBlank covers null, empty and whitespace-only URLs.
        if (StringUtils.isBlank(emailPreferenceUrl) || SessionManager.isSessionGuest(getActivity())) {
            screen.removePreference(findPreference("pref_email_preferences"));
        } else {
            // Opens the stored URL in WebViewActivity with no body text.
            onClick("pref_email_preferences", () -> startActivity(WebViewActivity.makeIntent(getActivity(),
                    getString(R.string.email_preferences), null, emailPreferenceUrl, false)));
        }

        // When GDPR is off, both GDPR entries are removed from the screen.
        if (StateManager.getGDPREnabledState(getActivity())) {
            onClick("pref_gdpr_export", () -> IntentUtils.sendGdprIntent(getActivity(), true));
            onClick("pref_gdpr_forget", () -> IntentUtils.sendGdprIntent(getActivity(), false));
        } else {
            screen.removePreference(findPreference("pref_gdpr_export"));
            screen.removePreference(findPreference("pref_gdpr_forget"));
        }

        mBiometricPreference = (SwitchPreference) findPreference("pref_biometric");
        // When unsupported, the preference is removed and the field is nulled.
        if (DeviceSessionGuardManager.canEnableDeviceSessionGuard()) {
            // The listener's return value decides whether the switch keeps the new value; see
            // onBiometricToggled.
            mBiometricPreference.setOnPreferenceChangeListener((preference, newValue) -> onBiometricToggled((Boolean) newValue));
        } else {
            screen.removePreference(mBiometricPreference);
            mBiometricPreference = null;
        }
    }

    private void onClick(String key, final Runnable action) {
        findPreference(key).setOnPreferenceClickListener(preference -> {
            // The action runs only when EventQueue.trigger returns true. true is returned either
            // way, so the click always counts as handled.
            if (mEventQueue.trigger(EventQueue.CLICK)) {
                action.run();
            }
            return true;
        });
    }

    private void openPolicy(final boolean terms) {
        // The policies are fetched again on every tap, using the current session id.
        mAdminService.getPolicy(StateManager.getSessionId(getActivity()), response -> {
            // The response can arrive after the fragment is detached; getActivity() is then null
            // and nothing is shown.
            if (getActivity() != null) {
                showPolicy(response, terms);
            }
        }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                super.handleNoNetwork(error);
                SnackBarUtils.showOfflineSnackBar(getActivity(), false);
            }

            @Override
            protected void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                // The server-error snackbar is shown only while the fragment is attached.
                if (getActivity() != null) {
                    SnackBarUtils.showSnackBar(getActivity(), R.string.common_error, true);
                }
            }
        });
    }

    private void showPolicy(PoliciesResponse policies, boolean terms) {
        String title = getString(terms ? R.string.terms_of_use : R.string.privacy_policy);
        String format = terms ? policies.getTermsFormat() : policies.getPrivacyFormat();
        String link = terms ? policies.getTermsLink() : policies.getPrivacyLink();
        String body = terms ? policies.getTerms() : policies.getPrivacy();
        // When the format equals "link", the body is null and only the link is passed; otherwise
        // both the body text and the link go to WebViewActivity.
        startActivity(WebViewActivity.makeIntent(getActivity(), title, StringUtils.equals(format, "link") ? null : body, link, false));
    }

    private boolean onBiometricToggled(boolean enable) {
        // Turning on returns false, so the switch stays off until the flow finishes and a
        // handshake event re-syncs it. Turning off returns true, so the switch changes at once.
        if (enable) {
            mDeviceSessionGuardManager.enableSessionGuard();
            return false;
        }
        mDeviceSessionGuardManager.disableGuard();
        return true;
    }

    private void enableSessionGuard() {
        // The enabled state is saved and the remind-me-later flag is cleared before the handshake
        // request.
        StateManager.setSessionGuardState(getActivity(), true);
        StateManager.setRemindMeLaterSessionGuard(getActivity(), false);
        mAwaitingHandshake = true;
        mDeviceSessionGuardManager.doHandshakeRequest(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        BiometricAnalytics.track(event, "settings");
        // Only the keyguard setup stage launches anything; other stages are just tracked.
        if (event.mCurrentStage == ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP) {
            Intent keyguardIntent = mDeviceSessionGuardManager.getKeyguardIntent(getString(R.string.device_auth_message));
            // When no keyguard intent is returned, nothing is launched and the flow stops here.
            if (keyguardIntent != null) {
                // The application flag is set before the keyguard screen starts.
                WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                startActivityForResult(keyguardIntent, REQUEST_CODE_KEYGUARD);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        BiometricAnalytics.track(event, "settings");
        // Only a fingerprint success enables the guard; other stages are only tracked.
        if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS) {
            enableSessionGuard();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        // The sticky event is removed so it is not delivered again on the next register in
        // onResume.
        EventBus.getDefault().removeStickyEvent(event);
        String code = event.mDestinationCode;
        if (StringUtils.equals(code, "flow_device_settings")) {
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        } else if (mAwaitingHandshake && mBiometricPreference != null
                && (StringUtils.equals(code, "flow_handshake_success") || StringUtils.equals(code, "flow_handshake_cancel"))) {
            // For example, after a fingerprint success, enableSessionGuard saved true, so a
            // handshake success here shows the switch as on.
            mAwaitingHandshake = false;
            mBiometricPreference.setChecked(StateManager.getSessionGuardState(getActivity()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK enables the guard; a cancel leaves the switch off.
        if (requestCode == REQUEST_CODE_KEYGUARD && resultCode == android.app.Activity.RESULT_OK) {
            enableSessionGuard();
        }
    }

    private void signOut() {
        // Same order as the start-over logout: cancel pending jobs, queue a LogoutJob with the
        // current session id, then clear local data.
        ApiJobManager jobManager = mApiJobManagerHandler.getApiJobManager();
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL);
        jobManager.addJobInBackground(new LogoutJob(StateManager.getSessionId(getActivity())));
        Util.clearLocalDataLogout(getActivity());
    }
}
