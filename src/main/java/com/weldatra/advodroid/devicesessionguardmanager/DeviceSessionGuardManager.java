/*
 * Offers, enables and disables a device session guard for a logged-in user, using fingerprint when
 * hardware, enrolled prints and no stored lockout allow it, and the device keyguard otherwise. The
 * constructor injects adminService and then looks up the keyguard and fingerprint system services
 * according to API level. Every prompt is an alert dialog kept in one field, so each new prompt
 * cancels the one before it. Results are posted as DeviceSessionGuardEvent and FlowNavigationEvent
 * on the default EventBus. Enabling sets registering, which later decides whether
 * doHandshakeRequest calls the server or reports success at once.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintAuthenticationDialogFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.Util;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Silences lint permission warnings on the FingerprintManager calls below.
 */
@SuppressWarnings("MissingPermission")
public class DeviceSessionGuardManager {
    /**
     * Filled by the component call in the constructor; protected so the injector in this package
     * can write it.
     */
    @Inject
    protected AdminService adminService;

    /**
     * Null below API 23.
     */
    private FingerprintManager mFingerprintManager;
    /**
     * Null below API 21.
     */
    private KeyguardManager mKeyGuardManager;
    private Activity mActivity;
    /**
     * The one prompt this manager currently holds; each builder method cancels it before replacing
     * it.
     */
    private AlertDialog mAlertDialog;
    /**
     * Set to true when enabling begins and not cleared in this class; doHandshakeRequest contacts
     * the server only while it is true.
     */
    private boolean registering;

    public DeviceSessionGuardManager(Activity activity) {
        // Injection runs first so adminService is ready, and mActivity must be assigned before the
        // service lookups that use it.
        WeldaTraApplication.getInstance().component().inject(this);
        mActivity = activity;
        initKeyGuardManager();
        initFingerPrintManager();
    }

    /**
     * May return null below API 23 or when the service lookup gives nothing.
     */
    public FingerprintManager getFingerprintManager(){
        return mFingerprintManager;
    }


    /**
     * All four must hold: API 21 or higher, a logged-in session, a non-guest session and the
     * stored biometric preference.
     */
    public static boolean canEnableDeviceSessionGuard(){
        return Util.isLollipopOrHigher() &&
                SessionManager.isUserLoggedIn(WeldaTraApplication.getInstance()) &&
                !SessionManager.isSessionGuest(WeldaTraApplication.getInstance()) &&
                StateManager.getBiometricAuthEnabled(WeldaTraApplication.getInstance());
    }

    public void displaySessionGuardOptions(){
        // Any failed fingerprint condition falls back to the keyguard prompt, even when no
        // keyguard service exists.
        if (isFingerprintAuthAvailable() && hasEnrolledFingerprints() && !StateManager.getFingerPrintLockoutState(mActivity)){
            displaySessionGuardUsingFingerPrint();
        } else {
            displaySessionGuardUsingKeyguard();
        }
    }


    public void enableSessionGuard() {
        // Applies the same fingerprint test without a prompt; if neither path applies, nothing
        // happens.
        if (isFingerprintAuthAvailable() && hasEnrolledFingerprints() && !StateManager.getFingerPrintLockoutState(mActivity)){
            enableSessionGuardUsingfingerprint();
        } else if (isKeyGuardAvailable()){
            enableSessionGuardUsingKeyGuard();
        }

    }

