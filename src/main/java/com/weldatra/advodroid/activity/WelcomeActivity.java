/*
 * Launcher with no layout of its own: it chooses between the main screen and the sign-in flow from
 * the stored session, then finishes.
 */
package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.service.WeldaTraIntentService;
import com.weldatra.advodroid.userprofile.SessionManager;

import javax.inject.Inject;

/**
 * Launcher: opens the main screen for a signed in user, the sign-in flow otherwise.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Inject
    AdminService mAdminService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        if (SessionManager.isUserLoggedIn(this)) {
            // For a signed-in user, a "com.weldatra.get_session" work item is queued on the intent
            // service with job id 2. The main screen is started right after, without waiting for
            // that work.
            JobIntentService.enqueueWork(this, WeldaTraIntentService.class, 2, new Intent("com.weldatra.get_session"));
            startActivity(MainActivity.makeIntent(this));
        } else {
            startActivity(new Intent(this, LoginBootStrapActivity.class));
        }
        // Finishing in both branches removes this launcher from the back stack.
        finish();
    }
}
