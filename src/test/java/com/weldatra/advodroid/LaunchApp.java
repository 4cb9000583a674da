/*
 * Starts the app the way the launcher does and follows each activity it opens in turn, until
 * nothing more is queued. The last activity built counts as the screen on show. Its texts are
 * printed and its decor view is drawn to a PNG. After each build, the main looper is idled
 * repeatedly with real sleeps so that work on background threads can post back.
 */
package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatra.advodroid.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend replacement, then WeldaTraApplication and the manifest's launcher activity under
 * Robolectric; prints what the screen shows and saves target/launch.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The backend is started before any activity is built, so it is up when the first screen
        // runs.
        BackendServer.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // 50 rounds of idle plus a 100 ms sleep give other threads about 5 s of real time. Each
        // idle runs whatever they posted to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // getNextStartedActivity hands out each queued intent once. A screen that forwards to
        // another keeps the loop going, and the loop ends when a screen starts nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null) {
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor, "  ");
        // The bitmap takes the decor view's size from the layout that setup ran, so it matches
        // what the screen laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist (Maven creates it), or the FileOutputStream
        // fails.
        File png = new File("target", "launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * An invisible view is skipped along with its whole subtree. Buttons are printed too, because
     * they extend TextView. The indent grows by two spaces per level, so the output mirrors the
     * view tree.
     */
    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
