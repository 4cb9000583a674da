/*
 * Turns an incoming push message into either a background counter update or a system notification.
 * A Bundle is first reduced to a PushPayload, and its alert type decides the path. Type 3 only
 * queues a CounterUpdateJob; other types get a NotificationCompat builder, a tap action and a
 * notify call. Each constructor injects dependencies and registers the high-importance channel, so
 * showNotification can run right after either one. The builder lives in a field, so
 * buildNotificationBuilder must run before the click-action methods and notifySystem. Foreground
 * state and Android version pick the channel, priority and style.
 */
package com.weldatra.advodroid.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.misc.CounterUpdateJob;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleBigText;
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleInbox;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.Util;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class PushNotificationManager {

    /**
     * Created by buildNotificationBuilder and null until then, which is why notifySystem checks
     * it.
     */
    private NotificationCompat.Builder mBuilder;
    private PushPayload mPushPayload;
    private Context mContext;

    /**
     * Filled by the Dagger component in init. When it or its job manager is null, type 3 messages
     * are shown as notifications instead of queuing a counter job.
     */
    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * Group key shared by every notification built here, so the system can bundle them together.
     */
    private String GROUP_SC = "social_chorus";

    /**
     * Bundle path: alert type, route and text are derived from the message keys before injection
     * and channel setup.
     */
    public PushNotificationManager(Context context, Bundle data) {
        mContext = context;
        mPushPayload = generatePushPayload(data);
        init();
    }

    public PushNotificationManager(Context context, PushPayload pushPayload) {
        mContext = context;
        mPushPayload = pushPayload;
        init();
    }

    /**
     * Decodes the launcher icon resource through the instrumented BitmapFactory wrapper; it is
     * used as the large icon.
     */
    public static Bitmap getAppIconAsBitmap(Context context) {
        return BitmapFactoryInstrumentation
                .decodeResource(context.getResources(), R.drawable.ic_launcher);
    }

    /**
     * Type 3 with a usable job manager shows nothing and only schedules the badge update. Type 1
     * uses notification id 1985 and a fixed feed tap target. Every other case, including type 3
     * when the job manager is missing, uses id 1984 and the payload's route. Posting again with
     * the same id replaces the earlier notification with that id.
     */
    public void showNotification() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Alert types: 1 = alert, 2 = deeplink, 3 = unviewed highlights counter
        if (mPushPayload.getAlertType() == 3
                && mApiJobManagerHandler != null && mApiJobManagerHandler.getApiJobManager() != null) {
            // Add this job to the job queue so that badge icon with the content is updated
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new CounterUpdateJob());
        } else if (mPushPayload.getAlertType() == 1) {
            buildNotificationBuilder();
            setOnClickActionAlert();
            notifySystem(notificationManager, 1985);
        } else {
            buildNotificationBuilder();
            setOnClickAction();
            notifySystem(notificationManager, 1984);
        }
    }

    private void init() {
        // Injection happens here so that both constructors have mApiJobManagerHandler set before
        // showNotification reads it.
        WeldaTraApplication.getInstance().component().inject(this);
        createPushNotificationChannel();
    }

    /**
     * The keys decide first, in this order: sc_url, then unviewed_highlights_counter, otherwise a
     * plain alert. A notification_type of sc_url, unviewed_highlights_counter or alert then
     * overrides that choice; any other value keeps the key-based type. Example: a bundle with
     * sc_url and notification_type=alert ends as type 1 but keeps its route.
     */
    private PushPayload generatePushPayload(Bundle data) {
        PushPayload pushPayload = new PushPayload();
        // Default type
        pushPayload.setAlertType(-1);
        // Type derived from the keys present in the payload
        if (data.containsKey("sc_url")) {
            pushPayload.setAlertType(2);
            pushPayload.setRoute(data.getString("sc_url"));
        } else if (data.containsKey("unviewed_highlights_counter")) {
            pushPayload.setAlertType(3);
        } else {
            pushPayload.setAlertType(1);
        }
        // An explicit notification type overrides the key-based type
        if (data.containsKey("notification_type")) {
            String notificationType = data.getString("notification_type");
            if (notificationType != null) {
                switch (notificationType) {
                    case "sc_url":
                        pushPayload.setAlertType(2);
                        // The route is read from sc_url even when that key is absent, which gives
                        // a null route that setOnClickAction later replaces with the feed link.
                        pushPayload.setRoute(data.getString("sc_url"));
                        break;
                    case "unviewed_highlights_counter":
                        pushPayload.setAlertType(3);
                        break;
                    case "alert":
                        pushPayload.setAlertType(1);
                        break;
                    default:
                        break;
                }
            }
        }
        // The text comes from the alert key for every type and is null when that key is absent.
        pushPayload.setAlertText(data.getString("alert"));
        return pushPayload;
    }

    private void buildNotificationBuilder() {
        // The channel given to the constructor is replaced by setChannelId below. Priority,
        // channel and style are each computed from the current foreground state and OS version.
        mBuilder = new NotificationCompat.Builder(mContext, "1982")
                .setContentTitle(mContext.getString(R.string.app_name))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(getAppIconAsBitmap(mContext))
                .setContentText(mPushPayload.getAlertText())
                .setAutoCancel(true)
                .setPriority(getNotificationImportance())
                .setChannelId(getNotificationChannelId())
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(mContext.getResources().getColor(R.color.black_20_fade))
                .setStyle(getNotificationStyle())
                .setGroup(GROUP_SC);
    }

    /**
     * flag is the notification id. A NullPointerException while building or posting is logged and
     * swallowed, so no notification appears in that case.
     */
    private void notifySystem(NotificationManager mNotificationManager, int flag) {
        if (mBuilder != null) {
            // The id allows you to update the notification later on.
            try {
                mNotificationManager.notify(flag, mBuilder.build());
            } catch (NullPointerException e) {
                Timber.e("showNotification: NPE");
            }
        }
    }

    /**
     * Adds the serialized payload to the persisted set and saves it back, so inbox notifications
     * accumulate across messages. A missing stored set starts empty, and an identical JSON string
     * adds nothing because the collection is a set.
     */
    private Set<String> getUpdateListOfMessages(Context mContext, String pushPayload) {
        Set<String> pushNotificationList = StateManager.getPushNotificationList(mContext);
        if (pushNotificationList == null) {
            pushNotificationList = new HashSet<>();
        }
        pushNotificationList.add(pushPayload);
        StateManager.setPushNotificationList(mContext, pushNotificationList);
        return pushNotificationList;
    }

    private NotificationCompat.Style getNotificationStyle() {
        NotificationCompat.Style style;
        // Types 1 and 2, and any type before Nougat, show only this message as big text. Other
        // types on Nougat or later show the accumulated inbox.
        if (mPushPayload.getAlertType() == 1 || !Util.isNougatOrHigher() || mPushPayload.getAlertType() == 2) {
            style = new NotificationStyleBigText().getNotificationStyle(mPushPayload);
        } else {
            Set<String> pushNotificationPayloadList = getUpdateListOfMessages(mContext, JsonUtil.objToString(mPushPayload));
            style = new NotificationStyleInbox().getNotificationStyle(pushNotificationPayloadList);
        }
        return style;
    }

    /**
     * Foreground messages get the highest level and background ones the default level. The Nougat
     * check only chooses which family of constants supplies the value.
     */
    private int getNotificationImportance() {
        int importance;
        if (WeldaTraApplication.getInstance().isAppInForeground) {
            importance = Util.isNougatOrHigher()
                    ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationCompat.PRIORITY_MAX;
        } else {
            importance = Util.isNougatOrHigher()
                    ? NotificationManager.IMPORTANCE_DEFAULT
                    : NotificationCompat.PRIORITY_DEFAULT;
        }
        return importance;
    }

    /**
     * A foreground app on Oreo or later uses the high-importance channel registered in
     * createPushNotificationChannel; everything else uses 1982.
     */
    private String getNotificationChannelId() {
        String channelId = "1982";
        if (WeldaTraApplication.getInstance().isAppInForeground && Util.isOreoOrHigher()) {
            channelId = "1983";
        }
        return channelId;
    }

    /**
     * Needs mBuilder from buildNotificationBuilder. A tap opens DeeplinkHandler with the payload
     * route as data, falling back to the feed link when the route is null. FLAG_UPDATE_CURRENT
     * reuses a matching existing PendingIntent and replaces its extras.
     */
    private void setOnClickAction() {
        Intent intent = new Intent(mContext, DeeplinkHandler.class);
        intent.putExtra("notification_open", true);
        String route = mPushPayload.getRoute();
        intent.setData(Uri.parse(route != null ? route : RouteHelper.getSCLinkFeed()));
        PendingIntent pendingIntent =
                PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
    }

    /**
     * Needs mBuilder from buildNotificationBuilder. Alert taps always go to the feed. CLEAR_TOP
     * with SINGLE_TOP reuses a DeeplinkHandler already at the top instead of stacking another one.
     * FLAG_CANCEL_CURRENT discards any earlier matching PendingIntent before creating a new one.
     */
    private void setOnClickActionAlert() {
        Intent intent = new Intent(mContext, DeeplinkHandler.class);
        intent.setData(Uri.parse(RouteHelper.getSCLinkFeed()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification_open", true);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
    }

    /**
     * Runs on every construction. Registering an existing channel id again keeps the importance
     * the channel already has, so repeated calls do not reset user changes.
     */
    private void createPushNotificationChannel() {
        if (Util.isOreoOrHigher()) {
            NotificationChannel channel = new NotificationChannel("1983", mContext.getString(R.string.in_app_notifications), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
