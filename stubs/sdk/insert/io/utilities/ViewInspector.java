// Stand-in for sdk.insert.io.utilities.ViewInspector of the Insert.io SDK: view facts used to identify elements
// (id names, list and drawer placement, visibility) and dimension parsing.
package sdk.insert.io.utilities;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import java.util.Locale;

import sdk.insert.io.listeners.views.InsertDrawerListener;

public final class ViewInspector {

    private ViewInspector() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getIdName(View view) {
        if (view.getId() == View.NO_ID || view.getResources() == null) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static boolean isInsideDrawer() {
        return InsertDrawerListener.isShowingDrawer();
    }

    public static boolean isInsideList(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (isList((View) parent)) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    public static boolean isList(View view) {
        return view instanceof AdapterView || view instanceof RecyclerView;
    }

    public static boolean isVisible(View view) {
        return view.isShown() && view.getAlpha() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Parses "12dp", "14sp", "10px", "9pt" or a plain number (px) into pixels, written to result[0].
     *
     * @return false if the value can't be parsed
     */
    public static boolean parseDimension(String value, float[] result) {
        if (value == null) {
            return false;
        }
        String dimension = value.trim().toLowerCase(Locale.US);
        int unit = TypedValue.COMPLEX_UNIT_PX;
        if (dimension.endsWith("dp") || dimension.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
        } else if (dimension.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        } else if (dimension.endsWith("pt")) {
            unit = TypedValue.COMPLEX_UNIT_PT;
        }
        try {
            float number = Float.parseFloat(dimension.replaceAll("[a-z]+$", ""));
            result[0] = TypedValue.applyDimension(unit, number, Resources.getSystem().getDisplayMetrics());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
