/*
 * Walks the sign-in start from the welcome screen. The single-tenant path runs through the program
 * list, assets and login to the main screen. Setting the weldatra.multitenant system property
 * switches the path to MultiTenantLoginActivity, which looks programs up by email or by
 * organization. The @After method clears that property and closes the opened screens, because
 * system properties last for the whole JVM and would otherwise carry over into later tests.
 */
package com.weldatra.advodroid.login;

import static com.weldatra.advodroid.login.Screens.click;
import static com.weldatra.advodroid.login.Screens.openNext;
import static com.weldatra.advodroid.login.Screens.shows;
import static com.weldatra.advodroid.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginBootStrapActivityTest {

    @After
    public void singleTenantAgain() {
        // Removes the multitenant switch so the next test starts on the single-tenant path.
        System.clearProperty("weldatra.multitenant");
        Screens.closeAll();
    }

    /**
     * Shared opening: welcome, then the bootstrap screen, which must show the app name before it
     * is tapped through.
     */
    private void tapToContinue() {
        Screens.open(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Activity bootstrap = openNext(LoginBootStrapActivity.class);
        assertTrue(shows(bootstrap, "WeldaTra"));
        Screens.tapToContinue(bootstrap);
    }

    @Test
    public void newUserSignsInThroughProgramList() {
        tapToContinue();
        Activity programs = openNext(ProgramListActivity.class);
        click(programs, "WeldaTra Crew");
        openNext(AssetsLoadingActivity.class);
        Activity login = openNext(LoginActivity.class);
        // After the assets are loaded, the login screen has a background drawable.
        assertNotNull(AssetManager.getLoginBackGroundDrawable(login));
        TestSession.waitFor(() -> shows(login, "Sign in"));
        type(login, TestSession.EMAIL, TestSession.PASSWORD);
        // Shrinks the content as a soft keyboard would before the tap, so the tap lands on the
        // resized layout.
        Screens.openKeyboard(login);
        click(login, "Sign in");
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestSession.nextStarted(MainActivity.class);
        assertEquals(TestSession.PROGRAM_ID, StateManager.getCurrentProgramId(login));
        // A stored, non-empty session id shows that the sign-in went through.
        assertTrue(StateManager.getSessionId(login).length() > 0);
    }

    @Test
    public void multiTenantLookupFindsTheUsersPrograms() {
        // Set before the bootstrap runs, so the lookup screen is opened instead of the program
        // list.
        System.setProperty("weldatra.multitenant", "true");
        tapToContinue();
        Activity lookup = openNext(MultiTenantLoginActivity.class);
        TestSession.waitFor(() -> shows(lookup, "Find your program"));
        // the keyboard's done key submits the lookup
        type(lookup, "pat@partner.example").onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity programs = openNext(MultitenantProgamListActivity.class);
        assertTrue(shows(programs, "WeldaTra Partners"));
        // The lookup for this email lists the partner program and not the crew one.
        assertTrue(!shows(programs, "WeldaTra Crew"));
        click(programs, "WeldaTra Partners");
        openNext(AssetsLoadingActivity.class);
        TestSession.nextStarted(LoginActivity.class);
        // Choosing WeldaTra Partners stores program id "2" as current.
        assertEquals("2", StateManager.getCurrentProgramId(programs));
    }

    @Test
    public void organizationLookupListsItsPrograms() {
        System.setProperty("weldatra.multitenant", "true");
        tapToContinue();
        Activity lookup = openNext(MultiTenantLoginActivity.class);
        click(lookup, "Search by organization instead");
        TestSession.waitFor(() -> shows(lookup, "Find your organization"));
        // taps a second apart, as the click guard wants
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // An empty organization, submitted with the done key, shows invalid_org_look_up and keeps
        // the lookup screen open.
        type(lookup, "").onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSession.waitFor(() -> shows(lookup, lookup.getString(R.string.invalid_org_look_up)));
        // Advances the clock another second before the second submission so the click guard
        // accepts it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        type(lookup, "weldatra").onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity programs = openNext(MultitenantProgamListActivity.class);
        assertTrue(shows(programs, "WeldaTra Partners"));
        click(programs, "WeldaTra Crew");
        openNext(AssetsLoadingActivity.class);
        TestSession.nextStarted(LoginActivity.class);
        assertEquals(TestSession.PROGRAM_ID, StateManager.getCurrentProgramId(programs));
    }
}
