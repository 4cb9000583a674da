// Stand-in for sdk.insert.io.actions.InsertsManager of the Insert.io SDK: builds the insert actions of the
// configuration and finds and runs those triggered by an event.
package sdk.insert.io.actions;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.tuple.Pair;

import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.events.InsertEvent;
import sdk.insert.io.network.responses.InsertModel;
import sdk.insert.io.network.responses.TriggerModel;
import sdk.insert.io.utilities.TrackingUtils;
import sdk.insert.io.views.custom.TooltipAction;

public final class InsertsManager {

    private static final InsertsManager sInstance = new InsertsManager();

    private final Map<Integer, InsertAction> mActions = new ConcurrentHashMap<>();
    private final List<TriggerModel> mTriggers = new CopyOnWriteArrayList<>();

    public static InsertsManager getInstance() {
        return sInstance;
    }

    public void setInserts(List<InsertModel> inserts, List<TriggerModel> triggers) {
        mActions.clear();
        mTriggers.clear();
        for (InsertModel model : inserts) {
            mActions.put(model.id, createAction(model));
        }
        mTriggers.addAll(triggers);
    }

    private static InsertAction createAction(InsertModel model) {
        HashMap<String, Object> properties = new HashMap<>();
        HashSet<String> names = new HashSet<>();
        names.add("widget");
        InsertAction.extractProperties(model.actions, properties, names);
        InsertAction action;
        if (TooltipAction.WIDGET_NAME.equals(properties.get("widget"))) {
            action = model.configuration != null
                    ? new TooltipAction(model.actions, model.configuration.timeout, model.configuration.showDelay)
                    : new TooltipAction(model.actions, null);
        } else {
            action = new AppTweakInsert(model.actions);
        }
        action.setIds(model.id, model.mGroup != null ? model.mGroup.id : -1);
        return action;
    }

    public List<Pair<InsertAction, TriggerModel>> getInserts(InsertEvent event, String activityName) {
        List<Pair<InsertAction, TriggerModel>> inserts = new ArrayList<>();
        if (activityName != null && !activityName.equals(event.getActivityName())) {
            return inserts;
        }
        for (TriggerModel trigger : mTriggers) {
            InsertAction action = mActions.get(trigger.insertId);
            if (trigger.eventId == event.getId() && action != null
                    && !TrackingUtils.isInsertDismissed(String.valueOf(trigger.insertId))) {
                inserts.add(Pair.of(action, trigger));
            }
        }
        return inserts;
    }

    /**
     * @return the id of the insert that ran, or -1
     */
    public int runVisualManipulationInsert(InsertEvent event, View view, TriggerModel trigger) {
        InsertAction action = mActions.get(trigger.insertId);
        if (action == null || !action.runInsert(AnalyticsManager.getInstance().createBinding(action, event), view)) {
            return -1;
        }
        return trigger.insertId;
    }
}
