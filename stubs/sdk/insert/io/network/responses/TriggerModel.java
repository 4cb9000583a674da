// Stand-in for sdk.insert.io.network.responses.TriggerModel of the Insert.io SDK: binds an insert to a trigger event,
// with optional element conditions.
package sdk.insert.io.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sdk.insert.io.events.ConditionData;

public final class TriggerModel {
    @SerializedName("eventId")
    public int eventId;
    @SerializedName("insertId")
    public int insertId;
    @SerializedName("conditions")
    public Conditions conditions;

    public static final class Conditions {
        @SerializedName("list")
        public List<ConditionData> list;
    }
}
