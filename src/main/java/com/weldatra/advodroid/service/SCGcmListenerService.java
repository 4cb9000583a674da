/*
 * Receives GCM push messages and passes each non-empty one to PushNotificationManager to display,
 * as long as the user is logged in.
 */
package com.weldatra.advodroid.service;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.userprofile.SessionManager;

/**
 * Service handling push notifications delivery.
 */
public class SCGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle bundle) {

        // Empty payloads and messages for a logged-out user are dropped, and no notification is
        // shown.
        if(bundle.isEmpty() || !SessionManager.isUserLoggedIn(getApplicationContext())) {
            return;
        }

        PushNotificationManager pushNotificationManager = new PushNotificationManager(getApplicationContext(), bundle);
        pushNotificationManager.showNotification();
    }
}
