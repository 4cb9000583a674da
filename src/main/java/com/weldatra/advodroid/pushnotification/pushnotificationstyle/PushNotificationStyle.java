/*
 * Contract for building a NotificationCompat style either from a set of stored entries or from a
 * single payload; both styles shown implement both forms.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;

import java.util.Set;

public interface PushNotificationStyle {

    NotificationCompat.Style getNotificationStyle(Set arrayList);
    NotificationCompat.Style getNotificationStyle(PushPayload pushPayload);
}
