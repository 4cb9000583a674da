/*
 * Builds the JSON payload for one analytics event from a tracked EventData plus either root-level
 * properties or an EventBinding. toJson writes the fixed keys first and then merges the optional
 * sources, so a later source overwrites an earlier key of the same name. AnalyticsManager.dispatch
 * reads and removes the sendMode key that toJson may add.
 */
package sdk.insert.io.analytics;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;

public class AnalyticsEvent {

    public static final EventName INSERT_NOT_DISPLAYED = EventName.INSERT_NOT_DISPLAYED;

    private final String name;
    private       String endpointUrl;
    /**
     * -1 is only a starting value; both constructors replace it with the EventData timestamp.
     */
    private       long timestamp = -1;

    private       JSONObject properties;
    private final JSONObject extras;

    private       EventBinding binding;

    public AnalyticsEvent(JSONObject properties, EventTracker.EventData eventData){
        this.properties = properties;
        this.name = eventData.getName();
        this.extras = eventData.getEventProperties();
        this.endpointUrl = eventData.getEndpointUrl();
        this.timestamp = eventData.getTimestamp();
    }

    public AnalyticsEvent(EventBinding binding, EventTracker.EventData eventData) {
        this.binding = binding;
        this.name = eventData.getName();
        this.extras = eventData.getEventProperties();
        this.endpointUrl = eventData.getEndpointUrl();
        this.timestamp = eventData.getTimestamp();
    }

    /**
     * Merge order is event and timestamp, then binding fields, properties and extras, and a key
     * written later wins: properties {"a":1} with extras {"a":2} gives "a":2. Returns null if any
     * put throws.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("event", name);
            json.put("timestamp", timestamp);

            if (binding != null) {
                binding.addTo(json, name);
            }

            if (properties != null) {
                Iterator<String> iter = properties.keys();
                while(iter.hasNext()) {
                    String key = iter.next();
                    json.put(key, properties.get(key));
                }
            }
            if(extras != null) {
                Iterator<String> iter = extras.keys();
                while(iter.hasNext()) {
                    String key = iter.next();
                    json.put(key, extras.get(key));
                }
            }
            if(!TextUtils.isEmpty(endpointUrl)) {
                json.put("endpointURL", endpointUrl);
            }
            // Session-end events are flagged so dispatch routes them to the immediate stream
            // instead of the buffer.
            if(name.equals(EventName.APP_SESSION_END.getName())) {
                json.put("sendMode", "immediate");
            }
        } catch (JSONException e) {
            InsertLogger.e(e.getMessage());
            return null;
        }
        return json;
    }
}
