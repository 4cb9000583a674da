// Stand-in for sdk.insert.io.analytics.EventBinding of the Insert.io SDK: ties an insert action to the event that
// triggered it and adds their ids (and a not-displayed reason) to analytics events.
package sdk.insert.io.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.events.InsertEvent;

public final class EventBinding {

    public enum Reason {
        ERROR_REASON_CONFIGURATION("configurationError"),
        ELEMENT_NOT_VISIBLE("elementNotVisible");

        private final String mValue;

        Reason(String value) {
            mValue = value;
        }
    }

    public enum CloseReason {
        CLOSE_BUTTON("closeButton"),
        TIME_OUT("timeout");

        private final String mValue;

        CloseReason(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    private final InsertAction mAction;
    private final InsertEvent mEvent;
    private Reason mReason;

    public EventBinding(InsertAction action, InsertEvent event) {
        mAction = action;
        mEvent = event;
    }

    public InsertAction getAction() {
        return mAction;
    }

    public int getInsertId() {
        return mAction.getInsertId();
    }

    public int getCampaignId() {
        return mAction.getCampaignId();
    }

    public void setReason(Reason reason) {
        mReason = reason;
    }

    public void addTo(JSONObject json, String eventName) throws JSONException {
        json.put("insertId", getInsertId());
        json.put("campaignId", getCampaignId());
        if (mEvent != null) {
            json.put("triggerEventId", mEvent.getId());
        }
        if (mReason != null && EventName.INSERT_NOT_DISPLAYED.getName().equals(eventName)) {
            json.put("reason", mReason.mValue);
        }
    }
}
