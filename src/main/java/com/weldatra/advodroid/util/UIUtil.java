/*
 * UI helpers: dp-to-pixel and screen size from display metrics, drawable tinting and colour
 * shading, and soft keyboard show and hide. They also place the cursor, show a blocking offline
 * dialog and a toast for feed content that cannot be opened, and handle back navigation that falls
 * back to the main screen.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;

public class UIUtil {

    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // density is the scale from dp to pixels, so 16 dp at density 2.625 gives 42 px, rounded
        // to the nearest pixel.
        return Math.round(dp * metrics.density);
    }

    public static float getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // The wrapped drawable is returned, and callers must use it in place of the one passed in
        // for the tint to show.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * A factor below 1 darkens and above 1 lightens, with alpha kept. Each channel is capped at
     * 255, so red 200 with factor 1.5 gives 300, which becomes 255.
     */
    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            // Without a focused view the content root is used instead, since any view in the
            // window supplies the window token that hiding needs.
            if (view == null) {
                view = ((Activity) context).findViewById(android.R.id.content);
            }
            if (view != null) {
                hideKeyboard(view);
            }
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        // Nothing happens when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            showKeyboard(activity, view);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus is requested first, because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setSelection(EditText editText) {
        if (editText.getText() != null) {
            // Puts the cursor after the last character.
            editText.setSelection(editText.getText().length());
        }
    }

    public static void showOfflineDialog(AppCompatActivity activity, final boolean finishActivity) {
        // No dialog is shown for an activity that is finishing, whose window is being torn down.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled, so only OK closes it; finishActivity decides whether the
        // screen closes too.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.network_offline)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void toastNotifyAboutWrongOpenParameters() {
        ToastUtil.show(WeldaTraApplication.getInstance(), R.string.error_unable_to_show_feed_content, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Closes the screen; a screen that was opened on its own (e.g. from a notification) goes to the main screen.
     */
    public static void handleBackButton(Activity activity) {
        // A task root has no screen beneath it, so MainActivity is started before finishing to
        // leave the user in the app.
        if (activity.isTaskRoot()) {
            activity.startActivity(MainActivity.makeIntent(activity));
        }
        activity.finish();
    }
}
