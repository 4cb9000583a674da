package com.weldatra.advodroid.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.TestSession;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The sign-in tests' view of a screen: opening the next started one, its texts, fields and buttons. */
public final class Screens {

    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    private Screens() {
    }

    /** Opens an activity with the intent the app (or the system) starts it with. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        sOpened.add(controller);
        return controller.get();
    }

    /** Waits for the app to start an activity of the class and opens it. */
    public static <T extends Activity> T openNext(Class<T> cls) {
        // Uses the intent the app actually started, so any extras the app put there reach the
        // opened screen.
        return open(cls, TestSession.nextStarted(cls));
    }

    /** Ends the opened screens as the system does after they finish (they leave the event bus). */
    public static void closeAll() {
        for (ActivityController<?> controller : sOpened) {
            // Ends each screen in the system's own order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        sOpened.clear();
    }

    /** The visible text view (buttons first) showing exactly this text, or null. */
    public static TextView find(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, found);
        TextView match = null;
        for (TextView view : found) {
            // A later match replaces an earlier one only when it is a Button. So the first plain
            // text view wins, unless buttons with the same text exist; then the last such button
            // wins.
            if (text.contentEquals(view.getText()) && (match == null || view instanceof Button)) {
                match = view;
            }
        }
        return match;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** Waits until the text shows, then taps it (the tap goes to the clickable view around the text). */
    public static void click(Activity activity, String text) {
        TestSession.waitFor(() -> shows(activity, text));
        View view = find(activity, text);
        // Walks up to the first clickable ancestor. The walk stops at the window root, which is
        // clicked if nothing on the path is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The sign-in start: once the app is detected the spinner goes and a tap anywhere continues. */
    public static void tapToContinue(Activity bootstrap) {
        TestSession.waitFor(() -> shows(bootstrap, "Tap to continue")
                && bootstrap.findViewById(R.id.bootstrap_progress).getVisibility() != View.VISIBLE);
        bootstrap.findViewById(R.id.body).performClick();
        // Returns only once the bootstrap is finishing, which means it acted on the tap.
        TestSession.waitFor(bootstrap::isFinishing);
    }

    /** What adjustResize does when the soft keyboard opens: the window's content shrinks. */
    public static void openKeyboard(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // For example, a content area 1000px high gets 500px of bottom padding, leaving the upper
        // half for the form.
        content.setPadding(0, 0, 0, content.getHeight() / 2);
    }

    /** Types into the visible input fields, top to bottom; returns the last one typed into. */
    public static EditText type(Activity activity, String... values) {
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, fields);
        for (int i = 0; i < values.length; i++) {
            // Value i goes to field i in view-tree order. More values than visible fields throws
            // IndexOutOfBoundsException. No values at all throws on the return, at index -1.
            fields.get(i).setText(values[i]);
        }
        return fields.get(values.length - 1);
    }

    private static <T extends View> void collect(View view, Class<T> cls, List<T> found) {
        // A hidden view (INVISIBLE or GONE) and all of its children are skipped, so text on a
        // hidden page never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, found);
            }
        }
    }
}
