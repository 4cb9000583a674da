/*
 * Uploads a user's post (channels, content type, text, link and optional image) as a persisted,
 * network-bound job and reports the result over EventBus. For image posts, onRun first checks that
 * the photo still exists on disk and aborts with IMAGE_DELETED_ON_DEVICE if it does not. Otherwise
 * onRun injects the services and submits the model. A successful upload deletes the image when it
 * lives under the app cache directory, logs a success metric, and posts SUCCESS with a message
 * listing the channel names. Any request error logs an error metric and posts FAILURE.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitContentJob extends Job {

    /**
     * Non-transient, so it is stored with the persisted job and is all the job needs to run again
     * later.
     */
    private SubmitContentModel model;
    /**
     * Transient because it is only resolved from model.photoUri during onRun. It stays null for
     * non-image content, which also makes deleteFile do nothing.
     */
    private transient File image;

    @Inject transient UserActionService mUserActionService;
    @Inject transient CacheManager mCacheManager;

    public SubmitContentJob(SubmitContentViewModel model) {
        // requireNetwork holds the job until a connection exists, and persist keeps it across
        // restarts. The shared group, also used by UploadProfileImageJob, makes these uploads run
        // one at a time.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy(
                "submit_content_action"));
        // Title and description are URL-encoded here; the other fields are copied unchanged.
        this.model = new SubmitContentModel(
                model.mSelectedChannelIds,
                model.mContentType,
                UrlUtil.encodeURLString(model.mPreviewCardTitle,
                        this.getClass().getSimpleName()),
                UrlUtil.encodeURLString(model.mDescriptionText,
                        this.getClass().getSimpleName()),
                model.getLinkUrl(), model.mLinkPreviewThumbNail,
                model.getImageUri(), model.mSelectedColor);
    }

    public SubmitContentJob(SubmitContentModel model) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy(
                "submit_content_action"));
        // The model is stored as given, without the encoding that the view-model constructor
        // applies.
        this.model = model;
    }

    @Override public void onAdded() {

    }

    @Override public void onRun() {
        if (model.contentType == SubmitContentType.IMAGE) {
            image = parseFileFromModel();
            if (image == null) {
                EventBus.getDefault().post(new SubmitContentEvent(model,
                        SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
                return; // image is deleted, abort the job
            }
        }

        // Injection happens only after the image check, so an aborted image job never touches the
        // services.
        WeldaTraApplication.getInstance().component().inject(this);
        mUserActionService.submitContent(model, new Response.Listener<NetworkResponse>() {
            @Override public void onResponse(NetworkResponse response) {
                deleteFile();
                trackSubmitPostMetric("ADV:Submit:success");
                EventBus
                        .getDefault()
                        .post(new SubmitContentEvent(model, SubmitContentEvent.Status.SUCCESS,
                                buildSuccessMessage()));
            }

        },new ApiErrorListener() {

            // Overriding onErrorResponse rather than a specific handler means every error kind
            // ends in onError, after the base handling.
            @Override public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                SubmitContentJob.this.onError();
            }
        });
    }

    private void deleteFile() {
        if (image != null && image.exists()) {
            String cacheFolder = CacheUtil.getCacheDir(getApplicationContext());
            // A file is removed only if its path contains the cache folder path, so a photo picked
            // from the gallery is kept. For example, "<cache>/crop.jpg" is deleted but
            // "DCIM/a.jpg" is not.
            if (StringUtils.contains(image.getPath(), cacheFolder)) {
                image.delete();
            }
        }
    }

    private void trackSubmitPostMetric(String type){
        BehaviorAnalytics.trackEvent(type);
    }

    private void onError() {
        trackSubmitPostMetric("ADV:Submit:error");
        SubmitContentEvent event = new SubmitContentEvent(model,
                SubmitContentEvent.Status.FAILURE);
        EventBus.getDefault().post(event);
    }

    private String buildSuccessMessage() {
        // Each channel id is turned into its cached name in order, and the names are joined with
        // ",\n" into the uploading_completed_message format. Channels named News and Sports give
        // "News,\nSports".
        List<String> channelNames = new ArrayList<>();
        for (int i = 0; i < model.channelIds.size(); i++) {
            channelNames.add(mCacheManager.getChannelName(model.channelIds.get(i)));
        }
        return String.format(getApplicationContext()
                        .getString(R.string.uploading_completed_message),
                StringUtils.join(channelNames,",\n"));
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Returns null when the URI has no path or the file is gone, which onRun treats as a deleted
     * image.
     */
    private File parseFileFromModel() {
        Uri imageUri = Uri.parse(model.photoUri);
        String path = imageUri.getPath();
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }
}
