package com.weldatra.advodroid.devicesessionguardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.databinding.PasswordLoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user who turned the session guard on proves who they are when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionGuardActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void withoutFingerprintTheGuardAsksForThePasswordAndRefusesAWrongOne() {
        TestSession.signIn();
        StateManager.setSessionGuardState(mApp, true);

        // the device puts the app in the background and brings it back
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        DeviceSessionGuardActivity guard = Robolectric.buildActivity(DeviceSessionGuardActivity.class,
                TestSession.nextStarted(DeviceSessionGuardActivity.class)).setup().get();

        TestSession.waitFor(() -> guard.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        Fragment shown = guard.getSupportFragmentManager().findFragmentById(R.id.root_container);
        assertTrue(shown instanceof PasswordLoginIdentityFragment);
        PasswordLoginViewModel form = DataBindingUtil.getBinding(shown.getView());

        form.password.setText("not-my-password");
        form.emailSignInButton.performClick();
        TestSession.waitFor(() -> form.errorText.getVisibility() == View.VISIBLE);
        assertEquals("The password is incorrect", form.errorText.getText().toString());
        assertFalse(guard.isFinishing());

        form.password.setText(TestSession.PASSWORD);
        form.emailSignInButton.performClick();
        TestSession.waitFor(guard::isFinishing);
        assertFalse(WeldaTraApplication.getInstance().isDeviceAuthActive);
    }
}
