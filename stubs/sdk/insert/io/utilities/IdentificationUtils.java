// Stand-in for sdk.insert.io.utilities.IdentificationUtils of the Insert.io SDK: walks view hierarchies, finds list
// views and identifies the elements that match trigger conditions.
package sdk.insert.io.utilities;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;
import sdk.insert.io.identity.ViewMatcher;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.responses.ScreenIdentificationData;

public final class IdentificationUtils {

    public abstract static class ViewVisitor {
        private final Bundle mResult = new Bundle();

        public Bundle getResult() {
            return mResult;
        }

        public void reset() {
            mResult.clear();
        }

        /**
         * @param bundle carries the "depth" of the view below the start view
         * @return true to stop the walk
         */
        public abstract boolean visit(View view, Bundle bundle);
    }

    private IdentificationUtils() {
    }

    /**
     * Visits the view and its descendants depth first, skipping the subtrees of views of the given types.
     *
     * @return true if the visitor stopped the walk
     */
    public static boolean visitViews(View view, ViewVisitor visitor, Class[] skippedTypes) {
        return visit(view, visitor, skippedTypes, 0);
    }

    private static boolean visit(View view, ViewVisitor visitor, Class[] skippedTypes, int depth) {
        if (view == null) {
            return false;
        }
        for (Class type : skippedTypes) {
            if (type.isInstance(view)) {
                return false;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("depth", depth);
        if (visitor.visit(view, bundle)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (visit(group.getChildAt(i), visitor, skippedTypes, depth + 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<View> findListViews(Activity activity) {
        final List<View> lists = new ArrayList<>();
        visitViews(activity.getWindow().getDecorView(), new ViewVisitor() {
            @Override
            public boolean visit(View view, Bundle bundle) {
                if (ViewInspector.isList(view)) {
                    lists.add(view);
                }
                return false;
            }
        }, new Class[0]);
        return lists;
    }

    /**
     * Collects the properties of the visible views and the view hierarchy of the screen, and adds to
     * {@code identified} each visible view that matches one of the conditions (with the condition's index).
     *
     * @return the view properties (left) and the hierarchy (right)
     */
    public static Pair<JSONArray, JSONArray> identifyElements(View root, final ScreenIdentificationData screenData,
                                                              final List<ConditionData> conditions,
                                                              final List<Pair<Integer, IdentificationData>> identified) {
        final JSONArray viewProperties = new JSONArray();
        final JSONArray hierarchy = new JSONArray();
        visitViews(root, new ViewVisitor() {
            @Override
            public boolean visit(View view, Bundle bundle) {
                if (!ViewInspector.isVisible(view)) {
                    return false;
                }
                IdentificationData data = ViewMatcher.captureIdentification(view);
                Rect bounds = new Rect();
                view.getGlobalVisibleRect(bounds);
                try {
                    JSONObject node = new JSONObject();
                    node.put("depth", bundle.getInt("depth"));
                    node.put("type", view.getClass().getSimpleName());
                    node.put("id", ViewInspector.getIdName(view));
                    node.put("bounds", bounds.flattenToString());
                    hierarchy.put(node);

                    JSONObject properties = new JSONObject(data.toString());
                    properties.put("bounds", bounds.flattenToString());
                    properties.put("activityName", screenData.getActivityName());
                    viewProperties.put(properties);
                } catch (JSONException e) {
                    InsertLogger.e(e, e.getMessage());
                }
                if (conditions != null) {
                    for (int i = 0; i < conditions.size(); i++) {
                        ConditionData condition = conditions.get(i);
                        if (condition.identificationData != null
                                && ViewMatcher.matchScore(condition.identificationData, data, true, condition).getLeft()) {
                            identified.add(Pair.of(i, data));
                        }
                    }
                }
                return false;
            }
        }, new Class[0]);
        return Pair.of(viewProperties, hierarchy);
    }
}
