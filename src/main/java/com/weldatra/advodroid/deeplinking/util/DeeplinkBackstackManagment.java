/*
 * Sends an activity opened from a deep link up to its declared parent, passing an optional
 * selected tab as an extra.
 */
package com.weldatra.advodroid.deeplinking.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

public class DeeplinkBackstackManagment {

    public static void manageBackstack(Activity activity) {
        manageBackstack(activity, null);
    }

    public static void manageBackstack(Activity activity, String selectedTab) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        // With no parent declared in the manifest, nothing happens.
        if (upIntent != null) {
            upIntent.putExtra("selected_tab", selectedTab);
            // When the parent belongs to another task, or this activity is alone in its task, the
            // parent chain is built fresh so Back has somewhere to go; otherwise navigation
            // returns to the existing parent.
            if (NavUtils.shouldUpRecreateTask(activity, upIntent) ||
                    activity.isTaskRoot()) {
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(activity, upIntent);
            }
        }
    }
}
