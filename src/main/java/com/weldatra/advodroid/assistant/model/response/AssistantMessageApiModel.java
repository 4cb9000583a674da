/*
 * Gson model of one assistant message or notification as the API sends it, with its subject card
 * and helpers that the list rows bind to.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class AssistantMessageApiModel extends BaseObservable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("attribution_text")
    public String attributionText;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("acknowledged")
    public boolean acknowledged;

    @Expose
    @SerializedName("avatar")
    public AvatarInfo avatar;

    @Expose
    @SerializedName("subject")
    public AssistantSubjectModel subject;

    /**
     * The attribution followed by how long ago the message was sent
     */
    public String getAttributionFormatted() {
        // timeDiffAsString turns createdAt into the time-ago text. When that comes back blank,
        // only the attribution is returned, which may itself be blank.
        String timeAgo = Util.timeDiffAsString(WeldaTraApplication.getInstance(), createdAt);
        if (StringUtils.isBlank(timeAgo)) {
            return attributionText;
        }
        // With attribution A and time text T the result is "A · T"; with no attribution it is T
        // alone.
        return StringUtils.isBlank(attributionText) ? timeAgo : attributionText + " \u00b7 " + timeAgo;
    }

    /**
     * Only checks that a subject exists; its URL fields can still be blank.
     */
    public boolean hasValidSubjectData() {
        return subject != null;
    }

    public boolean hasValidSubjectEndpointData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.endpoint);
    }

    public boolean hasValidSubjectImageUrlData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.imageUrl);
    }
}
