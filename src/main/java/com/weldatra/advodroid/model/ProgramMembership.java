/*
 * The user's membership in a program. Snake-case fields map to JSON keys by their own names, while
 * feed_filters and hide_private_profile_warning use SerializedName to fill camel-case fields. Only
 * the welcome-video flag and the profile-warning flag can be changed after parsing.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

public class ProgramMembership {
    private String id;

    private String status;

    private String advocate_id;

    /**
     * Boxed Boolean, so it is null when absent, unlike the primitive hidePrivateProfileWarning,
     * which defaults to false.
     */
    private Boolean welcome_video_watched;

    /**
     * Starts as an empty string, which remains when the JSON has no current_channel_id.
     */
    private String current_channel_id = "";

    @SerializedName("feed_filters")
    private List<FeedFilter> feedFilters;

    private String alternate_identifier;

    @SerializedName("hide_private_profile_warning")
    private boolean hidePrivateProfileWarning;

    public String getId() {
        return id;
    }

    public String getAdvocateId() {
        return advocate_id;
    }

    public String getstatus() {
        return status;
    }

    public void setWelcomeVideoWatched(Boolean welcome_video_watched) {
        this.welcome_video_watched = welcome_video_watched;
    }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }

    public String getAlternateIdentifier() {
        return alternate_identifier;
    }

    public boolean getHidePrivateProfileWarning() {
        return hidePrivateProfileWarning;
    }

    public void setHidePrivateProfileWarning(boolean hidePrivateProfileWarning) {
        this.hidePrivateProfileWarning = hidePrivateProfileWarning;
    }
}
