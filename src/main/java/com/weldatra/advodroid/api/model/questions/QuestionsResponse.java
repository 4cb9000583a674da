package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionsResponse {
    @Expose
    @SerializedName("program")
    private String programId;
    @Expose
    @SerializedName("response")
    private Response response;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
