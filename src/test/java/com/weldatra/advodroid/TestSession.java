package com.weldatra.advodroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seeded advocate's sign-in through the app's own screens, and waiting for background work in tests. */
public final class TestSession {

    public static final String PROGRAM_ID = "1";
    public static final String EMAIL = "ada@weldatra.example";
    public static final String PASSWORD = "Weld1ng!";

    private TestSession() {
    }

    /**
     * Chooses program 1 (AssetsLoadingActivity stores it and opens login), signs in as the login form does and
     * waits for the authorization to open the main screen, answering "No thanks" when it offers the session guard;
     * returns the intent that opened the main screen.
     */
    public static Intent signIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Robolectric.buildActivity(AssetsLoadingActivity.class, AssetsLoadingActivity.createIntent(host, PROGRAM_ID)).setup();
        Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup();
        EventBus.getDefault().post(new SubmissionEvent(EMAIL, PASSWORD, "login", "v1/authentications/login"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        return nextStarted(MainActivity.class);
    }

    /** Waits until the app starts an activity of this class and returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(cls.getName())) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }

    /** Runs the main looper and lets background threads (Volley, Rx, the job queue) work until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }
}
