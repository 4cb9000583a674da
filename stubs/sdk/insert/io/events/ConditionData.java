// Stand-in for sdk.insert.io.events.ConditionData of the Insert.io SDK: a trigger condition on a view element's text
// (operator equals/contains/startsWith/endsWith/matches against value).
package sdk.insert.io.events;

import com.google.gson.annotations.SerializedName;

public final class ConditionData {
    @SerializedName("operator")
    public String operator;
    @SerializedName("value")
    public String value;
    @SerializedName("elementInfo")
    public IdentificationData identificationData;
}
