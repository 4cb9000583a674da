package com.weldatra.advodroid.submitcontent.cards;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the submission stats card: a number and what it counts.
 */
public class SubmissionStatsCardDataModel extends BaseObservable {

    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("description")
    private String description;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }
}
