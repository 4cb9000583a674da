/*
 * Gson model with two lists of stat cards, one under user and one under program. Each is
 * deserialized directly into SubmissionStatsCardDataModel and is null when its key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import java.util.List;

public class SubmissionStatsResponse {
    @Expose
    @SerializedName("user")
    private List<SubmissionStatsCardDataModel> user;
    @Expose
    @SerializedName("program")
    private List<SubmissionStatsCardDataModel> program;

    public List<SubmissionStatsCardDataModel> getUser() {
        return user;
    }

    public List<SubmissionStatsCardDataModel> getProgram() {
        return program;
    }
}
