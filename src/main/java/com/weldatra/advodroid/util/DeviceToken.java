/*
 * Gets the device's push token from InstanceID and registers it with the backend through
 * AdminService for the current session and program. StateManager keeps the last token and a
 * registered flag, and init skips the request when the fetched token matches the stored one and
 * the flag is set. A failed token fetch or a server error clears the flag, so the next init tries
 * again. The constructor injects AdminService through the application component, so it must have
 * run before init.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.advodroid.service.RegistrationIntentService;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Gets the push token of this device and registers it with the backend for the current program.
 */
public class DeviceToken {

    /**
     * Filled by Dagger in the constructor; it is null until that injection runs.
     */
    @Inject
    AdminService mAdminService;

    private final Context mContext;

    public DeviceToken(RegistrationIntentService service) {
        // The application context is kept instead of the service, so it stays valid after the
        // service ends.
        mContext = service.getApplicationContext();
        WeldaTraApplication.get(mContext).component().inject(this);
    }

    public void init() {
        String token;
        try {
            // The token is requested for the sender id from resources with the GCM scope. This
            // call blocks, so init belongs on a background thread such as the registration
            // service's.
            token = InstanceID.getInstance(mContext).getToken(mContext.getString(R.string.gcm_defaultSenderId), "GCM");
        } catch (IOException e) {
            Timber.e(e, "Could not get the push token");
            StateManager.setRegisteredPushNotification(mContext, false);
            return;
        }
        // A blank token returns without touching the stored flags.
        if (StringUtils.isBlank(token)) {
            return;
        }
        // Both conditions are needed: the same token whose earlier registration failed still gets
        // sent again.
        if (StringUtils.equals(token, StateManager.getDeviceToken(mContext))
                && StateManager.getRegisteredPushNotification(mContext)) {
            Timber.d("Push token already registered");
            return;
        }
        registerToken(token);
    }

    private void registerToken(final String token) {
        PushNotificationRequestResponse request = new PushNotificationRequestResponse();
        request.addPushNotificationDevice(new PushNotificationRequestResponse.PushNotificationDevice(
                mContext.getPackageName(), token, "android", StateManager.getCurrentProgramId(mContext)));

        mAdminService.registerPushNotificationDevices(StateManager.getSessionId(mContext), request,
                response -> {
                    // The stored token changes only after the backend accepts it, so the skip
                    // check in init compares against a token that the backend has accepted.
                    StateManager.setDeviceToken(mContext, token);
                    StateManager.setRegisteredPushNotification(mContext, true);
                    Timber.d("Push token registered");
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        // The base handling runs first, then the flag is cleared so a later init
                        // retries.
                        super.handleServerError(error);
                        StateManager.setRegisteredPushNotification(mContext, false);
                    }
                });
    }
}
