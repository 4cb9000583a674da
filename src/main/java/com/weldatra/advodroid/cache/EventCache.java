/*
 * Maps an event id to the wall-clock time, in milliseconds, of its latest add() call.
 */
package com.weldatra.advodroid.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

//Caches timestamps of recent events, keeping at most 100 entries.
@Singleton
public class EventCache {

    private final LimitedLinkedHashMap<String,Long> cache;

    @Inject
    public EventCache(){
        this.cache = new LimitedLinkedHashMap<>(100);
    }

    public void add(String id){
        // Re-adding an id updates its time but not its insertion position, so it can still be the
        // first one evicted.
        cache.put(id, System.currentTimeMillis());
    }

    public long getEventTimestamp(String id){
        Long value = cache.get(id);
        // Unknown or already evicted ids read as 0.
        if(value==null)
            return 0;

        return value;
    }

    private static class LimitedLinkedHashMap<K,V> extends LinkedHashMap<K,V> {
        private final int maxCapacity;

        private LimitedLinkedHashMap(int maxCapacity){
            this.maxCapacity = maxCapacity;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each insertion: the 101st distinct id pushes the size to 101 and drops
            // the earliest-inserted entry.
            return size() > this.maxCapacity;
        }
    }
}
