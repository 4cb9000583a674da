/*
 * Describes one step of a content upload job, identified by jobTag, as it goes to listeners:
 * progress given as total and completed sizes, an error or success result with its message, the
 * full submission details, or a finished marker. Each constructor fills only the fields for its
 * case, and all others keep Java defaults (0, false, null). A listener must therefore check which
 * kind it got, for example with isFinished or isError, before it reads the rest.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadingContentEvent {

    private long totalSize;
    private long compleated;
    private String title;
    private String filePath;
    private boolean error;
    private String jobTag;
    private String url;
    private String description;
    private List<String> channelIds;
    private boolean finished;
    private ApplicationConstants.VideoSubmissionState submissionState;
    private boolean repeatable;
    private String message;

    /**
     * Used for video upload progress. It has only the progress parameters.
     * Should be used only for upload progress for displaying the progress data
     */
    public UploadingContentEvent(long totalSize, long compleated, String title, String filePath,
                                 String jobTag, final ApplicationConstants.VideoSubmissionState submissionState) {
        this.totalSize = totalSize;
        this.compleated = compleated;
        this.title = title;
        this.filePath = filePath;
        this.jobTag = jobTag;
        this.submissionState = submissionState;
    }

    /**
     * Result form: it sets error and message but leaves both sizes at 0 and description and
     * channelIds null.
     */
    public UploadingContentEvent(boolean error, final String message, String jobTag, final String title,
                                 String filePath, final ApplicationConstants.VideoSubmissionState submissionState) {
        this.error = error;
        this.message = message;
        this.jobTag = jobTag;
        this.title = title;
        this.filePath = filePath;
        this.submissionState = submissionState;
    }

    /**
     * Holds the error/success result together with the submission details.
     * The link URL is passed on as the title at first, and then replaced by the given title
     */
    public UploadingContentEvent(boolean error, final String message, final boolean repeatable, String jobTag,
                                 final String linkUrl, String filePath, String title, String description,
                                 final List<String> channelIds, final ApplicationConstants.VideoSubmissionState submissionState) {
        // This call must stay the first statement, as Java requires. It sets error, message,
        // jobTag, filePath and submissionState before the remaining fields are assigned.
        this(error, message, jobTag, linkUrl, filePath, submissionState);
        this.title = title;
        this.description = description;
        this.channelIds = channelIds;
        this.repeatable = repeatable;
    }

    /**
     * Use to mark finished uploads/ errors
     */
    public UploadingContentEvent(boolean finished, String jobTag) {
        // Only finished and jobTag are set; submissionState stays null here, so code reading
        // getSubmissionState must allow for null.
        this.finished = finished;
        this.jobTag = jobTag;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Together with getTotalSize this gives progress, so 25 of 100 is 25%. Both are 0 on events
     * that are not progress events, so guard against dividing by zero.
     */
    public long getCompleated() {
        return compleated;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isError() {
        return error;
    }

    public String getJobTag() {
        return jobTag;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public boolean isFinished() {
        return finished;
    }

    public ApplicationConstants.VideoSubmissionState getSubmissionState() {
        return submissionState;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True when message has at least one non-whitespace character; a null, empty or blank message
     * gives false.
     */
    public boolean hasErrorMessage() {
        return StringUtils.isNotBlank(message);
    }
}
