/*
 * When the instance-ID token is refreshed, clears the stored device token to an empty string and
 * then queues RegistrationIntentService with job id 1 so the device registers again.
 */
package com.weldatra.advodroid.service;

import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        StateManager.setDeviceToken(WeldaTraApplication.getInstance(), "");
        // Start IntentService to register this application with GCM.
        JobIntentService.enqueueWork(this, RegistrationIntentService.class, 1, new Intent());
    }

}
