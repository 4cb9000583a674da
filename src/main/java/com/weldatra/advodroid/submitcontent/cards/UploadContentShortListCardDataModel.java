/*
 * Holds the observable state of one upload entry, identified by its job tag, for data-bound rows.
 * Each update replaces every field at once, derives a percentage, and calls notifyChange so all
 * bound views refresh together. Static helpers fill the row's title and preview image,
 * getDisplayedProgress turns the submission state into display text, and isModelValid checks that
 * the source file still exists on disk.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.databinding.BaseObservable;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadContentShortListCardDataModel extends BaseObservable {

    private long totalSize;
    private float progress;
    private String title;
    private String filePath;
    private boolean error;
    private String jobTag;
    private String url;
    private String description;
    private List<String> channelIds;
    private boolean finished;
    private long completed;
    private ApplicationConstants.VideoSubmissionState submissionState;
    private boolean repeatable;

    /**
     * Every field is overwritten, nulls included, so callers must pass the full current state
     * rather than only what changed.
     */
    public void update(long totalSize, long compleated, String title, String filePath, boolean error, String jobTag, String url, String description, List<String> channelIds, boolean finished, ApplicationConstants.VideoSubmissionState state, boolean repeatable) {
        this.totalSize = totalSize;
        this.title = title;
        this.filePath = filePath;
        this.error = error;
        this.jobTag = jobTag;
        this.url = url;
        this.description = description;
        this.channelIds = channelIds;
        this.finished = finished;
        this.submissionState = state;
        this.repeatable = repeatable;
        this.completed = compleated;
        // The float cast avoids integer division: 50 completed of 200 total gives 25.0. A
        // totalSize of 0 makes the float division yield NaN or infinity instead of throwing.
        progress = ((float) compleated / totalSize) * 100;
        notifyChange();
    }

    public long getTotalSize() {
        return totalSize;
    }

    public float getProgress() {
        return progress;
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

    public void update(UploadingContentEvent event) {
        // Sends every field of the event through the full update, so the percentage and the change
        // notification follow.
        update(event.getTotalSize(), event.getCompleated(), event.getTitle(), event.getFilePath(), event.isError(), event.getJobTag(), event.getUrl(), event.getDescription(), event.getChannelIds(), event.isFinished(), event.getSubmissionState(), event.isRepeatable());
    }

    /**
     * Binding helper that always shows the same uploading icon and label, whatever the state of
     * the card.
     */
    public static void uploadingContentShortlistTitle(TextView name, ImageView image, UploadContentShortListCardModel model) {
        image.setImageResource(R.drawable.ic_content_uploading);
        name.setText(R.string.uploading_in_progress);
    }

    public static void uploadingContentPreviewImage(ImageView image, UploadContentShortListCardDataModel model) {
        // The file path is loaded as the preview; a color placeholder shows while it loads, and
        // the empty shortlist drawable shows if loading fails.
        GlideLoader.load(image.getContext(), model.getFilePath()).placeholder(R.color.article_card_overlay).error(R.drawable.empty_shortlist_image_drawable).into(image);
    }

    public String getDisplayedProgress() {
        // With no state yet this returns an empty string; otherwise the switch would throw on the
        // null enum.
        if (submissionState == null) {
            return "";
        }
        switch (submissionState) {
            case GETTING_LINK:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link);
            case COMPRESSION_VIDEO:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_compression_video);
            case SUBMITTING:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_submitting);
            case UPLOADING_VIDEO:
                // Only the uploading state shows size progress, completed over total, each
                // formatted with units by FileUtil.
                return String.format("%s / %s", FileUtil.getFileSizeWithUnits(completed), FileUtil.getFileSizeWithUnits(totalSize));
            default:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state);
        }
    }

    public boolean contentFileExist() {
        // An empty or null path is rejected before the file system is touched.
        return StringUtils.isNotEmpty(filePath) && new File(filePath).exists();
    }

    public boolean isModelValid() {
        return contentFileExist();
    }
}
