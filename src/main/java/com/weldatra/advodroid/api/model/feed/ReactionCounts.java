/*
 * Like count of a feed item, with a setter so the count can be changed locally.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReactionCounts {
    @Expose
    @SerializedName("like")
    private int likes;

    /**
     * Leaves likes at 0, the same value Gson leaves when like is absent.
     */
    public ReactionCounts() {
    }

    public ReactionCounts(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
