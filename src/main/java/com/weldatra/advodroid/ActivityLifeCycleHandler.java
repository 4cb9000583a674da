/*
 * Each callback writes a Timber debug line with the activity's simple class name and the stage, so
 * a MainActivity reaching onResume logs "MainActivity resumed". The callbacks keep no state, so
 * one instance can serve any number of activities.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Logs the lifecycle of every activity of the app.
 */
public class ActivityLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("%s created", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("%s started", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("%s resumed", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("%s paused", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("%s stopped", activity.getClass().getSimpleName());
    }

    /**
     * Saving instance state is the only callback left without a log line.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("%s destroyed", activity.getClass().getSimpleName());
    }
}
