// Stand-in for sdk.insert.io.actions.configurations.InsertTypeValue of the Insert.io SDK: a typed configuration value.
package sdk.insert.io.actions.configurations;

import com.google.gson.annotations.SerializedName;

public final class InsertTypeValue {
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public long value;
}
