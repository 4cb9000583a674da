/*
 * Background job that reinitialises the device token through DeviceToken, but only when a session
 * id is stored; without one the queued work does nothing.
 */
package com.weldatra.advodroid.service;

import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.DeviceToken;

public class RegistrationIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        String sessionId = StateManager.getSessionId(getApplication());
        if (!TextUtils.isEmpty(sessionId)) {
            new DeviceToken(this).init();
        }
    }
}
