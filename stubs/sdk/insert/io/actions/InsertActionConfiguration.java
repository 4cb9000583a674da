// Stand-in for sdk.insert.io.actions.InsertActionConfiguration of the Insert.io SDK: an insert's display settings.
package sdk.insert.io.actions;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.actions.configurations.InsertTypeValue;

public final class InsertActionConfiguration {
    @SerializedName("timeout")
    public InsertTypeValue timeout;
    @SerializedName("showDelay")
    public long showDelay;
}
