package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @Expose
    @SerializedName("question_id")
    private String questionId;
    @Expose
    @SerializedName("answer_text")
    private String answerText;
    @Expose
    @SerializedName("question_type")
    private String questionType;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionTye(String questionType) {
        this.questionType = questionType;
    }
}
