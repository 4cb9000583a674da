/*
 * Static binding helpers that colour a View with the program accent colour taken from
 * AssetManager, or load a drawable resource into an ImageView through Glide with rounded corners.
 */
package com.weldatra.advodroid.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

public class UiBinderAdapters {
    /**
     * Replaces any background drawable with a solid fill of the accent colour; val is not read.
     */
    public static void bindAccentAcolor(View view, Object val) {
        int accentColor = AssetManager.getProgramAccentColor(view.getContext());
        view.setBackgroundColor(accentColor);
    }

    /**
     * Sets the accent color tint on the background of the given View.
     */
    public static void bindRecentBackgroundAccentAcolor(View view, Object val) {
        int accentColor = AssetManager.getProgramAccentColor(view.getContext());
        Drawable background = view.getBackground();

        if (background != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                // MULTIPLY scales each background pixel by the accent colour, so white areas take
                // the accent colour and dark areas stay dark.
                background.setColorFilter(new PorterDuffColorFilter(accentColor,
                        PorterDuff.Mode.MULTIPLY));

            }
            else {
                background.setColorFilter(new PorterDuffColorFilter(accentColor,
                        PorterDuff.Mode.MULTIPLY));
            }

            // Assigning the same drawable back makes the view take the tinted background.
            view.setBackground(background);
        }
    }

    public static void bindImageResource(ImageView view, int resource, int radius) {
        // The image is fitted inside the view without cropping, then given SCRoundedCorners with
        // the given radius and Type.TOP.
        GlideLoader.load(view.getContext(), resource).centerInside().transform(new SCRoundedCorners(radius, SCRoundedCorners.Type.TOP)).into(view);
    }
}
