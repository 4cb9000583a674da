// Stand-in for sdk.insert.io.utilities.AppInfo of the Insert.io SDK: SDK version and app id for request headers.
package sdk.insert.io.utilities;

import android.content.Context;

public final class AppInfo {

    /** The version of this stand-in, not of the original SDK (which is unknown). */
    private static final String SDK_VERSION = "standin-1";

    private AppInfo() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getAppId(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
