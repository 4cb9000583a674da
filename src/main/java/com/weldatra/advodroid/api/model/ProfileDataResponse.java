/*
 * Gson model wrapping the list under key profiles; the field starts null, so a reply without that
 * key makes getProfileData() return null rather than an empty list.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;

public class ProfileDataResponse {
    @Expose
    @SerializedName("profiles")
    private List<ProfileData> profiledatas = null;

    public List<ProfileData> getProfileData() {
        return profiledatas;
    }

    public void setProfileData(List<ProfileData> profiledatas) {
        this.profiledatas = profiledatas;
    }
}
