package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

import java.util.Set;

public class NotificationStyleBigText implements PushNotificationStyle {
    public NotificationCompat.Style getNotificationStyle(Set arrayListLines) {
        NotificationCompat.Style notificationStyle;
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText((String) arrayListLines.toArray()[0]);
        notificationStyle = bigStyle;
        return notificationStyle;
    }
    public NotificationCompat.Style getNotificationStyle(PushPayload pushPayload) {
        NotificationCompat.Style notificationStyle;
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(pushPayload.getAlertText());
        notificationStyle = bigStyle;
        return notificationStyle;
    }

}
