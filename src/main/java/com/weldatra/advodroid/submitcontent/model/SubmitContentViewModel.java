/*
 * Holds the editable state of a content submission screen and derives display strings from
 * whichever source is set: link, image or video. That state covers the content type, the link and
 * media URIs, the texts and the channel selections. Getters check the sources in a fixed
 * precedence, and setContentType keeps the placeholder drawable in step with the type. Channel
 * lists are filled by setContentChannelsData. The pre-selected names decide both exit confirmation
 * and submission validity. clearData deletes temporary media and resets the link fields, and
 * uploadVideo queues a background job for a chosen video.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.net.Uri;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SubmitContentViewModel {

    //Maintain valid user selected color
    public String mSelectedColor;

    //Link url provided by user
    public URI mAddLinkUrl;

    //Video Uri
    public Uri mVideoUri;

    //Image Uri
    public Uri mImageUri;

    //Description
    public String mDescriptionText;

    //hint - Description
    public String mDescriptionHint;

    // hint - Title
    public String mTitleHint;

    // Title - WebPage Title
    public String mPreviewCardTitle;

    //HostText   - URL
    public String mPreviewCardHostText;

    //LinkPreview thumbnail URL
    public String mLinkPreviewThumbNail;

    //Items which can be selected
    public ArrayList<ContentChannel> mContentChannels = new ArrayList<>();

    //items which are pre-selected for Content
    public ArrayList<String> mPreSelectedChannels = new ArrayList<>();

    //Items selected for submission
    public ArrayList<String> mSelectedChannelIds = new ArrayList<>();

    //Based on type of data image icon will be updated
    public int mDefaultImageRes;

    //type of content - URl , Photo, Video etc
    public SubmitContentType mContentType = SubmitContentType.UNKNOWN;

    /**
     * Precedence is link, then image, then video. For media, only the last path segment is used,
     * so "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    public String getContentTitle() {
        if (mAddLinkUrl != null)
            return mAddLinkUrl.toString();
        if (mImageUri != null)
            return new File(mImageUri.getPath()).getName();
        if (mVideoUri != null)
            return new File(mVideoUri.getPath()).getName();
        return "";
    }

    public String getContentInfo() {
        // Reads the size of the local file at the URI path; File.length returns 0 for a path that
        // does not exist.
        if (mImageUri != null)
            return Util.readableFileSize(new File(mImageUri.getPath()).length());
        if (mVideoUri != null)
            return Util.readableFileSize(new File(mVideoUri.getPath()).length());
        return "";
    }

    /**
     * Image path first, then a non-blank link thumbnail, then the whole video URI string; an empty
     * string when none is set.
     */
    public String getPreviewUrl() {
        if (mImageUri != null)
            return mImageUri.getPath();

        if (StringUtils.isNotBlank(mLinkPreviewThumbNail)) {
            return mLinkPreviewThumbNail;
        }

        if (mVideoUri != null) {
            return mVideoUri.toString();
        }

        return "";
    }

    public String getLinkUrl() {
        return (mAddLinkUrl != null) ? mAddLinkUrl.toString() : "";
    }

    public String getImageUri() {
        return (mImageUri != null) ? mImageUri.toString() : "";
    }

    public int getDefaultImageRes() {
        return mDefaultImageRes;
    }

    /**
     * Based on Content type icon and other UI properties are updated
     */
    public void setContentType(SubmitContentType type) {
        mContentType = type;
        updateDefaultPlaceholder();
    }

    public SubmitContentType getContentType() {
        return this.mContentType;
    }

    /**
     * Labels come from the application context; UNKNOWN and any other type give an empty string.
     */
    public String getAction() {
        String action = "";
        Context context = WeldaTraApplication.getInstance();
        switch (mContentType) {

            case LINK:
                action = context.getString(R.string.submission_action_change_url);
                break;
            case IMAGE:
                action = context.getString(R.string.submission_action_change_image);
                break;
            case VIDEO:
                action = context.getString(R.string.submission_action_change_video);
                break;
            default:
                break;
        }
        return action;
    }

    /**
     * Clear Selected Channels
     */
    public void clearContentChannelsData() {
        // Clears all three lists together so they stay parallel.
        mContentChannels.clear();
        mPreSelectedChannels.clear();
        mSelectedChannelIds.clear();
    }

    /**
     * Appends without clearing first. Sorting afterwards puts the names out of step with
     * mContentChannels and mSelectedChannelIds, which keep the map's iteration order.
     */
    public void setContentChannelsData(final Map<String, ContentChannel> channelMap) {
        for (ContentChannel entry : channelMap.values()) {
            mContentChannels.add(entry);
            mPreSelectedChannels.add(entry.getName());
            mSelectedChannelIds.add(entry.getId());
        }
        //Sort the content
        Collections.sort(mPreSelectedChannels);
    }

    /**
     * Check if any of the required input
     * for creating individual content is not null (Channel, title, description etc)
     */
    public boolean showExitDialog() {
        // True as soon as any channel, non-blank description or title, link, image or video is
        // present.
        if ((mPreSelectedChannels != null && mPreSelectedChannels.size() != 0)
                || StringUtils.isNotBlank(mDescriptionText)
                || StringUtils.isNotBlank(mPreviewCardTitle)
                || mAddLinkUrl != null
                || mImageUri != null
                || mVideoUri != null) {
            return true;
        }
        return false;
    }

    /**
     * Validate if we can add Content without error
     */
    public boolean validateContentBeforeSubmit() {
        // Only the pre-selected channel names are checked; title, text and media are not.
        return (mPreSelectedChannels != null && mPreSelectedChannels.size() != 0) ? true : false;
    }

    /**
     * Media URIs are dropped for every type. Link fields and the type reset only for LINK or
     * UNKNOWN, so image and video keep their type and description.
     */
    public void clearData() {
        if (mImageUri != null) {
            // The URI is handed to Util.deleteIfTemp before the reference is cleared.
            Util.deleteIfTemp(mImageUri);
            mImageUri = null;
        }

        if (mVideoUri != null) {
            Util.deleteIfTemp(mVideoUri);
            mVideoUri = null;
        }

        if (mContentType == SubmitContentType.LINK || mContentType == SubmitContentType.UNKNOWN) {
            setContentType(SubmitContentType.UNKNOWN);
            mDescriptionText = "";
            mPreviewCardTitle = "";
            mPreviewCardHostText = "";
            mAddLinkUrl = null;
            mLinkPreviewThumbNail = "";
        }
    }

    private void updateDefaultPlaceholder() {
        // A null type leaves the previous placeholder resource unchanged.
        if (mContentType != null) {
            switch (mContentType) {

                case LINK:
                    mDefaultImageRes = R.drawable.submit_link_placeholder;
                    break;
                case IMAGE:
                    mDefaultImageRes = R.drawable.submit_photo_placeholder;
                    break;
                case VIDEO:
                    mDefaultImageRes = R.drawable.submit_video_placeholder;
                    break;
                case UNKNOWN:
                default:
                    // −1 means there is no placeholder drawable for the current type.
                    mDefaultImageRes = -1;
                    break;
            }
        }
    }

    /**
     * Does nothing without a video. Each call generates a fresh random id, so two calls queue two
     * separate jobs. The job takes the title from mPreviewCardTitle.
     */
    public void uploadVideo(ApiJobManager jobManager) {
        if (mVideoUri != null) {
            jobManager.addJobInBackground(new UploadVideoJob(mSelectedChannelIds,
                    mPreviewCardTitle,
                    mDescriptionText,
                    mVideoUri.toString(),
                    null,
                    UUID.randomUUID().toString(),
                    false));
        }
    }
}
