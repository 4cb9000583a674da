package com.weldatra.advodroid.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.util.EventQueue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen the drawer opens: each item does what its handler says. */
@RunWith(RobolectricTestRunner.class)
public class SCPreferencesActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierAppsTaps() throws Exception {
        // the tap debouncer is a process-wide singleton; each test's app starts its clock anew
        Field instance = EventQueue.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void click(String key) {
        SCPreferencesActivity activity = Robolectric.buildActivity(SCPreferencesActivity.class,
                new Intent(mApp, SCPreferencesActivity.class)).setup().get();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.preferences_container);
        Preference item = settings.findPreference(key);
        item.getOnPreferenceClickListener().onPreferenceClick(item);
    }

    private static int sessionStatus(String sessionId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/v1/sessions/" + sessionId).openConnection();
        c.setRequestProperty("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        return c.getResponseCode();
    }

    @Test
    public void termsOpenThePolicyInAWebView() {
        TestSession.signIn();
        click("pref_terms");
        Intent web = TestSession.nextStarted(WebViewActivity.class);
        assertEquals(mApp.getString(R.string.terms_of_use), web.getStringExtra("extra_title"));
        assertTrue(!TextUtils.isEmpty(web.getStringExtra("extra_html")) || !TextUtils.isEmpty(web.getStringExtra("extra_url")));
        Robolectric.buildActivity(WebViewActivity.class, web).setup();
    }

    @Test
    public void signOutEndsTheSessionAndShowsTheBootstrapScreen() throws Exception {
        TestSession.signIn();
        String sessionId = StateManager.getSessionId(mApp);
        assertEquals(200, sessionStatus(sessionId));

        click("pref_sign_out");
        Intent welcome = TestSession.nextStarted(WelcomeActivity.class);
        assertTrue(TextUtils.isEmpty(StateManager.getSessionId(mApp)));
        assertTrue(TextUtils.isEmpty(StateManager.getCurrentProgramId(mApp)));
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        assertNotNull(TestSession.nextStarted(LoginBootStrapActivity.class));
        TestSession.waitFor(() -> {
            try {
                return sessionStatus(sessionId) == 401;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
