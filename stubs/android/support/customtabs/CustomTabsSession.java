// Stand-in for android.support.customtabs.CustomTabsSession (customtabs 28, not on Maven Central). The browser's
// Custom Tabs service can't be called without its AIDL interface, so the requests it would forward report failure.
package android.support.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.List;

public final class CustomTabsSession {
    private final ComponentName mComponentName;
    private final IBinder mBinder = new Binder();

    CustomTabsSession(ComponentName componentName) {
        mComponentName = componentName;
    }

    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }

    public boolean setSecondaryToolbarViews(RemoteViews remoteViews, int[] clickableIDs, PendingIntent pendingIntent) {
        return false;
    }

    IBinder getBinder() {
        return mBinder;
    }

    ComponentName getComponentName() {
        return mComponentName;
    }
}
