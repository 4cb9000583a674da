// Stand-in for sdk.insert.io.actions.InsertAction of the Insert.io SDK: an insert (guide step) built from the
// "actions" array of an InsertModel ([{"name": .., "value": ..}, ..]).
package sdk.insert.io.actions;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;

import sdk.insert.io.analytics.EventBinding;
import sdk.insert.io.analytics.EventTracker;

public abstract class InsertAction {

    private int mInsertId = -1;
    private int mCampaignId = -1;
    private EventTracker mTracker;

    public static void extractProperties(JsonArray arg, HashMap<String, Object> properties, HashSet<String> names) {
        if (arg == null) {
            return;
        }
        for (JsonElement element : arg) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject property = element.getAsJsonObject();
            JsonElement name = property.get("name");
            JsonElement value = property.get("value");
            if (name == null || value == null || value.isJsonNull() || !names.contains(name.getAsString())) {
                continue;
            }
            properties.put(name.getAsString(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    public void setIds(int insertId, int campaignId) {
        mInsertId = insertId;
        mCampaignId = campaignId;
    }

    public int getInsertId() {
        return mInsertId;
    }

    public int getCampaignId() {
        return mCampaignId;
    }

    public void setTracker(EventTracker tracker) {
        mTracker = tracker;
    }

    public EventTracker getTracker() {
        return mTracker;
    }

    public abstract boolean runInsert(EventBinding binding, View view);
}
