package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;

import com.weldatra.advodroid.backend.BackendServer;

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
        // the manifest's lifecycle provider, which a device starts before the application
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        super.onCreate();
    }
}
