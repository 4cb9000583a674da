/*
 * Checks that the push token is registered from the two triggers that enqueue registration. One is
 * a start of the instance-ID listener service; the other is the package-replaced broadcast. Each
 * must leave job 1 pending for RegistrationIntentService. runEnqueuedRegistration runs that work
 * synchronously and waits for the registered flag in StateManager. The stored device token must
 * then equal the token that InstanceID returns for the app's sender id.
 */
package com.weldatra.advodroid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;


import com.google.android.gms.iid.InstanceID;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.receivers.PackageReplacedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token is registered with the backend when it is refreshed and after an app update. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    /**
     * Robolectric's application, used as the Context for the scheduler, StateManager and
     * InstanceID.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The job scheduler's part: runs the registration work the app enqueued. */
    private void runEnqueuedRegistration() {
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(RegistrationIntentService.class.getName(),
                scheduler.getPendingJob(1).getService().getClassName());
        // The work runs with an empty intent, so registration depends only on state already
        // stored.
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        // Returns only once the work has set the registered flag; if the flag is never set, the
        // wait never passes.
        TestSession.waitFor(() -> StateManager.getRegisteredPushNotification(mApp));
    }

    private String token() throws Exception {
        // The expected token, fetched with the sender id from resources and the "GCM" scope, for
        // comparison with the stored one.
        return InstanceID.getInstance(mApp).getToken(mApp.getString(R.string.gcm_defaultSenderId), "GCM");
    }

    @Test
    public void refreshedTokenIsRegistered() throws Exception {
        TestSession.signIn();

        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID"))
                .create().startCommand(0, 1);
        // Starting the listener only enqueues the work, so the device is not yet registered at
        // this point.
        assertFalse(StateManager.getRegisteredPushNotification(mApp));
        runEnqueuedRegistration();

        assertEquals(token(), StateManager.getDeviceToken(mApp));
    }

    @Test
    public void appUpdateRegistersTheTokenAgain() throws Exception {
        TestSession.signIn();
        // Clears the flag so the wait in runEnqueuedRegistration can only pass once this run sets
        // it again.
        StateManager.setRegisteredPushNotification(mApp, false);

        new PackageReplacedReceiver().onReceive(mApp, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The broadcast drops the stored token before the registration runs again.
        assertNull(StateManager.getDeviceToken(mApp));
        runEnqueuedRegistration();

        assertEquals(token(), StateManager.getDeviceToken(mApp));
    }
}
