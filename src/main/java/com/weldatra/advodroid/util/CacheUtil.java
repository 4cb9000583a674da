package com.weldatra.advodroid.util;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    // the external cache is preferred so shared file uris can be read by other apps
    public static File getCacheDirFile(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is used then.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The directory is created on demand, so callers can write into it directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getCacheDir(Context context) {
        return getCacheDirFile(context).getAbsolutePath();
    }
}
