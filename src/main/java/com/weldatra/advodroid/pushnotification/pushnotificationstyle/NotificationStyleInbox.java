/*
 * Builds a multi-line inbox style that lists stored messages, or a single line from one payload.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle;

import android.support.v4.app.NotificationCompat;

import com.weldatra.advodroid.pushnotification.PushPayload;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.Set;

public class NotificationStyleInbox implements PushNotificationStyle {
    /**
     * Each set entry must be a PushPayload JSON string. Entries that fail to parse are skipped
     * without counting, and the loop stops after three shown lines.
     */
    public NotificationCompat.Style getNotificationStyle(Set arrayListLines) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        Object[] pushPayloadObjArray = arrayListLines.toArray();
        int maxLines = 3;
        int lineCount = 0;
        int totalSize = arrayListLines.size();
        for (Object pushPayLoadObj : pushPayloadObjArray) {
            PushPayload pushPayload = JsonUtil.parseJSON((String) pushPayLoadObj, PushPayload.class);
            if (pushPayload != null) {
                lineCount++;
                inboxStyle.addLine(pushPayload.getAlertText());
                if (lineCount == maxLines) {
                    break;
                }
            }
        }
        // Set summary text
        if(totalSize > maxLines){
            inboxStyle.setSummaryText("+" + (totalSize - maxLines) + " more");
        }
        return inboxStyle;
    }


    /**
     * One-line form that uses the given payload's alert text and never consults stored messages.
     */
    public NotificationCompat.Style getNotificationStyle(PushPayload pushPayload) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(pushPayload.getAlertText());
        return inboxStyle;
    }

}
