/*
 * Reports biometric sign-in setup steps as analytics events. The two event-type overloads map a
 * stage of a session-guard or fingerprint-verification event to an event name. Every path ends in
 * the four-argument track, which adds advocate, program membership, program and brand ids read
 * from StateManager and the cached profile at call time. The error title and status code are
 * attached only when set.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.apache.commons.lang3.StringUtils;

public class BiometricAnalytics {

    public static void track(DeviceSessionGuardEvent event, String location) {
        String eventName = null;
        // Stages not listed leave eventName null, and the blank check below drops the event.
        switch (event.mCurrentStage) {
            case FINGERPRINT_LOGIN_SETUP:
            case KEYGUARD_LOGIN_SETUP:
                eventName = "ADV:BiometricPrompt:enable";
                break;
            case SESSION_GUARD_PROMPT_DISPLAY:
                eventName = "ADV:BiometricPrompt:display";
                break;
            case SESSION_GUARD_REMIND_LATER:
                eventName = "ADV:BiometricPrompt:remindlater";
                break;
            case SESSION_GUARD_NO_THANKS:
                eventName = "ADV:BiometricPrompt:no";
                break;
        }
        if (StringUtils.isNotBlank(eventName)) {
            track(eventName, location);
        }
    }

    public static void track(FingerprintVerificationEvent event, String location) {
        // Failure stages pass -1, so status_code is sent as "-1". Success and cancel use the
        // two-argument overload and carry no error fields.
        switch (event.mCurrentStage) {
            case FINGERPRINT_SUCCESS:
                track("ADV:BiometricEnable:success", location);
                break;
            case FINGERPRINT_CANCEL:
                track("ADV:BiometricEnable:cancel", location);
                break;
            case FINGERPRINT_FAIL:
                track("ADV:BiometricEnable:error", location, "fingerprint_nomatch", -1);
                break;
            case FINGERPRINT_TIMEOUT:
                track("ADV:BiometricEnable:error", location, "timeout", -1);
                break;
            case FINGERPRINT_LOCKOUT:
                track("ADV:BiometricEnable:error", location, "too_many_tries", -1);
                break;
        }
    }

    public static void track(String eventName, String location) {
        // Chains to the next overload with no error title, which in turn passes status code 0, the
        // value meaning none.
        track(eventName, location, null);
    }

    public static void track(String eventName, String location, String errorTitle) {
        track(eventName, location, errorTitle, 0);
    }

    /**
     * A status code of 0 is never reported because 0 marks no code. A blank error title is
     * likewise left out.
     */
    public static void track(String eventName, String location, String errorTitle, int statusCode) {

        WeldaTraApplication appContext = WeldaTraApplication.getInstance();
        BehaviorAnalytics.Builder builder = new BehaviorAnalytics.Builder(appContext);
        String pgmMemId = StateManager.getCurrentProgramMembershipId(appContext);
        String pgmId = StateManager.getCurrentProgramId(appContext);
        String brandId = StateManager.getBrandId(appContext);
        // The advocate id is added only when a profile is cached.
        ProfileData profile = CacheManager.getInstance().getProfileData();

        if (profile != null) {
            builder.put("advocate_id", profile.getId());
        }
        if (StringUtils.isNotBlank(errorTitle)) {
            builder.put("error_title", errorTitle);
        }
        if (statusCode != 0) {
            builder.put("status_code", String.valueOf(statusCode));
        }
        builder
                .put("location", location)
                .put("context", "touch")
                .put("program_membership_id", pgmMemId)
                .put("program_id", pgmId)
                .put("brand_id", brandId)
                .track(eventName);
    }

}
