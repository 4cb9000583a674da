/*
 * Runs a screen-identification pass against a list of conditions and reports the result over the
 * socket. collectIdentification hands matching to IdentificationUtils, sharing the
 * identifiedElements list that sendIdentifiedEvent later serializes. resolveScreenData records the
 * resolved activity name. Matches are included only when that name equals the expected screen's
 * activity name.
 */
package sdk.insert.io.identification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.responses.ScreenIdentificationData;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.utilities.IdentificationUtils;

public class IdentificationCapture extends ScreenIdentifier {

    private List<ConditionData> conditions;
    /**
     * Holds pairs of condition index and matched element data; it is the same list passed to
     * IdentificationUtils and written out by toJsonArray.
     */
    private List<Pair<Integer, IdentificationData>> identifiedElements = new ArrayList<>();
    private String activityName;
    private ScreenIdentificationData screenData;

    public IdentificationCapture(Activity activity, List<ConditionData> conditions,
                                 ScreenIdentificationData screenData,
                                 Listener listener) {
        super(activity, listener);
        this.conditions = conditions;
        this.screenData = screenData;
        this.activityName = activity.getLocalClassName();
    }

    /**
     * Turns each pair into an object with conditionIndex and elementInfo; if a put fails, the
     * error is logged and the partly filled object is still appended.
     */
    private JSONArray toJsonArray(List<Pair<Integer, IdentificationData>> identifiedPoints) {
        JSONArray identifiedArray = new JSONArray();
        for (Pair<Integer, IdentificationData> item : identifiedPoints) {
            JSONObject point = new JSONObject();
            try {
                point.put("conditionIndex", item.getLeft());
                point.put("elementInfo", item.getRight());
            } catch (JSONException e) {
                InsertLogger.e(e, e.getMessage());
            }
            identifiedArray.put(point);
        }
        return identifiedArray;
    }

    @Override
    protected Pair<JSONArray, JSONArray> collectIdentification(View view) {
        return IdentificationUtils.identifyElements(view, screenData,
                conditions, identifiedElements);
    }

    @Override
    protected ScreenIdentificationData resolveScreenData(Activity activity) {
        // The resolved data stays local, and the screenData field keeps the expected screen. Only
        // the activity name is copied, replacing the one taken from the activity in the
        // constructor.
        ScreenIdentificationData screenData = super.resolveScreenData(activity);
        this.activityName = screenData.getActivityName();
        return screenData;
    }

    @Override
    protected void sendIdentifiedEvent(Bitmap screenshot) throws JSONException {
        // If the names differ, the event still carries the screen info, properties, hierarchy and
        // screenshot, but with an empty match array.
        boolean identified = this.activityName.equals(this.screenData.getActivityName());
        SocketHelper.sendEvent(SocketEvent.EVENT_IDENTIFY_SCREEN_IDENTIFIED, getScreenInfo(), getViewProperties(), getHierarchy(),
                screenshot, identified ? toJsonArray(identifiedElements) : new JSONArray());
    }
}
