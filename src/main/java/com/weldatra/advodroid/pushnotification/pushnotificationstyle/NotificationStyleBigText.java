/*
 * Builds an expandable single-text notification style, either from a stored entry or from one
 * payload's alert text.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

import java.util.Set;

public class NotificationStyleBigText implements PushNotificationStyle {
    /**
     * Expects a non-empty set of strings. It shows only whichever element toArray yields first,
     * and an empty set makes the index access throw.
     */
    public NotificationCompat.Style getNotificationStyle(Set arrayListLines) {
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText((String) arrayListLines.toArray()[0]);
        return bigStyle;
    }
    public NotificationCompat.Style getNotificationStyle(PushPayload pushPayload) {
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(pushPayload.getAlertText());
        return bigStyle;
    }

}
