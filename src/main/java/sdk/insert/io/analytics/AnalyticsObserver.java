package sdk.insert.io.analytics;

import java.util.List;

import org.json.JSONObject;

import rx.Observer;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.NetworkSender;

/**
 * Observer that sends batches of analytics events to the server.
 */
public final class AnalyticsObserver implements Observer {

    private String endpoint;

    public AnalyticsObserver(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Sends the given events to the server, using the endpoint URL of a single event if it carries one.
     */
    public void sendEvents(List<JSONObject> eventsJSON) {
        try {
            String endpointURL = null;
            // Only a batch of exactly one event can choose its own endpoint; larger batches send
            // null.
            if (eventsJSON.size() == 1 && eventsJSON.get(0).has("endpointURL")) {
                // A non-string value throws here; the catch below logs it and the batch is not
                // sent.
                endpointURL = (String) eventsJSON.get(0).get("endpointURL");
            }
            NetworkSender.getInstance().send(eventsJSON, true, endpointURL);
        } catch (Exception e) {
            InsertLogger.w(e, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        InsertLogger.i("Completed!");
    }

    @Override
    public void onError(Throwable e) {
        InsertLogger.d("Error sending analytics: "+ e.getMessage());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object eventsJSON) {
        // The stream must emit lists of JSONObject. The cast checks only that the object is a
        // List, and it runs outside the try in sendEvents.
        sendEvents((List<JSONObject>) eventsJSON);
    }
}
