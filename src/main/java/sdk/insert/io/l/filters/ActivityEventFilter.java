/*
 * Rx predicate that passes only the activity lifecycle event equal to the one given at
 * construction.
 */
package sdk.insert.io.l.filters;

import com.trello.rxlifecycle.ActivityEvent;

import rx.functions.Func1;

public final class ActivityEventFilter implements Func1<Object, Boolean> {

    private ActivityEvent targetEvent;

    public ActivityEventFilter(ActivityEvent targetEvent) {
        this.targetEvent = targetEvent;
    }

    @Override
    public Boolean call(Object o) {
        return matchesEvent(o);
    }

    public Boolean matchesEvent(Object o) {
        // An input that is not an ActivityEvent throws ClassCastException, and a null input gives
        // false.
        ActivityEvent activityEvent = (ActivityEvent) o;
        return activityEvent != null && activityEvent.equals(targetEvent);
    }
}
