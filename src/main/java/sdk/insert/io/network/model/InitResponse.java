/*
 * Gson model with the same shape as ConfigResponse: the JSON "data" key maps to an InitModel.
 */
package sdk.insert.io.network.model;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.network.responses.InitModel;

public class InitResponse {

    @SerializedName("data")
    public InitModel data;
}
