// Stand-in for android.support.customtabs.CustomTabsService (customtabs 28, not on Maven Central): the action browsers
// offering Custom Tabs declare, used to find and bind them.
package android.support.customtabs;

import android.app.Service;

public abstract class CustomTabsService extends Service {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
}
