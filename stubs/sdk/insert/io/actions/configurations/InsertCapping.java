// Stand-in for sdk.insert.io.actions.configurations.InsertCapping of the Insert.io SDK (a type of InsertModel's
// "capping" configuration).
package sdk.insert.io.actions.configurations;

import com.google.gson.annotations.SerializedName;

public final class InsertCapping {
    @SerializedName("maxImpressions")
    public int maxImpressions;
}
