/*
 * Builds a request body: an object holding a growing list of device records, each an immutable set
 * of app identifier, token, platform and program id strings.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationRequestResponse {

    public static class PushNotificationDevice {

        /**
         * All four values are stored as given, with no checks, so nulls are kept.
         */
        public PushNotificationDevice(String app_identifier, String token, String platform, String program_id) {
            this.app_identifier = app_identifier;
            this.token = token;
            this.platform = platform;
            this.program_id = program_id;
        }

        private final String app_identifier;
        private final String token;
        private final String platform;
        private final String program_id;
    }

    /**
     * Created empty in the constructor and only appended to, so it is never null; duplicate
     * devices are kept in the order added.
     */
    private final List<PushNotificationDevice> push_notification_devices;

    public PushNotificationRequestResponse() {
        push_notification_devices = new ArrayList<PushNotificationDevice>();
    }

    public void addPushNotificationDevice(PushNotificationDevice pushNotificationDevice) {
        push_notification_devices.add(pushNotificationDevice);
    }
}
