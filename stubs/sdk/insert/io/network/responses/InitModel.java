// Stand-in for sdk.insert.io.network.responses.InitModel of the Insert.io SDK: the events, inserts and triggers
// configuration (normally sent by the Insert.io server, which can't be had: the SDK starts with an empty one).
package sdk.insert.io.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import sdk.insert.io.events.InsertEvent;

public final class InitModel {
    @SerializedName("events")
    public List<InsertEvent> events = new ArrayList<>();
    @SerializedName("inserts")
    public List<InsertModel> inserts = new ArrayList<>();
    @SerializedName("triggers")
    public List<TriggerModel> triggers = new ArrayList<>();
}
