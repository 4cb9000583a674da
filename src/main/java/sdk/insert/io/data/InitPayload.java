/*
 * Immutable payload of three strings that Gson writes under the JSON keys sdkVersion, appVersion
 * and initModel. Only the package or subclasses can construct it or read the SDK version and init
 * model; appVersion is public.
 */
package sdk.insert.io.data;

import com.google.gson.annotations.SerializedName;

public final class InitPayload {

    @SerializedName("sdkVersion")
    private final String sdkVersion;

    @SerializedName("appVersion")
    private final String appVersion;

    @SerializedName("initModel")
    private final String initModel;

    protected InitPayload(String sdkVersion, String appVersion, String initModel) {
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.initModel = initModel;
    }

    protected String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    protected String getInitModel() {
        return initModel;
    }
}
