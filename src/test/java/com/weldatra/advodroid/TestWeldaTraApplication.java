package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;

import com.segment.analytics.Analytics;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.util.EventQueue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/**
 * WeldaTraApplication as a device runs it under test: the installer grants the manifest's normal permissions (Robolectric
 * grants none), the manifest's process lifecycle provider runs first (Robolectric installs no providers), and the
 * backend replacement is up with its seeded state before the app starts. Each app start stands for a new process, so
 * the process-wide singletons that Robolectric keeps between tests start over.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    public void onCreate() {
        // Robolectric grants no permissions, so the manifest's normal ones are granted the way the
        // installer would before any app code asks for them.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        // The backend replacement must be up and back at its seeded state before super.onCreate
        // makes the app's first requests.
        BackendServer.start().reset();
        // Clears the singletons before the lifecycle provider and super.onCreate run, so they are
        // built again for this app and not reused from an earlier test.
        startProcessAfresh();
        // A device runs the manifest's providers before Application.onCreate, so this call comes
        // after the reset and before super.onCreate.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, getPackageName() + ".lifecycle-trojan");
        super.onCreate();
    }

    /** A device never calls onTerminate; Robolectric does at tear-down, before the analytics client may exist. */
    @Override
    public void onTerminate() {
    }

    /**
     * Puts the process-wide library state back to that of a process that has just started. Each
     * field is looked up by name, so a renamed field fails every app start.
     */
    private static void startProcessAfresh() {
        try {
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            // A fresh false flag lets the dispatcher initialize again for this app.
            initialized.set(null, new AtomicBoolean(false));
            // The owner goes back to having no started or resumed activity: both counters are zero
            // and pause and stop count as already sent.
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            // the tap guard is timed by the clock, which Robolectric sets back for each test
            set(EventQueue.class, "sInstance", null);
            set(Analytics.class, "singleton", null);
            // The client list is cleared together with the singleton so that no earlier test's
            // client stays.
            Field instances = Analytics.class.getDeclaredField("INSTANCES");
            instances.setAccessible(true);
            ((List<?>) instances.get(null)).clear();
            // the event bus and LocalBroadcastManager hold the earlier apps' screens
            set(EventBus.class, "defaultInstance", null);
            set(LocalBroadcastManager.class, "mInstance", null);
            // JobIntentService keeps each service's enqueuer, with the first app's job scheduler
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the app start outright, so state from an earlier test is never
            // carried over without notice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A Class target sets a static field of that class; any other target sets a field declared by
     * its own runtime class, not by a superclass.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target instanceof Class ? null : target, value);
    }
}
