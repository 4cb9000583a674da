/*
 * Builds a PorterDuff colour filter from a tint list and mode, using the tint colour for the
 * drawable's current state. It returns null when either the tint or the mode is missing.
 */
package com.weldatra.advodroid.chips.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A class to contain {@code drawable} utility methods.
 */
public class DrawableUtils {

    private DrawableUtils() {
        /* Cannot be instantiated */
    }

    public static PorterDuffColorFilter updateTintFilter(
            Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        // The drawable's state is not read when no filter can be built.
        if (tint == null || tintMode == null) {
            return null;
        }
        // Uses the colour that the tint list maps to the drawable's current state, for example
        // pressed or enabled. It falls back to transparent when no state matches.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
