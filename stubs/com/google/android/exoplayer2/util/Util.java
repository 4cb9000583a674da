// Stand-in for com.google.android.exoplayer2.util.Util (ExoPlayer 2.x, not usable from Maven Central): getUserAgent as
// in the original.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    /**
     * Fixed here; ExoPlayer itself appends ExoPlayerLibraryInfo.VERSION_SLASHY of the linked
     * library.
     */
    private static final String VERSION_SLASHY = "ExoPlayerLib/2.7.0";

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + VERSION_SLASHY;
    }
}
