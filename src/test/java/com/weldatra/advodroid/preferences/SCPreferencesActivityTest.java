/*
 * Exercises the settings screen under Robolectric. Each test signs in through TestSession and
 * opens a new SCPreferencesActivity through Screens. It then finds items by key in the fragment
 * held in R.id.preferences_container and calls their click or change listeners directly. Results
 * are read from the intents the app starts and from StateManager. Sign-out is also checked against
 * the backend over raw HTTP. The @After hook closes every opened screen, so one test's activities
 * do not carry into the next.
 */
package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.Screens;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The settings screen the drawer opens: each item does what its handler says. */
@RunWith(RobolectricTestRunner.class)
public class SCPreferencesActivityTest {

    /**
     * Robolectric's application for the running test; it is used both as the Context for intents
     * and StateManager and as the source of started-activity records.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @After
    public void closeSettings() {
        // Runs after each test, because click and openSettings open a new settings activity on
        // every call and would otherwise leave them open for later tests.
        Screens.closeAll();
    }

    /**
     * Each call opens a new activity, so a fragment from an earlier call is never reused. The cast
     * assumes the container holds a framework PreferenceFragment.
     */
    private PreferenceFragment openSettings() {
        SCPreferencesActivity activity = Screens.open(SCPreferencesActivity.class, new Intent(mApp, SCPreferencesActivity.class));
        // The settings fragment has no tag and is found by its container id, so the layout must
        // keep it in R.id.preferences_container.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.preferences_container);
    }

    /**
     * Calls the item's click listener directly instead of tapping a view. A key with no matching
     * preference, or a preference with no listener, throws NullPointerException.
     */
    private void click(String key) {
        // a second apart, as a user taps, so the tap guard lets each through
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The item is taken from a newly opened settings screen, so every click starts from the
        // screen's initial state.
        Preference item = openSettings().findPreference(key);
        item.getOnPreferenceClickListener().onPreferenceClick(item);
    }

    /** The mail the item starts: the chooser's ACTION_SEND intent. */
    private Intent mail(String key) {
        // getNextStartedActivity pops started intents in order, so each mail call consumes exactly
        // one, the chooser. The first argument of the assertion labels a failure with the key.
        click(key);
        Intent chooser = shadowOf(mApp).getNextStartedActivity();
        assertEquals(key, Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the recipient,
        // subject and text checks read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /**
     * GET on v1/sessions/{id} with the app's session header, returning only the HTTP status. The
     * tests read 200 as a live session and 401 as an ended one.
     */
    private static int sessionStatus(String sessionId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE_URL + "v1/sessions/" + sessionId).openConnection();
        c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        return c.getResponseCode();
    }

    @Test
    public void termsOpenThePolicyInAWebView() {
        TestSession.signIn();
        click("pref_terms");
        Intent web = TestSession.nextStarted(WebViewActivity.class);
        assertEquals(mApp.getString(R.string.terms_of_use), web.getStringExtra("extra_title"));
        // The terms item may carry either inline HTML or a URL, and either one passes.
        assertTrue(!TextUtils.isEmpty(web.getStringExtra("extra_html")) || !TextUtils.isEmpty(web.getStringExtra("extra_url")));
        // Starts the web view with the exact intent the item built, so a missing or malformed
        // extra fails here.
        Robolectric.buildActivity(WebViewActivity.class, web).setup();
    }

    @Test
    public void signOutEndsTheSessionAndShowsTheBootstrapScreen() throws Exception {
        TestSession.signIn();
        String sessionId = StateManager.getSessionId(mApp);
        // Proves the session is live before signing out, so the later 401 can only come from the
        // sign-out.
        assertEquals(200, sessionStatus(sessionId));

        click("pref_sign_out");
        Intent welcome = TestSession.nextStarted(WelcomeActivity.class);
        // Local state is already cleared by the time the welcome screen is started, with no
        // waiting needed.
        assertTrue(TextUtils.isEmpty(StateManager.getSessionId(mApp)));
        assertTrue(TextUtils.isEmpty(StateManager.getCurrentProgramId(mApp)));
        // Starting the welcome screen while signed out must forward to the login bootstrap screen,
        // which the next assertion consumes.
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        assertNotNull(TestSession.nextStarted(LoginBootStrapActivity.class));
        // The backend may see the sign-out after the screen change, so this polls. A failed
        // request counts as not yet ended instead of aborting the wait.
        TestSession.waitFor(() -> {
            try {
                return sessionStatus(sessionId) == 401;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void emailPreferencesMailsAndTheBiometricSwitchDoWhatTheirItemsSay() {
        // Fakes fingerprint hardware with one enrolled fingerprint before sign-in, so the
        // biometric switch has something to check against.
        ShadowFingerprintManager fingerprint = Shadow.extract(mApp.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        TestSession.signIn();

        click("pref_email_preferences");
        Intent web = TestSession.nextStarted(WebViewActivity.class);
        assertEquals(mApp.getString(R.string.email_preferences), web.getStringExtra("extra_title"));
        // Email preferences opens a page path on the local test backend as a URL, not as inline
        // HTML.
        assertEquals("http://localhost:8089/pages/email_preferences", web.getStringExtra("extra_url"));

        Intent feedback = mail("pref_feedback");
        assertArrayEquals(new String[] {mApp.getString(R.string.feedback_email)}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent export = mail("pref_gdpr_export");
        // The export request goes to two fixed recipients, in this order.
        assertArrayEquals(new String[] {"privacy@weldatra.example", "support@vendor.example"}, export.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Both data request subjects are formatted with the program's display name.
        assertEquals(mApp.getString(R.string.export_data_subject, "WeldaTra Crew"), export.getStringExtra(Intent.EXTRA_SUBJECT));
        // The export body must name the signed-in member's email so the request can be matched to
        // the account.
        assertTrue(export.getStringExtra(Intent.EXTRA_TEXT).contains(TestSession.EMAIL));
        Intent forget = mail("pref_gdpr_forget");
        assertEquals(mApp.getString(R.string.forget_me_subject, "WeldaTra Crew"), forget.getStringExtra(Intent.EXTRA_SUBJECT));

        // the switch turns the guard on after a fingerprint check and the handshake, and off at once
        PreferenceFragment settings = openSettings();
        SwitchPreference biometric = (SwitchPreference) settings.findPreference("pref_biometric");
        assertFalse(biometric.isChecked());
        // Returning false rejects the change for now, so the switch stays off while the
        // fingerprint check runs.
        assertFalse(biometric.getOnPreferenceChangeListener().onPreferenceChange(biometric, true));
        // The fake success is only delivered to a listening helper, so the test waits for the
        // helper fragment to be attached first.
        TestSession.waitFor(() -> settings.getFragmentManager().findFragmentByTag("fingerprint_helper_fragment") != null);
        fingerprint.authenticationSucceeds();
        // The code sets the switch itself later, after the fingerprint passes and the handshake
        // completes.
        TestSession.waitFor(biometric::isChecked);
        assertTrue(StateManager.getSessionGuardState(mApp));
        // Turning the switch off is accepted at once, returns true and clears the stored guard
        // state with no check.
        assertTrue(biometric.getOnPreferenceChangeListener().onPreferenceChange(biometric, false));
        assertFalse(StateManager.getSessionGuardState(mApp));
    }
}
