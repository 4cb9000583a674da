// Stand-in for com.crashlytics.android.Crashlytics (Fabric, served only by the closed Fabric repository). Crash
// reporting can't be had: the kit only identifies itself to Fabric.with.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "2.9.4";
    }
}
