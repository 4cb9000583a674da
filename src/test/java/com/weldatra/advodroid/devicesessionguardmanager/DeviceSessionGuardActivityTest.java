/*
 * Drives the session guard end to end under Robolectric. Each test signs in and turns the guard
 * on, either directly in stored state or by accepting the first sign-in's offer. It then pushes
 * the process lifecycle to the background and back so that the app starts
 * DeviceSessionGuardActivity. openGuard must come after backgroundAndForeground, because it opens
 * the guard from the intent the app started rather than launching it itself. The tests check which
 * identity fragment or screen-lock request the guard uses, and that a correct answer finishes the
 * guard and sets WeldaTraApplication's isDeviceAuthActive flag back to false.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.databinding.PasswordLoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceFingerprintIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadow.api.Shadow;

/** A user who turned the session guard on proves who they are when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionGuardActivityTest {

    /**
     * The Robolectric application of the running test, used for strings, system services and
     * StateManager reads and writes.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The device puts the app in the background and brings it back. */
    private static void backgroundAndForeground() {
        // The cast to LifecycleRegistry lets the test push events itself. ON_STOP drops the
        // process state to CREATED, and ON_RESUME raises it back, so observers see ON_START and
        // ON_RESUME as on a real return from the background.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Takes the guard intent the app started after the return and requires its remind_later extra
     * to be false. The default of true makes a missing extra fail too. It then creates, starts and
     * resumes the guard with that same intent.
     */
    private static DeviceSessionGuardActivity openGuard() {
        Intent intent = TestSession.nextStarted(DeviceSessionGuardActivity.class);
        assertFalse(intent.getBooleanExtra("remind_later", true));
        return Robolectric.buildActivity(DeviceSessionGuardActivity.class, intent).setup().get();
    }

    /** TestSession.signIn's steps, but the first sign-in's session-guard offer is answered with "Enable". */
    private ActivityController<LoginActivity> signInEnablingTheGuard() {
        // Loads the crew program's assets first, the step after which the app starts LoginActivity
        // for the next line to open.
        Robolectric.buildActivity(AssetsLoadingActivity.class, new Intent(mApp, AssetsLoadingActivity.class)
                .putExtra("program_id", TestSession.PROGRAM_ID)).setup();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                TestSession.nextStarted(LoginActivity.class)).setup();
        // The credentials are posted on the EventBus only once a fragment sits in root_container,
        // as a submitted form would post them.
        TestSession.waitFor(() -> login.get().getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        EventBus.getDefault().post(new SubmissionEvent(TestSession.EMAIL, TestSession.PASSWORD, "login", "v1/authentications/login"));
        // The offer must be a showing AlertDialog whose positive button reads Enable; tapping it
        // is the answer this helper gives.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mApp.getString(R.string.enable), offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns the controller rather than the activity so callers can feed it results and later
        // pause, stop and destroy it.
        return login;
    }

    /** The screen lock's confirm-credential screen the activity started for a result. */
    private static Intent credentialRequest(Activity activity) {
        // A one-slot array lets the lambda keep what it found, since a lambda can only capture
        // effectively final locals. Each poll takes the next queued for-result start, so the first
        // non-null one is the request that gets checked.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        TestSession.waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // Compares with startsWith, so any action beginning with ACTION_CONFIRM_DEVICE_CREDENTIAL
        // passes.
        assertTrue(found[0].intent.getAction().startsWith(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL));
        return found[0].intent;
    }

    /**
     * No fingerprint or screen lock is set on the shadows here, so the guard shows
     * PasswordLoginIdentityFragment and checks the typed password.
     */
    @Test
    public void withoutFingerprintTheGuardAsksForThePasswordAndRefusesAWrongOne() {
        TestSession.signIn();
        // Turns the guard on directly in stored state, skipping the offer that
        // signInEnablingTheGuard answers.
        StateManager.setSessionGuardState(mApp, true);

        backgroundAndForeground();
        DeviceSessionGuardActivity guard = openGuard();

        TestSession.waitFor(() -> guard.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        Fragment shown = guard.getSupportFragmentManager().findFragmentById(R.id.root_container);
        assertTrue(shown instanceof PasswordLoginIdentityFragment);
        // The binding of the fragment's root view exposes the password field, sign-in button and
        // error text used below.
        PasswordLoginViewModel form = DataBindingUtil.getBinding(shown.getView());

        form.password.setText("not-my-password");
        form.emailSignInButton.performClick();
        TestSession.waitFor(() -> form.errorText.getVisibility() == View.VISIBLE);
        assertEquals("The password is incorrect", form.errorText.getText().toString());
        // A wrong password shows the error text and must leave the guard open.
        assertFalse(guard.isFinishing());

        form.password.setText(TestSession.PASSWORD);
        form.emailSignInButton.performClick();
        // Only the right password finishes the guard, and the flag then reads false.
        TestSession.waitFor(guard::isFinishing);
        assertFalse(WeldaTraApplication.getInstance().isDeviceAuthActive);
    }

    @Test
    public void enabledWithTheScreenLockAtSignInTheGuardAsksForItOnTheNextReturn() {
        // A secure keyguard and device make the sign-in offer confirm through the screen lock
        // instead of a fingerprint.
        ShadowKeyguardManager keyguard = Shadow.extract(mApp.getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        ActivityController<LoginActivity> login = signInEnablingTheGuard();

        // Answers the login screen's confirm-credential request with RESULT_OK, as a passed screen
        // lock would.
        shadowOf(login.get()).receiveResult(credentialRequest(login.get()), Activity.RESULT_OK, null);
        // coming back from the screen lock is no return to guard
        backgroundAndForeground();
        assertFalse(WeldaTraApplication.getInstance().isDeviceAuthActive);
        // the main screen opens once the backend took the handshake (PUT v2/sessions)
        TestSession.nextStarted(MainActivity.class);
        // The guard counts as on in stored state only after the offer was accepted and the screen
        // lock confirmed.
        assertTrue(StateManager.getSessionGuardState(mApp));
        // Ends the login screen's lifecycle before the next background round.
        login.pause().stop().destroy();

        backgroundAndForeground();
        DeviceSessionGuardActivity guard = openGuard();
        // The flag is true while the guard waits for the screen lock; the RESULT_OK below turns it
        // back to false.
        assertTrue(WeldaTraApplication.getInstance().isDeviceAuthActive);
        shadowOf(guard).receiveResult(credentialRequest(guard), Activity.RESULT_OK, null);
        // Checked right after receiveResult, with no wait, so the result must finish the guard
        // synchronously.
        assertTrue(guard.isFinishing());
        assertFalse(WeldaTraApplication.getInstance().isDeviceAuthActive);
    }

    @Test
    public void enabledWithAFingerprintAtSignInTheGuardLetsTheFingerprintIn() {
        // Detected hardware with one enrolled fingerprint makes the offer verify through a
        // fingerprint dialog instead of the screen lock.
        ShadowFingerprintManager fingerprint = Shadow.extract(mApp.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        ActivityController<LoginActivity> login = signInEnablingTheGuard();

        // The dialog lives in the framework fragment manager, not the support one, and is looked
        // up by its tag.
        TestSession.waitFor(() -> login.get().getFragmentManager().findFragmentByTag("fingerprint_helper_fragment") != null);
        android.app.DialogFragment verify = (android.app.DialogFragment) login.get().getFragmentManager()
                .findFragmentByTag("fingerprint_helper_fragment");
        assertTrue(ScreenViews.shows(verify.getView(), mApp.getString(R.string.use_fingerprint_to_verify)));
        // The shadow reports success to the pending fingerprint authentication.
        fingerprint.authenticationSucceeds();
        TestSession.nextStarted(MainActivity.class);
        assertTrue(StateManager.getSessionGuardState(mApp));
        // Once the fingerprint succeeds, the verify dialog is no longer added.
        assertFalse(verify.isAdded());
        login.pause().stop().destroy();

        backgroundAndForeground();
        DeviceSessionGuardActivity guard = openGuard();
        TestSession.waitFor(() -> guard.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        Fragment shown = guard.getSupportFragmentManager().findFragmentById(R.id.root_container);
        // On the return, the guard shows the fingerprint fragment with its continue prompt, and a
        // second success finishes it.
        assertTrue(shown instanceof DeviceFingerprintIdentityFragment);
        assertTrue(ScreenViews.shows(shown.getView(), mApp.getString(R.string.continue_with_fingerprint)));
        fingerprint.authenticationSucceeds();
        TestSession.waitFor(guard::isFinishing);
        assertFalse(WeldaTraApplication.getInstance().isDeviceAuthActive);
    }
}
