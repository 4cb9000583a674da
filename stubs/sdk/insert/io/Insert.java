// Stand-in for sdk.insert.io.Insert, the entry point of the Insert.io/Pendo in-app guide SDK (not served by any
// registry): stores the keys, visitor id, account id and init params, and starts the SDK's local parts (lifecycle
// listener, events configuration, analytics). The dashboard and configuration servers can't be had.
package sdk.insert.io;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.listeners.ActivityLifecycleListener;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.responses.InitModel;
import vendor.android.library.widget.tooltip.TooltipManager;

public final class Insert {

    public static final Gson GSON = new Gson();

    private static final String PREFS = "insert_io";
    private static final String KEY_VISITOR_ID = "visitor_id";

    private static volatile Context sContext;
    private static volatile String sAppKey;
    private static volatile String sVisitorId;
    private static volatile String sAccountId;
    private static volatile InsertInitParams sParams;

    private Insert() {
    }

    public static synchronized void initSDK(Application application, String appKey, String appIdentifier, InsertInitParams params) {
        sContext = application.getApplicationContext();
        sAppKey = appKey;
        sParams = params != null ? params : new InsertInitParams();
        sAccountId = sParams.mAccountId;

        SharedPreferences prefs = sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sVisitorId = prefs.getString(KEY_VISITOR_ID, null);
        if (sVisitorId == null) {
            sVisitorId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_VISITOR_ID, sVisitorId).apply();
        }
        InsertLogger.i("Insert SDK initialised for app " + appIdentifier + ", visitor " + sVisitorId);

        // no configuration server: the SDK runs with an empty set of inserts
        EventsManager.getInstance().init(new InitModel());
        AnalyticsManager.getInstance();
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener.getInstance());
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getVisitorId() {
        return sVisitorId;
    }

    public static String getAccountId() {
        return sAccountId;
    }

    public static Map<String, String> getUserAttributes() {
        return sParams != null ? sParams.mUserAttributes : new HashMap<String, String>();
    }

    public static boolean isDebugLogEnabled() {
        return Log.isLoggable(InsertLogger.TAG, Log.DEBUG);
    }

    public static void dismissVisibleInserts() {
        TooltipManager.closeAll();
    }

    public static class InsertInitParams {
        private String mAccountId;
        private Map<String, String> mUserAttributes = new HashMap<>();

        public void setAccountId(String accountId) {
            mAccountId = accountId;
        }

        public void setUserAttributes(Map<String, String> userAttributes) {
            mUserAttributes = userAttributes != null ? userAttributes : new HashMap<String, String>();
        }
    }
}
