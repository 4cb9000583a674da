// Stand-in for sdk.insert.io.listeners.ActivityLifecycleListener of the Insert.io SDK: follows the app's activities
// to track session (with the user's attributes) and screen analytics events, and attaches text watchers on screens
// with text manipulations.
package sdk.insert.io.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.analytics.EventName;
import sdk.insert.io.l.filters.ActivityManipulationFilter;
import sdk.insert.io.lifecycle.app.AppLifecycle;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.responses.ScreenIdentificationData;
import sdk.insert.io.utilities.IdentificationUtils;
import sdk.insert.io.utilities.TrackingUtils;
import sdk.insert.io.views.text.TextManipulationWatcher;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleListener sInstance = new ActivityLifecycleListener();

    private volatile String mCurrentActivityName;

    public static ActivityLifecycleListener getInstance() {
        return sInstance;
    }

    public String getCurrentActivityName() {
        return mCurrentActivityName;
    }

    private static void trackScreen(EventName name, Activity activity) {
        try {
            JSONObject properties = new ScreenIdentificationData(activity).toJSON();
            properties.put("screenId", activity.getLocalClassName().hashCode());
            properties.put("sessionId", TrackingUtils.getSessionId());
            AnalyticsManager.forProperties(properties).track(name.getName(), null, null);
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLifecycle.getInstance().activityStarted();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivityName = activity.getLocalClassName();
        InsertDrawerList.getInstance().setCurrentActivity(activity);
        if (TrackingUtils.startSession()) {
            JSONObject visitor = new JSONObject(Insert.getUserAttributes());
            AnalyticsManager.forProperties(visitor).track(EventName.APP_SESSION_START.getName(), null, null);
        }
        trackScreen(EventName.APP_SCREEN_DISPLAYED, activity);

        if (new ActivityManipulationFilter(mCurrentActivityName).call(activity)) {
            IdentificationUtils.visitViews(activity.getWindow().getDecorView(), new IdentificationUtils.ViewVisitor() {
                @Override
                public boolean visit(View view, Bundle bundle) {
                    if (view instanceof TextView) {
                        TextManipulationWatcher.attach((TextView) view);
                    }
                    return false;
                }
            }, new Class[0]);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        trackScreen(EventName.APP_SCREEN_LEFT, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (AppLifecycle.getInstance().activityStopped()) {
            AnalyticsManager.emptyTracker().track(EventName.APP_SESSION_END.getName(), null, null);
            TrackingUtils.endSession();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == InsertDrawerList.getInstance().getCurrentActivity()) {
            InsertDrawerList.getInstance().setCurrentActivity(null);
            mCurrentActivityName = null;
        }
    }
}
