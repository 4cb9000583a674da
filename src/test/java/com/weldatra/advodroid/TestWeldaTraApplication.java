package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;

import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.util.EventQueue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;

/**
 * WeldaTraApplication as a device runs it under test: the installer grants the manifest's normal permissions (Robolectric
 * grants none), and the backend replacement is up with its seeded state before the app starts.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        BackendServer.start().reset();
        startLifecycleProvider();
        resetTapGuard();
        super.onCreate();
    }

    /**
     * Starts the manifest's lifecycle provider, which a device runs before the application. Robolectric keeps the
     * lifecycle library's singletons between tests, so they are made afresh for each application first.
     */
    private static void startLifecycleProvider() {
        try {
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            initialized.set(null, new AtomicBoolean(false));
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** The tap guard is a singleton timed by the clock, which Robolectric sets back for each test. */
    private static void resetTapGuard() {
        try {
            Field instance = EventQueue.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
