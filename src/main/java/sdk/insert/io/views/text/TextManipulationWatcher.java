package sdk.insert.io.views.text;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.tuple.Pair;

import sdk.insert.io.actions.AppTweakInsert;
import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.actions.InsertContentDescriptionManager;
import sdk.insert.io.actions.InsertsManager;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.events.IdentificationData;
import sdk.insert.io.events.InsertEvent;
import sdk.insert.io.listeners.ActivityLifecycleListener;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.identity.ViewMatcher;
import sdk.insert.io.network.responses.TriggerModel;
import sdk.insert.io.utilities.IdentificationHelper;

/**
 * A TextWatcher that acts so that when a predefined text value appears in a {@link TextView} it is replaced with the defined Insert value.
 */
public final class TextManipulationWatcher implements TextWatcher {

    /**
     * Maps a view to the activity it was recorded under and its texts: the text it had before the
     * first insert, then every insert text applied to it in that activity.
     */
    private static sdk.insert.io.collections.map.KeyedMap<TextView, Pair<String, List<String>>> viewPairs = new sdk.insert.io.collections.map.KeyedMap<>();

    /**
     * Inserted texts keyed by "activityName:viewIdentifier"
     */
    private static ConcurrentHashMap<String, String> savedTexts = new ConcurrentHashMap<>(11);

    /**
     * The view is held weakly; every callback returns early once it has been cleared.
     */
    private final WeakReference<TextView> viewRef;

    // shows if the textwatcher has applied an insert
    private AtomicBoolean applied = new AtomicBoolean(false);
    // shows if this watcher is busy - typically while running an insert action
    private AtomicBoolean busy = new AtomicBoolean(false);
    private String initialText = null;

    // Holds the text of the last applied insert
    private String lastInsertText = null;