    public void doHandshakeRequest(final boolean isForChangePassword) {
        // With no registration in progress, no request is made and success is posted at once.
        if(!registering){
            // Sticky, so a subscriber that registers after the post still receives the result.
            EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
        }
        else {
            adminService.handshakeRequest(isForChangePassword, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
                }
            }, new ApiErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // The status code is -1 when the error carries no network response.
                    EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_error",
                            volleyError.networkResponse == null ? -1 : volleyError.networkResponse.statusCode));
                    // The dialog's retry repeats this request with the same flag.
                    displayHandshakeErrorDialog(isForChangePassword);
                }
            });
        }

    }

    private void displayHandshakeErrorDialog(final boolean isForChangePassword){
        // Avoids showing a window on an activity that is missing or finishing.
        if(mActivity == null || mActivity.isFinishing()){
            return;
        }
        new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
                .setTitle(R.string.common_error)
                .setMessage(R.string.handshake_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doHandshakeRequest(isForChangePassword);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling clears all stored guard state before the cancel is posted.
                        disableGuard();
                        dialog.dismiss();
                        EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_cancel"));
                    }
                })
                .show();
    }

    @TargetApi(23)
    public boolean isFingerprintAuthAvailable() {
        // Result is true only when the service exists, reports hardware and answers
        // hasEnrolledFingerprints without throwing; the enrolment answer itself is ignored here.
        boolean result = false;
        if (mFingerprintManager != null && mFingerprintManager.isHardwareDetected()){
            result = true;
        }
        if (result) {
            // Probe the fingerprint service; treat any failure as unavailable
            try {
                mFingerprintManager.hasEnrolledFingerprints();
            } catch (Exception ex){
                return false;
            }
        }
        return result;
    }

    @TargetApi(23)
    public boolean hasEnrolledFingerprints() {
        // Unlike isFingerprintAuthAvailable, any exception from the service reaches the caller.
        return  mFingerprintManager != null && mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
    }

    @TargetApi(21)
    public boolean isKeyGuardEnabled(){
        // True only when the service exists and reports a secure lock screen.
        return mKeyGuardManager != null && mKeyGuardManager.isKeyguardSecure();
    }

    @TargetApi(21)
    public boolean isKeyGuardAvailable(){
        // Checks only that the service exists, not that a lock is set.
        return mKeyGuardManager != null;
    }

    @TargetApi(21)
    public boolean isKeyguardSecure(){
        // Has no null check, so callers must first confirm isKeyGuardAvailable.
        return mKeyGuardManager.isKeyguardSecure();
    }

    @TargetApi(21)
    private void initKeyGuardManager(){
        // On API levels below 21 the field stays null.
        if (Util.isLollipopOrHigher()){
            mKeyGuardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    @TargetApi(23)
    private void initFingerPrintManager() {
        if (Util.isMarshmallowOrHigher()) {
            mFingerprintManager = mActivity.getSystemService(FingerprintManager.class);
        }
    }

    /**
     * Fingerprint auth dialog is handled in a different dialog on its own.
     * This intent invocation is for keyguard security features
     */

    @TargetApi(21)
    public Intent getKeyguardIntent(String subTitleText){
        // Returns null without a keyguard service; the platform also returns null when no secure
        // lock is set, so callers must check before starting it.
        return mKeyGuardManager != null ? mKeyGuardManager.createConfirmDeviceCredentialIntent(mActivity.getResources().getString(R.string.app_name),
                subTitleText): null;
    }

    private void displaySessionGuardUsingKeyguard() {
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        // Cancelling the held dialog keeps at most one prompt from this manager on screen.
        if (mAlertDialog != null){
            mAlertDialog.cancel();
        }
        mAlertDialog =  new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(mActivity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        enableSessionGuardUsingKeyGuard();
                        dialog.dismiss();                    }
                })
                .setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No thanks stores remind-later as false while Remind me later stores
                        // true; each posts its own stage event.
                        StateManager.setRemindMeLaterSessionGuard(mActivity, false);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
                    }
                })
                .setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StateManager.setRemindMeLaterSessionGuard(mActivity, true);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * Same prompt as the keyguard version, except that Enable starts fingerprint setup and any
     * exception from it is swallowed, so the dialog is not dismissed in that case.
     */
    private void displaySessionGuardUsingFingerPrint() {
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        if (mAlertDialog != null){
            mAlertDialog.cancel();
        }
        mAlertDialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
                .setTitle(null)
                .setMessage(mActivity.getString(R.string.device_auth_message))
                .setCancelable(false)
                .setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            enableSessionGuardUsingfingerprint();
                            dialog.dismiss();
                        }
                        catch (Exception exception){
                        }
                    }
                })
                .setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StateManager.setRemindMeLaterSessionGuard(mActivity, false);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
                    }
                })
                .setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StateManager.setRemindMeLaterSessionGuard(mActivity, true);
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    private void enableSessionGuardUsingfingerprint() {
        // Enrolment is checked again at click time; with no prints enrolled the screen-lock
        // settings dialog is shown instead.
        if (hasEnrolledFingerprints()){
            // Marks a registration in progress so a later doHandshakeRequest contacts the server.
            registering = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.FINGERPRINT_LOGIN_SETUP));
            fingerprintAuthSetup();
        } else {
            getLaunchSettingsAlertDialog().show();
        }
    }

    private void enableSessionGuardUsingKeyGuard() {
        // Requires a secure lock screen. Unlike the fingerprint path, no dialog is opened here,
        // and the setup event alone signals what comes next.
        if (isKeyGuardEnabled()){
            registering = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP));
        } else {
            getLaunchSettingsAlertDialog().show();
        }
    }

    /**
     * Builds the dialog and stores it as the current prompt without showing it; callers call
     * show() on the result.
     */
    private AlertDialog getLaunchSettingsAlertDialog(){
        if (mAlertDialog != null){
            mAlertDialog.cancel();
        }
        mAlertDialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(mActivity.getString(R.string.setup_screen_lock_title))
                .setMessage(mActivity.getString(R.string.setup_screen_lock_body))
                .setPositiveButton(R.string.goto_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens security settings, or general settings on the brands listed in
                        // getSecurityIntentAction.
                        mActivity.startActivity(new Intent(getSecurityIntentAction()));
                        EventBus.getDefault().post(new FlowNavigationEvent("flow_device_settings"));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Not now posts the same stage as Remind me later but leaves the stored
                        // remind-later flag unchanged.
                        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                    }
                }).create();
        return mAlertDialog;
    }

    private void fingerprintAuthSetup(){
        // The fragment takes over the fingerprint prompt; the tag names it in the activity's
        // platform fragment manager.
        FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert);
        fragment.show(fragmentManager, "fingerprint_helper_fragment");
    }

    public void disableGuard(){
        // Resets the application-wide skip flag and three stored guard preferences to false;
        // registering is left as it is.
        WeldaTraApplication.getInstance().skipKeyguardLogin = false;
        StateManager.setSessionGuardState(mActivity, false);
        StateManager.setRemindMeLaterSessionGuard(mActivity, false);
        StateManager.setFingerPrintLockoutState(mActivity, false);
    }


    /**
     * Returns the intent action for the device security settings. Xiaomi, Huawei and Meizu
     * devices are sent to the general settings screen instead.
     */
    private String getSecurityIntentAction(){
        // Lower-casing with a fixed locale keeps matching independent of device language: "Xiaomi"
        // becomes "xiaomi" and takes the general-settings branch.
        String manufacturer = Build.BRAND.toLowerCase(Locale.US);
        switch (manufacturer) {
            case "xiaomi":
            case "huawei":
            case "meizu":
                return Settings.ACTION_SETTINGS;

        }
        return Settings.ACTION_SECURITY_SETTINGS;
    }

}
