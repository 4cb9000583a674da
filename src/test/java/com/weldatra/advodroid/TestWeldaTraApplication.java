package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;

import com.weldatra.advodroid.backend.BackendServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WeldaTraApplication as a device runs it under test: the installer grants the manifest's normal permissions (Robolectric
 * grants none), the manifest's process lifecycle provider runs first (Robolectric installs no providers), and the
 * backend replacement is up with its seeded state before the app starts.
 */
public class TestWeldaTraApplication extends WeldaTraApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.USE_FINGERPRINT);
        BackendServer.start().reset();
        startProcessLifecycleAfresh();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                getPackageName() + ".lifecycle-trojan");
        super.onCreate();
    }

    // each app start under test stands for a new process: the lifecycle library's process-wide state starts over
    private static void startProcessLifecycleAfresh() {
        try {
            Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher")
                    .getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
            for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(ProcessLifecycleOwner.get(), field.getType() == int.class ? (Object) 0 : (Object) true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
