package com.weldatra.advodroid.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import timber.log.Timber;

/**
 * Keeps the connection to the Custom Tabs service of the browser and opens content in a Custom Tab,
 * or through the fallback when no browser offers Custom Tabs.
 */
public class CustomTabActivityHelper {

    private static CustomTabActivityHelper sInstance;

    private CustomTabsClient mClient;
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsServiceConnection mConnection;

    public static synchronized CustomTabActivityHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CustomTabActivityHelper();
            sInstance.bindCustomTabsService(WeldaTraApplication.getInstance());
        }
        return sInstance;
    }

    /**
     * Opens the uri in a Custom Tab, or hands it to the fallback when no Custom Tabs browser is there.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback, Feed feed, String channelId,
                                     String profileId, String position, String location,
                                     boolean useFallback) {
        String packageName = getPackageNameToUse(activity);

        if (customTabsIntent == null || uri == null || packageName == null) {
            if (useFallback && fallback != null) {
                fallback.openUri(activity, feed, channelId, profileId, position, location);
            } else {
                Timber.w("No Custom Tabs browser to open %s", uri);
            }
        } else {
            if (customTabsIntent.intent.getPackage() == null) {
                customTabsIntent.intent.setPackage(packageName);
            }
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    private static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> services = pm.queryIntentServices(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        return services.get(0).serviceInfo.packageName;
    }

    private void bindCustomTabsService(Context context) {
        if (mClient != null || mConnection != null) {
            return;
        }
        String packageName = getPackageNameToUse(context);
        if (packageName == null) {
            return;
        }

        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                mClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
                mCustomTabsSession = null;
                mConnection = null;
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(context, packageName, mConnection)) {
            mConnection = null;
        }
    }

    /**
     * The session of the Custom Tab opened last, or null.
     */
    public CustomTabsSession getSession() {
        return mCustomTabsSession;
    }

    /**
     * A new session for the next Custom Tab; null while no Custom Tabs service is connected.
     */
    public CustomTabsSession getNewSession() {
        if (mClient == null) {
            bindCustomTabsService(WeldaTraApplication.getInstance());
            mCustomTabsSession = null;
        } else {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    /**
     * Opens the content when a Custom Tab can't be used.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Feed feed, String channelId, String profileId, String position, String location);
    }
}
