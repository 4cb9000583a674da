// Stand-in for android.support.customtabs.CustomTabsClient (customtabs 28, not on Maven Central): binds the browser's
// Custom Tabs service for real; warm-up can't be requested without the service's AIDL interface, so warmup reports
// false, and sessions only carry the browser's component so that CustomTabsIntent targets it.
package android.support.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public class CustomTabsClient {
    private final ComponentName mServiceComponentName;

    CustomTabsClient(IBinder service, ComponentName componentName) {
        mServiceComponentName = componentName;
    }

    /**
     * Unlike the library, this session never receives this callback, so its events never arrive.
     */
    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsServiceConnection connection) {
        Intent intent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public boolean warmup(long flags) {
        return false;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(mServiceComponentName);
    }
}
