/*
 * Holds one push message: its text, alert type code and deeplink route. PushNotificationManager
 * also turns it to JSON and back when storing messages for the inbox style.
 */
package com.weldatra.advodroid.pushnotification;

import java.io.Serializable;

public class PushPayload implements Serializable{
    private String mAlertText;
    /**
     * generatePushPayload leaves this as 1, 2 or 3.
     */
    private int mAlertType;
    private String mRoute;

    public String getAlertText() {
        return mAlertText;
    }

    public void setAlertText(String alertText) {
        this.mAlertText = alertText;
    }

    public int getAlertType() {
        return mAlertType;
    }

    public void setAlertType(int alertType) {
        this.mAlertType = alertType;
    }

    public String getRoute() {
        return mRoute;
    }

    public void setRoute(String route) {
        this.mRoute = route;
    }
}
