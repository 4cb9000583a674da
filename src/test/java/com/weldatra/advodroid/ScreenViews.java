package com.weldatra.advodroid;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Finds what a screen shows: visible texts, and the list row that holds a text. */
public final class ScreenViews {

    private ScreenViews() {
    }

    /** The first visible TextView (or Button) under root whose text is exactly this; null when none. */
    public static TextView find(View root, String text) {
        // Only each view's own visibility flag is checked. The search is depth-first, so the first
        // match in child order wins.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches too; the match is exact and
        // case-sensitive, and text must not be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown (visible, non-empty) under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** What the user's pull-down does: calls the layout's refresh listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // Reads the support library's private field by name. A missing field becomes an
            // AssertionError; an unset listener gives a NullPointerException. The spinner state is
            // not changed.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a RecyclerView that shows this text; null when none. */
    public static View row(View root, String text) {
        View v = find(root, text);
        // Climbs from the text view to the direct child of the RecyclerView. The result is null
        // when the text is absent or is not inside a RecyclerView.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return v;
    }
}
