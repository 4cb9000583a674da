package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs the supplied channel list to be serializable as well.
 */
public class SubmitContentModel implements Serializable {
    // Valid Channel IDs
    public final List<String> channelIds;

    public final SubmitContentType contentType;

    // If Link this is CardTitle
    // If Image, this is Alt text
    // Empty for Video
    public final String title;

    // If Link, this is Description
    // If Image, this is Caption
    // If Video, this is Description
    public final String description;

    // Must for Link, ignored otherwise
    public final String linkUrl;

    // Must for Link, ignored otherwise
    public final String linkThumbnail;

    // Uri of the Image or Video
    public final String photoUri;

    public final String color;

    /**
     * Every argument is stored as passed, with no checks, so nulls are kept. The channel list
     * reference is held, not copied.
     */
    public SubmitContentModel(final List<String> channelIds,
                              final SubmitContentType contentType,
                              final String title,
                              final String description,
                              final String linkUrl,
                              final String linkThumbnail,
                              final String photoUri,
                              final String color) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
    }

}
