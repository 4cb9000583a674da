// Stand-in for sdk.insert.io.utilities.EventReporter of the Insert.io SDK: tracks insert analytics events.
package sdk.insert.io.utilities;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.analytics.EventName;
import sdk.insert.io.analytics.EventTracker;
import sdk.insert.io.logging.InsertLogger;

public final class EventReporter {

    private EventReporter() {
    }

    public static void reportDismissal(EventTracker tracker, long displayDuration, String closeReason,
                                       JSONObject extraProperties, String endpointUrl) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("displayDuration", displayDuration);
            properties.put("closeReason", closeReason);
            if (extraProperties != null) {
                Iterator<String> keys = extraProperties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    properties.put(key, extraProperties.get(key));
                }
            }
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
        tracker.track(EventName.INSERT_DISMISSED.getName(), properties, endpointUrl);
    }
}
