/*
 * Shows Snackbars anchored to an activity's content view: offline and timeout notices, plus
 * general messages. A static list records which notice types are on screen. The offline and
 * timeout methods return null instead of showing a second notice of the same type, and each clears
 * its type again in an onDismissed callback. General messages go through showSnackBar, whose OK
 * action can also finish the activity.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.weldatra.advodroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Util class that shows snackbar messages.
 */
public class SnackBarUtils {

    /**
     * Static, so it is shared by all activities: an offline notice shown in one blocks the offline
     * notice everywhere until it is dismissed.
     */
    private static List<SnackbarTypes> snackbarList = new ArrayList<>();

    public static Snackbar showOfflineSnackBar(Context context, final boolean finishActivity) {
        // A non-activity context has no content view to anchor to, so null is returned.
        if(!(context instanceof Activity)) {
            return null;
        }

        Activity activity = (Activity)context;
        View view = activity.findViewById(android.R.id.content);
        return showOfflineSnackBar(view, finishActivity, activity);
    }

    public static Snackbar showOfflineSnackBar(View view, final boolean finishActivity,
                                               final Context context) {
        if (snackbarList.contains(SnackbarTypes.NO_NETWORK)) {
            return null;
        } else {
            // The type is recorded before the Snackbar is built and is cleared only by the dismiss
            // callback below.
            snackbarList.add(SnackbarTypes.NO_NETWORK);
        }
        return showSnackBar(context, view, R.string.network_offline, finishActivity, false).addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarList.remove(SnackbarTypes.NO_NETWORK);
            }
        });
    }

    public static Snackbar showOfflineSnackBar(Context context, final boolean finishActivity, boolean showLong) {
        // The duplicate check runs before the activity check, and unlike the other offline
        // overloads the caller picks the duration through showLong.
        if (snackbarList.contains(SnackbarTypes.NO_NETWORK) || !(context instanceof Activity)) {
            return null;
        } else {
            snackbarList.add(SnackbarTypes.NO_NETWORK);
        }

        View view = ((Activity)context).findViewById(android.R.id.content);
        return showSnackBar(context, view, R.string.network_offline, finishActivity, showLong).addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarList.remove(SnackbarTypes.NO_NETWORK);
            }
        });
    }

    /**
     * These shortcuts never finish the activity from the OK action.
     */
    public static Snackbar showSnackBar(Activity activity, int stringResourceId, final boolean showLong) {
        return showSnackBar(activity, activity.findViewById(android.R.id.content), stringResourceId, false, showLong);
    }

    public static Snackbar showSnackBar(Activity activity, String message, final boolean showLong) {
        return showSnackBar(activity, activity.findViewById(android.R.id.content), message, false, showLong);
    }

    public static Snackbar showSnackBar(final Context context, View view, Object message, final boolean finishActivity, boolean showLong) {
        // An Integer message is treated as a string resource id; any other object is shown through
        // toString().
        String msgString = message instanceof Integer ? context.getString((int) message) : message.toString();
        // When showLong is false, the bar stays until it is dismissed instead of timing out.
        Snackbar snackbar = Snackbar.make(view, msgString,(showLong) ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping OK dismisses the bar in every case; finishing the activity happens only
                // on top of that, when requested.
                if (finishActivity && context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        });
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showTimeoutSnackBar(Context context, final Runnable retryAction) {
        if(!(context instanceof Activity)) {
            return null;
        }

        Activity activity = (Activity)context;
        View view = activity.findViewById(android.R.id.content);
        return showTimeoutSnackBar(activity, view, retryAction);
    }

    public static Snackbar showTimeoutSnackBar(final Activity activity,
                                               View view,
                                               final Runnable retryAction) {
        if(snackbarList.contains(SnackbarTypes.NETWORK_TIMEOUT)) {
            return null;
        } else {
            snackbarList.add(SnackbarTypes.NETWORK_TIMEOUT);
        }
        Snackbar snackbar = Snackbar.make(view, R.string.network_timeout, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The retry is skipped if the activity is finishing or destroyed when the button
                // is tapped, so the Runnable never runs against a closed screen.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    retryAction.run();
                }
            }
        });
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarList.remove(SnackbarTypes.NETWORK_TIMEOUT);
            }
        });
        snackbar.show();
        return snackbar;
    }

    enum SnackbarTypes {
        NO_NETWORK,
        NETWORK_TIMEOUT,
    }
}
