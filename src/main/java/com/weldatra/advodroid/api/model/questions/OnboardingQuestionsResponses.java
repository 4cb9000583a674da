/*
 * Gson request body: a program id, sent under the key program, plus a list of Response answers. It
 * has setters only, so callers fill it before serialization.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnboardingQuestionsResponses {
    @Expose
    @SerializedName("program")
    private String programId;
    @Expose
    @SerializedName("responses")
    private List<Response> responses;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponses(List<Response> responses) {
        this.responses = responses;
    }
}
