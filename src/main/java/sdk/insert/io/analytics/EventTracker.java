/*
 * Turns track calls into AnalyticsEvents and hands them to AnalyticsManager. Each tracker owns a
 * PublishSubject with one subscriber, set up by its constructor, that builds the event from either
 * the tracker's properties or its binding. track stamps the time and emits synchronously, so the
 * event reaches AnalyticsManager.track on the caller's thread.
 */
package sdk.insert.io.analytics;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.l.observers.CallbackObserver;

public class EventTracker {

    /**
     * Subscribed once in the constructor, so each track call reaches exactly that one subscriber.
     */
    private final PublishSubject<EventData> events = PublishSubject.create();

    private final EventBinding binding;
    // JSON added to the root of the analytics payload submitted on track
    private             JSONObject properties;

    /**
     * Events are built with a null binding, so the payload holds only the event data.
     */
    protected EventTracker(){
        this.binding = null;
        this.properties = null;
        events.subscribe(CallbackObserver.create(new Action1<EventData>() {
            @Override
            public void call(EventData eventData) {
                onEvent(eventData);
            }

            void onEvent(EventData eventData) {
                InsertLogger.d("Sending analytics.");
                AnalyticsEvent event = new AnalyticsEvent(binding, eventData);
                AnalyticsManager.getInstance().track(event);
            }
        }));
    }

    protected EventTracker(JSONObject properties){
        this.binding = null;
        this.properties = properties;
        events.subscribe(CallbackObserver.create(new Action1<EventData>() {
            @Override
            public void call(EventData eventData) {
                onEvent(eventData);
            }

            void onEvent(EventData eventData) {
                InsertLogger.d("Sending analytics.");
                // Properties are read when each event is built, so setProperties affects later
                // events from this tracker; trackers made with the other constructors ignore
                // properties in the payload.
                AnalyticsEvent event = new AnalyticsEvent(EventTracker.this.properties, eventData);
                AnalyticsManager.getInstance().track(event);
            }
        }));
    }

    protected EventTracker(EventBinding binding){
        this.binding = binding;
        this.properties = null;
        if (this.binding != null) {
            // The tracker registers itself on the binding's action.
            this.binding.getAction().setTracker(this);
        }
        events.subscribe(CallbackObserver.create(new Action1<EventData>() {
            @Override
            public void call(EventData eventData) {
                onEvent(eventData);
            }

            void onEvent(EventData eventData) {
                InsertLogger.d("Sending analytics.");
                AnalyticsEvent event = new AnalyticsEvent(EventTracker.this.binding, eventData);
                AnalyticsManager.getInstance().track(event);
            }
        }));
    }

    public EventBinding getBinding() {
        return binding;
    }

    public void setProperties(JSONObject properties){
        this.properties = properties;
    }

    /**
     * The timestamp is taken here, when track is called, not when the event is later sent.
     */
    public void track(String eventName, JSONObject eventProperties, String endpointUrl) {

        EventData data = new EventData(
                eventName,
                eventProperties,
                endpointUrl);
        events.onNext(data);
    }

    public JSONObject getProperties() {
        return properties;
    }

    /**
     * Holds the data of one track call; the timestamp is milliseconds since the epoch from
     * System.currentTimeMillis.
     */
    public final class EventData {
        private final String      name;
        private final long        timestamp;
        private final JSONObject  properties;
        private final String      endpointUrl;

        public EventData(String name, JSONObject properties, String endpointUrl) {
            this.name = name;
            this.properties = properties;
            this.timestamp = System.currentTimeMillis();
            this.endpointUrl = endpointUrl;
        }

        protected String getName() {
            return name;
        }

        protected JSONObject getEventProperties() {
            return properties;
        }

        protected long getTimestamp() {
            return timestamp;
        }

        protected String getEndpointUrl() {
            return endpointUrl;
        }
    }
}
