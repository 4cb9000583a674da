// Stand-in for com.google.android.gms.iid.InstanceID (play-services-iid, not on Maven Central). Google's registration
// server can't be reached here, so the instance id and the tokens are made locally (random, kept in shared
// preferences); no push message will ever be delivered to such a token.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static final String PREFS = "com.google.android.gms.iid.InstanceID";
    private final SharedPreferences mPrefs;

    private InstanceID(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getId() {
        return getOrCreate("id", UUID.randomUUID().toString().replace("-", "").substring(0, 11));
    }

    /**
     * Never throws here; the library's network call can fail with IOException.
     */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        return getOrCreate("token|" + authorizedEntity + "|" + scope,
                getId() + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    private String getOrCreate(String key, String fresh) {
        synchronized (InstanceID.class) {
            String value = mPrefs.getString(key, null);
            if (value == null) {
                value = fresh;
                mPrefs.edit().putString(key, value).apply();
            }
            return value;
        }
    }
}
