/*
 * Shows one toast at a time through the static field: each show call cancels the toast still held
 * there, then makes and shows a new one with the application context. The int overloads without a
 * context use the application instance with a long or short duration.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;

public final class ToastUtil {
    private static Toast mToast;

    public static void show(int message) {
        show(WeldaTraApplication.getInstance(), message, Toast.LENGTH_LONG);
    }

    public static void showShort(int message) {
        show(WeldaTraApplication.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message, int duration) {

        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), message, duration);
        mToast.show();
    }

    public static void show(Context context, int message, int duration) {

        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), message, duration);
        mToast.show();
    }
}
