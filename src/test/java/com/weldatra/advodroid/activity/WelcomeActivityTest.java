/*
 * Checks where the launcher entry sends a user: with no sign-in to LoginBootStrapActivity, and
 * after TestSession.signIn to MainActivity. launch resolves the package's launch intent, asserts
 * that it names WelcomeActivity, runs that activity and returns the class of the activity it
 * started next.
 */
package com.weldatra.advodroid.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.login.LoginBootStrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    private String launch() {
        Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        // Guards that the manifest's launcher is WelcomeActivity, so the routing tested is the
        // real entry.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // If WelcomeActivity started nothing, getNextStartedActivity returns null and getComponent
        // fails the test.
        return shadowOf(mApp).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserLandsOnSignInStart() {
        assertEquals(LoginBootStrapActivity.class.getName(), launch());
    }

    @Test
    public void signedInUserLandsOnMainScreen() {
        // The sign-in must precede launch, since routing is decided when WelcomeActivity is set
        // up.
        TestSession.signIn();
        assertEquals(MainActivity.class.getName(), launch());
    }
}
