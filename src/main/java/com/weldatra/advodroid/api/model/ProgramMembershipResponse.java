/*
 * Gson model of a membership list, read from key program_memberships or its alternate programs;
 * the first entry is treated as the current one.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipResponse {

    @Expose
    @SerializedName(value = "program_memberships", alternate = {"programs"})
    private List<ProgramMembership> program_memberships = new ArrayList<>();

    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null) {
            program_memberships = new ArrayList<>();
        }
        return program_memberships;
    }

    /**
     * Returns null, not a placeholder, when the list is null or empty.
     */
    public ProgramMembership getCurrentProgramMemberShip(){
        if(program_memberships!=null&&program_memberships.size()>0)
            return program_memberships.get(0);

        return null;
    }

    /**
     * Unlike getProgramMemberships, this does not replace a null list; it returns an empty string
     * instead.
     */
    public String getProgramMembershipStatus() {
        return program_memberships != null && program_memberships.size() > 0 ? program_memberships.get(0).getstatus() : "";
    }

}
