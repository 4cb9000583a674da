// Stand-in for sdk.insert.io.events.ActivityModel of the Insert.io SDK: what the configuration knows of an activity.
package sdk.insert.io.events;

import android.view.View;

import java.util.List;

public final class ActivityModel {

    private final String mName;
    private volatile boolean mHasListView;

    public ActivityModel(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void checkIfListViewExists(List<View> listViews) {
        mHasListView = listViews != null && !listViews.isEmpty();
    }

    public boolean hasListView() {
        return mHasListView;
    }
}
