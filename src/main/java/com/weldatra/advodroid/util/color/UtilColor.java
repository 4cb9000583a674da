/*
 * Static helpers for ARGB color ints: scaling alpha, inverting RGB channels, picking one of six
 * feed background colors at random, and parsing a color string with a resource fallback. The
 * methods keep no state and do not call one another.
 */
package com.weldatra.advodroid.util.color;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.R;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class UtilColor {

    /**
     * The new alpha is the color's own alpha times the factor, rounded; for example, opaque 255
     * times 0.5 gives 127.5, which rounds to 128. Red, green and blue are kept.
     */
    public static int getColorWithAlpha(int color, float alpha) {
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
    public static int getRandomBackgroundColor(Random random, Context context) {
        // nextInt(6) gives 0 to 5, so default is only reached by fall-through. With a null
        // context, each case skips its return and falls into the next, so the method returns 0.
        switch (random.nextInt(6)) {
            case 0:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_1);
                }
            case 1:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_2);
                }
            case 2:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_3);
                }
            case 3:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_4);
                }
            case 4:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_5);
                }
            case 5:
                if (context != null) {
                    return context.getResources().getColor(R.color.feed_color_6);
                }
            default:
                return 0;
        }
    }

    public static int getColorFromString(String colorHex, @ColorRes int defaultColorId, Context ctx){
        // The default is resolved before the string is checked, so ctx and defaultColorId must be
        // valid even when colorHex parses.
        int defaultColor = ContextCompat.getColor(ctx, defaultColorId);
        int color = defaultColor;
        try {
            // A blank string and a string Color.parseColor rejects both end with the default. For
            // example, "#FF0000" gives red, while "red-ish" throws and keeps the default.
            color = (StringUtils.isBlank(colorHex)) ? defaultColor : Color.parseColor(colorHex);
        } catch (Exception ex) {
            // invalid color string, fall back to the default color
        }
        return color;
    }
    /**
     * Each RGB channel becomes 255 minus itself, so red 200 becomes 55. Alpha is scaled as in
     * getColorWithAlpha.
     */
    public static int inverseColor(int color, float alpha) {
        return Color.argb(Math.round(Color.alpha(color) * alpha),
                255 - Color.red(color),
                255 - Color.green(color),
                255 - Color.blue(color));
    }
}
