// Stand-in for sdk.insert.io.actions.configurations.InsertGroup of the Insert.io SDK: the campaign an insert is in.
package sdk.insert.io.actions.configurations;

import com.google.gson.annotations.SerializedName;

public final class InsertGroup {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
