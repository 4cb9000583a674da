/*
 * Gson model for the bootstrap reply, holding a nested mobile_app object whose one flag tells
 * whether the app is multitenant. The constructor builds that nested object itself, so a reply can
 * be made locally with the flag already set.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BootStrapResponse {


    @Expose
    @SerializedName("mobile_app")
    public MobileApp mobileApp;

    public BootStrapResponse(boolean mIsMultitenant){
        mobileApp = new MobileApp(mIsMultitenant);
    }

    /**
     * Non-static inner class, so creating one needs an enclosing BootStrapResponse, which the
     * outer constructor supplies.
     */
    public class MobileApp {

        @Expose
        @SerializedName("is_multitenant")
        public boolean isMultitenant;

        public MobileApp(boolean mIsMultitenant) {
            this.isMultitenant = mIsMultitenant;
        }

        public boolean getIsMultitenant() {
            return isMultitenant;
        }

        public void setIsMultitenant(boolean isMultitenants) {
            this.isMultitenant = isMultitenants;
        }

    }

    public MobileApp getMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }

}
