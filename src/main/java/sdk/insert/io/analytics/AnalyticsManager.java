/*
 * Collects analytics event JSON and delivers it to two observers: a buffered stream that groups
 * events into lists, and an immediate stream that sends each event alone. track filters events,
 * and dispatch picks the stream from the payload's sendMode key; both streams add visitor and
 * account ids before delivery. The buffered pipeline is built on a PublishSubject that can be
 * swapped for a new one: flushPending records that a rebuild is due, and subscribeBuffer consumes
 * that flag under lock. Before EventsManager is inited, events are held until init, and a rebuild
 * is flagged at that point.
 */
package sdk.insert.io.analytics;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import sdk.insert.io.Insert;
import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.events.InsertEvent;
import sdk.insert.io.lifecycle.app.AppLifecycle;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.l.filters.NonNullFilter;
import sdk.insert.io.l.observers.CallbackObserver;
import sdk.insert.io.utilities.TrackingUtils;

public final class AnalyticsManager {
    /**
     * Created by getInstance; the constructor builds and subscribes both pipelines.
     */
    private static volatile AnalyticsManager instance;
    private static final Object lock = new Object();

    /**
     * The interval is read only when the buffer pipeline is built, and flushCount is read on each
     * event; configure changes both and then rebuilds the pipeline.
     */
    private static int flushIntervalSeconds = 30;
    private static int flushCount = 10;

    private final AnalyticsObserver bufferQueue;
    private final AnalyticsObserver immediateQueue;

    private       volatile PublishSubject<JSONObject> bufferSubject;
    private       volatile PublishSubject<JSONObject> immediateSubject;
    private       PublishSubject<Boolean> flushSubject;
    private Func1<Object, Boolean> eventFilter;
    /**
     * Set when the buffer pipeline must be rebuilt on a fresh subject, either by configure or once
     * EventsManager reports init; subscribeBuffer clears it with getAndSet.
     */
    private static volatile AtomicBoolean flushPending = new AtomicBoolean(false);

    private AnalyticsManager() {
        bufferQueue = new AnalyticsObserver("buffer");
        immediateQueue = new AnalyticsObserver("immediate");
        // bufferSubject is still null here, so this creates the first subject without swapping.
        bufferSubject = getBufferSubject();
        immediateSubject = PublishSubject.create();
        flushSubject = PublishSubject.create();

        eventFilter = new NonNullFilter();
        synchronized (lock){
            subscribeBuffer();
            subscribeImmediate();
        }
    }

    private Observable intervalTimer(long interval){
        return Observable.interval(interval, TimeUnit.SECONDS);
    }

    /**
     * Passes on an item each time the source has emitted
     * {@link AnalyticsManager#flushCount} items.
     * @return an observable containing every {flushCount}th item in origin
     */
    private <T> Observable<T> everyNth(Observable<T> origin) {
        return origin.filter(new Func1<T, Boolean>() {
            // Each everyNth call gets its own filter and therefore its own count.
            private int count = 0;

            @Override
            public Boolean call(T t) {
                return isNth(t);
            }

            // With flushCount 10, the 10th event returns true and resets count to 0, so events 10,
            // 20, 30 and so on pass and close the current buffer.
            public Boolean isNth(T t) {
                count++;
                if (count == flushCount) {
                    count = 0;
                    return true;
                }
                return false;

            }
        });
    }

    /**
     * With swap false, it only creates a subject when none exists. With swap true, it completes
     * the current subject, which ends the pipeline subscribed to it, and returns a new subject for
     * the caller to subscribe to.
     */
    private synchronized PublishSubject<JSONObject> swapBufferSubject(boolean swap){
        if(bufferSubject == null) {
            bufferSubject = PublishSubject.create();
        }else {
            if (swap) {
                bufferSubject.onCompleted();
                bufferSubject = PublishSubject.create();
            }
        }
        return bufferSubject;
    }

