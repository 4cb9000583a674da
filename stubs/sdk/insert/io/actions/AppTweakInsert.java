// Stand-in for sdk.insert.io.actions.AppTweakInsert of the Insert.io SDK: replaces a view's text with the insert's
// "text" (the replacement itself is done by views.text.TextManipulationWatcher).
package sdk.insert.io.actions;

import android.view.View;

import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.analytics.EventBinding;
import sdk.insert.io.analytics.EventName;

public final class AppTweakInsert extends InsertAction {

    private final String mText;

    public AppTweakInsert(JsonArray arg) {
        HashMap<String, Object> properties = new HashMap<>();
        extractProperties(arg, properties, new HashSet<>(Collections.singleton("text")));
        mText = (String) properties.get("text");
    }

    public String getText() {
        return mText;
    }

    @Override
    public boolean runInsert(EventBinding binding, View view) {
        if (mText == null || view == null) {
            return false;
        }
        AnalyticsManager.sendEvent(EventName.INSERT_DISPLAYED, binding);
        return true;
    }
}
