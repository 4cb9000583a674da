/*
 * Rx predicate that ignores the emitted item and passes only while EventsManager is initialized
 * and holds view manipulations for the named activity.
 */
package sdk.insert.io.l.filters;

import rx.functions.Func1;

import sdk.insert.io.events.EventsManager;

public class ActivityManipulationFilter implements Func1<Object, Boolean> {

    private final String activityName;

    public ActivityManipulationFilter(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public Boolean call(Object o) {
        return hasManipulations(o);
    }

    public Boolean hasManipulations(Object o) {
        // isInited is checked first, so getInstance is not reached before initialization.
        return EventsManager.isInited() &&
                EventsManager.getInstance().hasViewManipulationsForActivity(activityName);
    }
}
