package com.weldatra.advodroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support: signs the seeded user ada@weldatra.example into program 1 through the app's own classes, and waits
 * for background work (Volley, Rx, job queue) while idling the paused main looper.
 */
public final class TestSession {

    public static final String PROGRAM_ID = "1";
    public static final String EMAIL = "ada@weldatra.example";
    public static final String PASSWORD = "Weld1ng!";

    private TestSession() {
    }

    /**
     * Opens AssetsLoadingActivity for program 1 (it stores the program choice and opens LoginActivity), then submits
     * ada's credentials the way the login fragment does and declines the session-guard prompt; returns the MainActivity
     * intent the authorization started.
     */
    public static Intent signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AssetsLoadingActivity> assets = Robolectric.buildActivity(AssetsLoadingActivity.class,
                new Intent(app, AssetsLoadingActivity.class).putExtra("program_id", PROGRAM_ID)).setup();
        Intent login = nextStarted(LoginActivity.class);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        EventBus.getDefault().post(new SubmissionEvent(EMAIL, PASSWORD, "login", "v1/authentications/login"));
        // a first sign-in on a device asks for the session guard: "No thanks" goes on to the main screen
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent main = nextStarted(MainActivity.class);
        // both screens finished themselves: end them as the system does, so they leave the event bus
        assets.pause().stop().destroy();
        controller.pause().stop().destroy();
        return main;
    }

    /** Waits until an activity of the class is started and returns its intent (other started activities are skipped). */
    public static Intent nextStarted(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The URLs of the app's requests answered from now on; the list fills as the answers are delivered. */
    public static List<String> answeredRequests() {
        List<String> answered = new CopyOnWriteArrayList<>();
        RequestQueueManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .addRequestFinishedListener(r -> answered.add(r.getUrl()));
        return answered;
    }

    /** Idles the main looper and sleeps until the condition holds; fails the test after about 30 s (slow machines). */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not met within 30 s");
    }
}
