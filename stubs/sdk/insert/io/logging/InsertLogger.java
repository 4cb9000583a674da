// Stand-in for sdk.insert.io.logging.InsertLogger of the Insert.io SDK: logs to logcat under one tag; debug and info
// lines only when Insert.isDebugLogEnabled().
package sdk.insert.io.logging;

import android.util.Log;

import sdk.insert.io.Insert;

public final class InsertLogger {

    public static final String TAG = "InsertIO";

    private InsertLogger() {
    }

    public static void d(String message) {
        if (Insert.isDebugLogEnabled()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void d(String message, Throwable t) {
        if (Insert.isDebugLogEnabled()) {
            Log.d(TAG, String.valueOf(message), t);
        }
    }

    public static void d(Throwable t, String message) {
        d(message, t);
    }

    public static void i(String message) {
        if (Insert.isDebugLogEnabled()) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(Throwable t, String message) {
        Log.w(TAG, String.valueOf(message), t);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void e(Throwable t, String message) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
