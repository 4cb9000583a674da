/*
 * Gson model of one question: id, text, type, help text, choice strings and publish time. All are
 * read-only and null when their key is missing.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questions {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("question_text")
    private String questionText;
    @Expose
    @SerializedName("question_type")
    private String questionType;
    @Expose
    @SerializedName("help_text")
    private String helpText;
    /**
     * Null when the reply has no choices key, not an empty list.
     */
    @Expose
    @SerializedName("choices")
    private List<String> choices;
    /**
     * Kept as the raw string; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("published_at")
    private String publishedAt;

    public String getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getHelpText() {
        return helpText;
    }

    public List<String> getChoices() {
        return choices;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
