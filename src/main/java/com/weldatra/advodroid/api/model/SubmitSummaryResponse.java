/*
 * Gson model sorting feed items into four lists by state: published, pending, scheduled and
 * archived. Each list starts empty, so keys missing from the reply count as empty.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

public class SubmitSummaryResponse {

    @Expose
    @SerializedName("published")
    private List<Feed> published = new ArrayList<>();
    @Expose
    @SerializedName("pending")
    private List<Feed> pending = new ArrayList<>();
    @Expose
    @SerializedName("scheduled")
    private List<Feed> scheduled = new ArrayList<>();
    @Expose
    @SerializedName("archived")
    private List<Feed> archived = new ArrayList<>();


    public List<Feed> getPublished() {
        return published;
    }

    /**
     * Setters store the given list as is, with no copy or null check.
     */
    public void setPublished(List<Feed> published) {
        this.published = published;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public void setPending(List<Feed> pending) {
        this.pending = pending;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }

    public void setScheduled(List<Feed> scheduled) {
        this.scheduled = scheduled;
    }

    public List<Feed> getArchived() {
        return archived;
    }

    public void setArchived(List<Feed> archived) {
        this.archived = archived;
    }

    /**
     * True only when all four lists are empty, e.g. sizes 0, 0, 0, 0; a list set to null by a
     * setter or a JSON null makes size() throw NullPointerException.
     */
    public boolean isSummaryResponseEmpty(){
        return published.size()<= 0 && pending.size() <= 0 && scheduled.size() <=0 && archived.size() <= 0;
    }
}
