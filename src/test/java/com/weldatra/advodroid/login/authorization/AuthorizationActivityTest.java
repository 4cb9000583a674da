/*
 * Opens emailed links as on a fresh install. The app's manifest must route each link to
 * DeeplinkHandler, which leads through the sign-in start and DeeplinkHandler again to
 * AuthorizationActivity. A confirmation link ends on the main screen with the crew program and a
 * session stored. A reset link shows the new-password form.
 */
package com.weldatra.advodroid.login.authorization;

import static com.weldatra.advodroid.login.Screens.openNext;
import static com.weldatra.advodroid.login.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Opens an emailed link on a fresh install: the link handler, the sign-in start, then the authorization screen. */
    private Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving against the package manager checks that the app registers an activity for this
        // link's scheme, host and path.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeeplinkHandler.class.getName(), handler.activityInfo.name);
        Screens.open(DeeplinkHandler.class, view);
        Screens.tapToContinue(openNext(LoginBootStrapActivity.class));
        // After the sign-in start is tapped through, the link handler is started a second time,
        // and that run leads to the authorization screen.
        openNext(DeeplinkHandler.class);
        return openNext(AuthorizationActivity.class);
    }

    @Test
    public void confirmationLinkSignsTheUserIn() {
        Activity authorization = openLink("http://localhost:8089/weldatra/crew/ease_of_access/email_confirmations/confirm-104");
        // Confirming the email starts the main screen, and the crew program id and a non-empty
        // session id are then stored.
        TestSession.nextStarted(MainActivity.class);
        assertEquals(TestSession.PROGRAM_ID, StateManager.getCurrentProgramId(authorization));
        assertTrue(StateManager.getSessionId(authorization).length() > 0);
    }

    @Test
    public void resetLinkOpensTheNewPasswordForm() {
        Activity authorization = openLink("http://localhost:8089/weldatra/crew/password_resets/reset-101");
        // A reset link leads to the new-password form with its save button.
        TestSession.waitFor(() -> shows(authorization, "Choose a new password"));
        assertTrue(shows(authorization, "Save password"));
    }
}
