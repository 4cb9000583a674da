// Stand-in for sdk.insert.io.events.EventsManager of the Insert.io SDK: holds the events configuration (InitModel)
// and answers which trigger events and text manipulations apply to an activity and a view.
package sdk.insert.io.events;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import sdk.insert.io.actions.InsertsManager;
import sdk.insert.io.identity.ViewMatcher;
import sdk.insert.io.network.responses.InitModel;

public final class EventsManager {

    private static final EventsManager sInstance = new EventsManager();
    private static final BehaviorSubject<Boolean> sInited = BehaviorSubject.create(false);

    private final List<InsertEvent> mEvents = new CopyOnWriteArrayList<>();
    private final Map<String, ActivityModel> mActivities = new ConcurrentHashMap<>();

    public static EventsManager getInstance() {
        return sInstance;
    }

    public static boolean isInited() {
        return sInited.getValue();
    }

    public static Observable<Boolean> isInitedObservable() {
        return sInited.asObservable();
    }

    public void init(InitModel model) {
        mEvents.clear();
        mActivities.clear();
        mEvents.addAll(model.events);
        for (InsertEvent event : model.events) {
            if (event.getActivityName() != null && !mActivities.containsKey(event.getActivityName())) {
                mActivities.put(event.getActivityName(), new ActivityModel(event.getActivityName()));
            }
        }
        InsertsManager.getInstance().setInserts(model.inserts, model.triggers);
        sInited.onNext(true);
    }

    public ActivityModel getActivityModelByName(String activityName) {
        return activityName == null ? null : mActivities.get(activityName);
    }

    public boolean hasViewManipulationsForActivity(String activityName) {
        for (InsertEvent event : mEvents) {
            if (event.isViewManipulation() && event.getActivityName() != null && event.getActivityName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    public HashSet<String> getTextModificationStrings(String activityName) {
        HashSet<String> strings = new HashSet<>();
        for (InsertEvent event : mEvents) {
            if (event.isViewManipulation() && event.getActivityName() != null && event.getActivityName().equals(activityName)
                    && event.getIdentificationData() != null && event.getIdentificationData().getTextStrings() != null) {
                strings.addAll(event.getIdentificationData().getTextStrings());
            }
        }
        return strings;
    }

    public List<InsertEvent> getViewManipulationElement(String activityName, IdentificationData viewData) {
        List<InsertEvent> elements = new ArrayList<>();
        for (InsertEvent event : mEvents) {
            if (event.isViewManipulation() && event.getActivityName() != null && event.getActivityName().equals(activityName)
                    && event.getIdentificationData() != null
                    && ViewMatcher.matchScore(event.getIdentificationData(), viewData, true, null).getLeft()) {
                elements.add(event);
            }
        }
        return elements;
    }
}
