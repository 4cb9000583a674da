/*
 * Gson model holding the "screenIdentificationData" and "conditions" JSON keys, where the
 * conditions reuse the nested Conditions type from TriggerModel.
 */
package sdk.insert.io.network.model;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.network.responses.ScreenIdentificationData;
import sdk.insert.io.network.responses.TriggerModel;

public class ScreenPayload {

    @SerializedName("screenIdentificationData")
    public ScreenIdentificationData screenIdentificationData;

    @SerializedName("conditions")
    public TriggerModel.Conditions conditions;
}
