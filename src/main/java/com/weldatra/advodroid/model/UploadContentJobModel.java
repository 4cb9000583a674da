/*
 * Immutable bundle describing one upload job: channel ids, title, description, link and content
 * URIs, and a tag. The channel list is stored as passed, so later changes to it by the caller show
 * through.
 */
package com.weldatra.advodroid.model;

import java.util.List;

public class UploadContentJobModel {
    public final String title;
    public final String description;
    public final String linkUri;
    public final String contentUri;
    public final String tag;
    public final List<String> channelIds;

    /**
     * channelIds is the first parameter, although it is the last field.
     */
    public UploadContentJobModel(List<String> channelIds, String title, String description,
                                 String linkUri, String contentUri, String tag) {
        this.title = title;
        this.description = description;
        this.linkUri = linkUri;
        this.contentUri = contentUri;
        this.tag = tag;
        this.channelIds = channelIds;
    }
}
