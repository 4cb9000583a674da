/*
 * Gson wrapper that maps the JSON "data" key to a ScreenPayload.
 */
package sdk.insert.io.network.model;

import com.google.gson.annotations.SerializedName;

public class ScreenResponse {

    @SerializedName("data")
    public ScreenPayload data;
}