    /**
     * Gets the singleton instance of the AnalyticsManager.
     * @return the singleton instance of the AnalyticsManager
     */
    public static synchronized AnalyticsManager getInstance(){
        // The method is synchronized on the class, so concurrent first calls build only one
        // instance.
        if(instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * Gets an EventTracker for tracking {@link AnalyticsEvent}s that carry the given properties
     * @param properties JSON added to the root of every tracked event
     * @return an EventTracker for tracking {@link AnalyticsEvent}s with {@code properties}
     */
    public static EventTracker forProperties(JSONObject properties) {
        return new EventTracker(properties);
    }

    /**
     * Gets an EventTracker for tracking {@link AnalyticsEvent} of an {@link EventBinding}
     * @param binding the event binding that should be used to construct these
     *                analytics events
     * @return an EventTracker for tracking {@link AnalyticsEvent}s related to the
     *         given binding
     */
    public static EventTracker forBinding(EventBinding binding){
        return new EventTracker(binding);
    }

    /**
     * Tracks an event with the given name for the given binding.
     * @param name name of the event to be sent
     * @param binding binding related to this send event request
     */
    public static void sendEvent(EventName name, EventBinding binding){
        // Built per call; passing the binding also makes the tracker register itself on the
        // binding's action.
        EventTracker tempTracker = new EventTracker(binding);
        tempTracker.track(name.getName(), null, null);
    }

    /**
     * Passes an event's JSON on to the immediate or the buffered stream, depending on its
     * sendMode.
     * @param event event to send
     */
    private void dispatch(AnalyticsEvent event) {
        // sendMode only routes the event; it is removed so it is not part of the payload sent on.
        JSONObject data = event.toJson();
        String message = "Analytics: "+ ( !(data instanceof JSONObject) ? data.toString() : JSONObjectInstrumentation.toString( (JSONObject) data))+ "";
        InsertLogger.d(message);
        // Used when sendMode is absent or cannot be read.
        String mode = "buffer";

        try {
            if(data.has("sendMode")) {
                mode = data.getString("sendMode");
                data.remove("sendMode");
            }

        } catch (JSONException e) {
            InsertLogger.d(e,e.getMessage());
        }

        if(mode.equals("immediate")) {
            getImmediateSubject().onNext(data);
        } else {
            getBufferSubject().onNext(data);
        }
    }

    /**
     * Gets an EventTracker that sends events without binding data or properties.
     * @return an empty EventTracker, without binding data, for tracking events
     */
    public static EventTracker emptyTracker(){
        return new EventTracker();
    }

    /**
     * Only an insert-dismissed event with a readable int insertId marks an insert. If getInt
     * throws, insertId stays -1 and nothing is marked. For example, an event named as dismissed
     * with insertId 7 marks "7".
     */
    private void handleDismissed(JSONObject event){
        if(event == null || !event.has("event") || !event.has("insertId")) {
            return;
        }

        String eventName = null;
        int insertId = -1;

        try{
            eventName = event.getString("event");
            insertId = event.getInt("insertId");

        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }

        if (eventName != null && eventName.equals(EventName.INSERT_DISMISSED.getName()) && insertId != -1) {
            TrackingUtils.markInsertDismissed(String.valueOf(insertId));
        }
    }

    /**
     * Same pattern as handleDismissed: only a screen-left event with a readable int screenId marks
     * the screen, and -1 stays when the id can't be read.
     */
    private void handleScreenLeft(JSONObject event) {
        if(event == null || !event.has("event") || !event.has("screenId")) {
            return;
        }

        String eventName = null;
        int screenId = -1;
        try {
            eventName = event.getString("event");
            screenId = event.getInt("screenId");

        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
        if (eventName != null && eventName.equals(EventName.APP_SCREEN_LEFT.getName()) && screenId != -1) {
            TrackingUtils.markScreenLeft(screenId);
        }
    }

    /**
     * Never swaps; returns the current subject and creates one only if none exists yet.
     */
    private synchronized PublishSubject<JSONObject> getBufferSubject() {
        return swapBufferSubject(false);
    }

    private synchronized PublishSubject<JSONObject> getImmediateSubject() {
        return immediateSubject;
    }

    /**
     * Pipeline order is: drop null events, run the dismissed, screen-left and session-end
     * handlers, add ids, group events with bufferTransformer, drop empty groups, and deliver the
     * lists to bufferQueue on the io scheduler. Taking flushPending here means a pending rebuild
     * swaps the subject, so the old pipeline ends and this one replaces it.
     */
    private void subscribeBuffer() {
        synchronized (lock){
            swapBufferSubject(flushPending.getAndSet(false))
                    .filter(new Func1<JSONObject, Boolean>() {
                        @Override
                        public Boolean call(JSONObject o) {
                            return handleEvent(o);
                        }

                        public Boolean handleEvent(JSONObject o) {
                            if (o == null) {
                                return false;
                            }

                            // These run on the thread that emits the event, before buffering, so
                            // tracking state updates when the event is tracked rather than when
                            // its batch is sent.
                            handleDismissed(o);
                            handleScreenLeft(o);
                            handleSessionEnd(o);

                            return true;
                        }
                    })
                    .map(addIdentifiers())
                    .compose(this.<JSONObject>bufferTransformer())
                            // Only continue if the list of events isn't empty
                    .filter(new Func1<List<JSONObject>, Boolean>() {
                        @Override
                        public Boolean call(List<JSONObject> o) {
                            return hasEvents(o);
                        }

                        // Timer, background and flush triggers can close a buffer that holds no
                        // events, which yields an empty list.
                        Boolean hasEvents(List<JSONObject> o) {
                            return !o.isEmpty();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(bufferQueue);
        }
    }

    /**
     * Each event gets ids and is wrapped in a one-element list, so immediateQueue receives the
     * same List type as bufferQueue. This pipeline is subscribed once, and configure never
     * rebuilds it.
     */
    private void subscribeImmediate() {
        synchronized (lock) {
            immediateSubject
                    .map(addIdentifiers())
                    .filter(new Func1<JSONObject, Boolean>() {
                        @Override
                        public Boolean call(JSONObject o) {
                            return isPresent(o);
                        }

                        Boolean isPresent(JSONObject o) {
                            return o != null;
                        }
                    })
                    .map(new Func1<JSONObject, List<JSONObject>>() {
                        @Override
                        public List<JSONObject> call(JSONObject o) {
                            return wrapInList(o);
                        }

                        List<JSONObject> wrapInList(JSONObject o) {
                            // The LinkedList copy makes the list changeable; singletonList on its
                            // own has a fixed size.
                            return new LinkedList<>(Collections.singletonList(o));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(immediateQueue);
        }
    }

    /**
     * Emits each lifecycle state equal to IN_BACKGROUND; bufferTransformer uses this as a flush
     * trigger.
     */
    private Observable appBackgroundEvents(){
        return AppLifecycle.getInstance()
                .observeState()
                .filter(new Func1<AppLifecycle.AppState, Boolean>() {
                    @Override
                    public Boolean call(AppLifecycle.AppState appState) {
                        return isInBackground(appState);
                    }

                    Boolean isInBackground(AppLifecycle.AppState appState) {
                        return appState.equals(AppLifecycle.AppState.IN_BACKGROUND);
                    }
                });
    }

    /**
     * EventsManager.isInited() is checked once, when the pipeline is composed, not on each event.
     */
    private <T> Observable.Transformer<T, List<T>> bufferTransformer(){
        return new Observable.Transformer<T, List<T>>() {
            @Override
            public Observable<List<T>> call(final Observable<T> source) {
                if (EventsManager.isInited()) {
                    // Any emission from these four sources closes the current buffer: a tick every
                    // flushIntervalSeconds, the flushCount-th event, the app going to background,
                    // or flush(). With the defaults of 30 and 10, four events go out on the next
                    // tick, while ten events go out as soon as the tenth arrives.
                    final Observable<?> triggerObservable = Observable.merge(
                            intervalTimer(flushIntervalSeconds),
                            everyNth(source),
                            appBackgroundEvents(),
                            flushSubject
                    );
                    return source.buffer(new Func0<Observable<?>>() {
                        @Override
                        public Observable<?> call() {
                            return getTrigger();
                        }

                        Observable<?> getTrigger() {
                            return triggerObservable;
                        }
                    });
                } else {
                    // Before init, the buffer closes only when the init observable emits true. The
                    // filter also sets flushPending, so the next configure rebuilds the pipeline
                    // with the timed triggers even if the settings are unchanged.
                    return source.buffer(EventsManager.isInitedObservable()
                            .filter(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean inited) {
                                    return recordInited(inited);
                                }

                                Boolean recordInited(Boolean inited) {
                                    if (inited) {
                                        flushPending.set(true);
                                    }
                                    return inited;
                                }
                            })
                    );
                }
            }
        };
    }

    public EventBinding createBinding(InsertAction action, InsertEvent event){
        return new EventBinding(action, event);
    }

    /**
     * Events that pass eventFilter are dispatched in order on the calling thread.
     */
    public void track(AnalyticsEvent... events) {
        Observable.from(events)
                .filter(eventFilter)
                .subscribe(CallbackObserver.create(new Action1<AnalyticsEvent>() {
                    @Override
                    public void call(AnalyticsEvent event) {
                        dispatchEvent(event);
                    }

                    void dispatchEvent(AnalyticsEvent event) {
                        dispatch(event);
                    }

                }));
    }

    /**
     * Returns true when the buffer pipeline is rebuilt, which happens when either value differs or
     * when a rebuild is pending. With the defaults and nothing pending, configure(30, 10) returns
     * false and changes nothing, while configure(60, 10) rebuilds the pipeline.
     */
    public boolean configure(int flushInterval, int flushCount) {
        synchronized (lock) {
            if (flushInterval != AnalyticsManager.flushIntervalSeconds || flushCount != AnalyticsManager.flushCount) {
                AnalyticsManager.flushIntervalSeconds = flushInterval;
                AnalyticsManager.flushCount = flushCount;

                // subscribeBuffer consumes this flag and swaps to a new subject.
                AnalyticsManager.flushPending.getAndSet(true);
                subscribeBuffer();
                return true;
            } else {
                // If there is a pending switch to restart from configure, run it even if there are no new settings
                if (AnalyticsManager.flushPending.get()) {
                    subscribeBuffer();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Ends the tracking session when the event name matches session end; any other name, or one
     * that can't be read, is ignored.
     */
    public void handleSessionEnd(JSONObject event) {
        if(event == null || !event.has("event")) {
            return;
        }
        String eventName = null;
        try {
            eventName = event.getString("event");

        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }

        if (eventName != null && eventName.equals(EventName.APP_SESSION_END.getName())) {
            TrackingUtils.endSession();
        }
    }

    /**
     * Closes the current buffer only if the pipeline was built after EventsManager was inited; a
     * pipeline built before init does not include flushSubject among its triggers.
     */
    public void flush() {
        flushSubject.onNext(true);
    }

    /**
     * A key is added only if the event lacks it and TrackingUtils has an id for it. The value
     * written is the public Insert id when one is set, otherwise the internal id. For example, an
     * internal visitor id with a null public id writes the internal id, while a public id with a
     * null internal id adds nothing.
     */
    Func1<JSONObject, JSONObject> addIdentifiers() {
        return new Func1<JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject event) {
                return addIds(event);
            }

            JSONObject addIds(JSONObject event) {
                try {
                    String visitorID = TrackingUtils.getVisitorId();
                    String accountID = TrackingUtils.getAccountId();

                    String publicVisitorID = Insert.getVisitorId();
                    String publicAccountID = Insert.getAccountId();

                    if(!event.has("visitorId") && visitorID != null) {
                        if(publicVisitorID != null) {
                            event.put("visitorId", publicVisitorID);

                        } else {
                            event.put("visitorId", visitorID);
                        }
                    }

                    if(!event.has("accountId") && accountID != null) {
                        if(publicAccountID != null) {
                            event.put("accountId", publicAccountID);

                        } else {
                            event.put("accountId", accountID);
                        }
                    }
                } catch (JSONException e) {
                    InsertLogger.e(e, e.getMessage());
                }
                return event;
            }
        };
    }
}
