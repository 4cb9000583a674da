package com.weldatra.advodroid.util;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Lets an event of a type through only when the previous one of that type is older than the
 * type's interval, so repeated taps don't start the same action twice.
 */
public class EventQueue {

    public static final int CLICK = 0;
    public static final int CARD_CLICK = 1;

    private static final long CLICK_INTERVAL_MS = 500;
    private static final long CARD_CLICK_INTERVAL_MS = 1000;

    private static EventQueue sInstance;

    private final SparseArray<Long> mLastEventTimes = new SparseArray<>();

    public static synchronized EventQueue getInstance() {
        if (sInstance == null) {
            sInstance = new EventQueue();
        }
        return sInstance;
    }

    /**
     * Synchronized so two taps handled on different threads cannot both pass.
     */
    public synchronized boolean trigger(int eventType) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        long now = SystemClock.elapsedRealtime();
        Long last = mLastEventTimes.get(eventType);
        // A CARD_CLICK accepted at 1000 ms blocks another at 1800 ms (800 < 1000). Rejected events
        // don't update the time, so the window runs from the last accepted one.
        if (last != null && now - last < getInterval(eventType)) {
            return false;
        }
        mLastEventTimes.put(eventType, now);
        return true;
    }

    private long getInterval(int eventType) {
        // Any type other than CARD_CLICK, including unknown ones, uses the 500 ms interval.
        return eventType == CARD_CLICK ? CARD_CLICK_INTERVAL_MS : CLICK_INTERVAL_MS;
    }
}
