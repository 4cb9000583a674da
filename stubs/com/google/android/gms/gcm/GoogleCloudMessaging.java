// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (play-services-gcm, not on Maven Central): the token
// scope constant used with InstanceID.getToken.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
