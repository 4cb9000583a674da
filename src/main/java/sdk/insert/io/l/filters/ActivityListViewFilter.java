/*
 * Rx predicate that reports whether the given activity has a list view, by updating that
 * activity's ActivityModel from EventsManager with the list views found in the activity.
 */
package sdk.insert.io.l.filters;

import android.app.Activity;

import rx.functions.Func1;

import sdk.insert.io.events.ActivityModel;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.utilities.IdentificationUtils;

public class ActivityListViewFilter implements Func1<Object, Boolean> {

    private final Activity activity;

    public ActivityListViewFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(Object o) {
        return checkListView(o);
    }


    public Boolean checkListView(Object o) {
        if (activity != null) {
            // The model is looked up by the activity's local class name; a null activity or a
            // missing model gives false, and the emitted item itself is ignored.
            ActivityModel activityModel = EventsManager.getInstance().getActivityModelByName(activity.getLocalClassName());
            if (activityModel != null) {
                // The model is updated before hasListView is read, so the answer uses the list
                // views found in this call.
                activityModel.checkIfListViewExists(IdentificationUtils.findListViews(activity));
                return activityModel.hasListView();
            }

            return false;
        }
        return false;
    }

}