    /**
     * Default Constructor
     *
     * @param view the watched view
     */
    public TextManipulationWatcher(final TextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Looks up the saved text for a key consisting of the associated activity and view.
     *
     * @param key key in the format "activityName:viewIdentifier"
     * @return String The saved text tied to the activity and view element if it exists, else null
     */
    private static String findSavedText(final String key) {
        // Exactly one ':' is expected. For example, "Main:title" splits into two parts, but an
        // identifier containing ':' gives three parts, so the lookup returns null.
        final String[] split = key.split(":");
        if (split.length != 2) {
            return null;
        }
        final String activity = split[0];
        final String view = split[1];
        for (String k : savedTexts.keySet()) {
            final String[] savedKeyParts = k.split(":");
            String savedActivity = savedKeyParts[0];
            String savedView = savedKeyParts[1];
            if (activity.equals(savedActivity) && savedView.equals(view)) {
                return savedTexts.get(k);
            }
        }
        return null;
    }

    /**
     * Returns null unless the view was recorded under the activity that is current now.
     */
    public static List<String> getStoredValues(TextView v) {
        final String activityName = ActivityLifecycleListener.getInstance().getCurrentActivityName();
        if (viewPairs == null || !viewPairs.containsKey(v) || !viewPairs.get(v).getLeft().equals(activityName)) {
            return null;
        }
        return viewPairs.get(v).getRight();
    }

    private boolean isPendingInsert(final TextView textView, final HashSet<String> stigStrings) {
        // A content description ending in four spaces marks a pending insert. It counts only while
        // the current text is not itself one of the trigger strings.
        return !TextUtils.isEmpty(textView.getContentDescription()) && textView.getContentDescription().toString().endsWith("    ") && stigStrings != null && !stigStrings.contains(textView.getText().toString());
    }

    private boolean applyInsert(final String activityName, final TextView view, final Editable s) {
        try {
            // already applying an insert

            if (busy.getAndSet(true)) {
                return false;
            }
            // Captured before any insert writes to the view, so it is the text that gets replaced.
            final String initialText = view.getText().toString();
            // check if there is a value in the saved texts

            final String savedText = findSavedText(buildKey(view));

            if (s != null && savedText != null && !busy.get()) {
                // The watcher is detached while it edits the Editable, so its own clear and append
                // do not re-enter the callbacks.
                view.removeTextChangedListener(this);
                s.clear();
                s.append(savedText);
                view.addTextChangedListener(this);
                return true;
            }
            final IdentificationData identificationData = ViewMatcher.captureIdentification(view);
            List<InsertEvent> elements = null;
            if (EventsManager.isInited()) {
                elements = EventsManager.getInstance().getViewManipulationElement(activityName, identificationData);
            }
            if (elements != null) {
                for (final InsertEvent element : elements) {
                    List<Pair<InsertAction, TriggerModel>> inserts = InsertsManager.getInstance().getInserts(element, null);
                    if (inserts != null && !inserts.isEmpty()) {
                        for (Pair<InsertAction, TriggerModel> insert : inserts) {
                            final InsertAction action = insert.getLeft();
                            final String key = buildKey(view);
                            final boolean runVisualManipulationInsert = InsertsManager.getInstance().runVisualManipulationInsert(element, view, insert.getRight()) != -1;
                            if (runVisualManipulationInsert) {
                                this.applied.set(true);
                                this.lastInsertText = ((AppTweakInsert) action).getText();
                                if (this.lastInsertText != null) {
                                    savedTexts.put(key, this.lastInsertText);
                                    if (s != null) {
                                        view.removeTextChangedListener(this);
                                        s.clear();
                                        s.append(this.lastInsertText);
                                        view.addTextChangedListener(this);
                                    }
                                }
                                // The first insert for a view stores [text before, insert]. For
                                // example, "Hello" replaced by "Hi" gives ["Hello", "Hi"]. Later
                                // inserts under the same activity are appended, and inserts under
                                // another activity are not recorded.
                                if (viewPairs != null && activityName != null && view != null) {
                                    if (viewPairs.containsKey(view)) {
                                        if (activityName.equals(viewPairs.get(view).getLeft())) {
                                            viewPairs.get(view).getRight().add(lastInsertText);
                                        }
                                    } else {
                                        final List<String> vals = new ArrayList<>();
                                        vals.add(initialText);
                                        vals.add(lastInsertText);
                                        viewPairs.put(view, Pair.of(activityName, vals));
                                    }
                                }

                            }
                            // Returns on the first insert found, whether or not it ran, so later
                            // inserts and elements are never tried.
                            return runVisualManipulationInsert;
                        }
                    }
                }
            }
            return false;
        } finally {
            busy.set(false);
        }
    }

    /**
     * Attaches this TextWatcher where needed
     *
     * @param textView the view to attach this textwatcher to
     */
    public static void attach(final TextView textView) {
        if (hasWatcherAttached(textView)) {
            return;
        }

        // Text in check boxes and editable fields is never manipulated.
        if (textView instanceof CheckBox || textView instanceof EditText) {
            return;
        }
        // The listener is added before the text is re-set, so setting the same text fires the
        // callbacks and the current value is checked at once.
        textView.addTextChangedListener(new TextManipulationWatcher(textView));
        textView.setText(textView.getText());
        // update content description as well
        InsertContentDescriptionManager.getInstance().setContentDescription(textView, textView.getText().toString(), null);
    }

    /**
     * helper method to build a key based on activity and view that matches them.
     *
     * @param view the view to check for the saved text
     * @return String key in the format of "activityName:viewIdentifier"
     */
    private static String buildKey(final TextView view) {
        return ActivityLifecycleListener.getInstance().getCurrentActivityName() + ":" + IdentificationHelper.getViewIdentifier(view);
    }

    /**
     * Checks if the view passed has a TextManipulationWatcher attached to it
     *
     * @param view that should be checked for a previously attached TextManipulationWatcher
     * @return boolean true iff there already exists a TextManipulationWatcher attached to view, else - false
     */
    private static synchronized boolean hasWatcherAttached(final TextView view) {
        try {
            // Reads the private TextView listener list through reflection. If the field is absent
            // or unreadable, the method returns false, and attach then adds a watcher anyway.
            Field viewListenersField = TextView.class.getDeclaredField("mListeners");
            viewListenersField.setAccessible(true);

            ArrayList<TextWatcher> listeners = (ArrayList<TextWatcher>) viewListenersField.get(view);
            if (listeners != null && listeners instanceof ArrayList<?>) {
                for (TextWatcher textWatcher : listeners) {
                    if (textWatcher instanceof TextManipulationWatcher) {
                        return true;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            InsertLogger.e(e, e.getMessage());
        } catch (NoSuchFieldException e) {
            // The SDK level is logged because the field may be missing on some platform versions.
            InsertLogger.e(e, "SDK version: " + Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Checks if a value of a textWatchEvent is subject to the rule of the given TextWatcher and applies the matching insert
     *
     * @param s      the CharSequence of the view
     * @param start  start index
     * @param before length of the old text
     * @param count  length of the new sequence
     */
    @Override
    @SuppressLint("NewApi")
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        try {
            // Recorded only once, from the first change this watcher sees.
            if (this.initialText == null) {
                this.initialText = s.toString();
            }
            final String newValue = s.toString();

            // skip while an insert is running or when the text is the inserted value
            if (busy.get() || newValue.equals(this.lastInsertText)) {
                return;
            }

            final TextView view = viewRef.get();
            if (view == null) {
                return;
            }

            if (!EventsManager.isInited()) {
                return;
            }

            final String activityName = ActivityLifecycleListener.getInstance().getCurrentActivityName();

            if (!EventsManager.getInstance().hasViewManipulationsForActivity(activityName)) {
                return;
            }

            final HashSet<String> stigStrings = EventsManager.getInstance().getTextModificationStrings(activityName);

            // clear the background of a view whose content description marks a pending insert
            if (isPendingInsert(view, stigStrings)) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            // Only an exact match with a configured trigger string leads to an insert.
            if (stigStrings == null || !stigStrings.contains(newValue)) {
                return;
            }
            // defer until the view is attached to a window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !view.isAttachedToWindow()) {
                // The listener stays registered until the view detaches, so the insert is
                // attempted on attach. The Editable is not passed here, so the text is not
                // rewritten through this path.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // apply insert value
                        applyInsert(activityName, (TextView) v, null);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // remove this listener
                        v.removeOnAttachStateChangeListener(this);
                    }
                });
                return;
            }

            final boolean insertApplied = applyInsert(activityName, view, null);
            if (!insertApplied) {
                return;
            }

        } catch (Exception e) {
            InsertLogger.e(e, e.getMessage());
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void afterTextChanged(final Editable s) {
        try {
            final String newValue = s.toString();

            // skip while an insert is running or when the text is the inserted value
            if (busy.get() || newValue.equals(this.lastInsertText)) {
                return;
            }

            final TextView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (!EventsManager.isInited()) {
                return;
            }
            final String activityName = ActivityLifecycleListener.getInstance().getCurrentActivityName();
            if (!EventsManager.getInstance().hasViewManipulationsForActivity(activityName)) {
                return;
            }

            final HashSet<String> stigStrings = EventsManager.getInstance().getTextModificationStrings(activityName);

            if (stigStrings == null || !stigStrings.contains(newValue)) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !view.isAttachedToWindow()) {
                // Unlike the immediate path below, the deferred path passes the Editable, so the
                // insert can be written into the text in place once the view attaches.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // apply insert value
                        applyInsert(activityName, (TextView) v, s);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // remove this listener
                        v.removeOnAttachStateChangeListener(this);
                    }
                });
                return;
            }

            // Passes null for the Editable, so the visible text is not rewritten here. Only the
            // saved-text and view-pair records are updated.
            final boolean insertApplied = applyInsert(activityName, view, null);
            if (!insertApplied) {
                return;
            }

        } catch (Exception e) {
            InsertLogger.e(e, e.getMessage());
        }
    }
}
