/*
 * Uploads a new profile image for a user in a channel program as a persisted, network-bound job
 * and reports the outcome as an UploadAvatarEvent. onRun aborts with IMAGE_DELETED_ONDEVICE when
 * the photo URI has no path or its file no longer exists. Otherwise it injects the service and
 * uploads the image. On success it hands the URI to Util.deleteIfTemp and posts SUCCESS. A timeout
 * or a server error posts FAILURE.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Util;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UploadProfileImageJob extends Job {

    /**
     * Kept as a string and parsed into a Uri on each run of onRun.
     */
    private String mPhotoUri;
    private String mCurrentChannelProgramId;
    private String mSessionId;
    private String mUserId;
    @Inject transient UserActionService mUserActionService;

    public UploadProfileImageJob(String mPhotoUri, String mCurrentChannelProgramId, String mSessionId, String mUserId) {
        // Uses the same group as SubmitContentJob, so avatar uploads and content posts queue
        // behind one another instead of running together.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy(
                "submit_content_action"));
        this.mPhotoUri = mPhotoUri;
        this.mCurrentChannelProgramId = mCurrentChannelProgramId;
        this.mSessionId = mSessionId;

        this.mUserId = mUserId;
    }

    @Override
    public void onAdded() {

    }

    @Override public void onRun() throws Throwable {

        Uri imageUri = Uri.parse(mPhotoUri);
        // Checked before injection, so a missing file ends the job without touching the service.
        if (imageUri.getPath() == null || !new File(imageUri.getPath()).exists()) {
            EventBus.getDefault()
                    .post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE, mUserId));
            return;
        }

        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        mUserActionService.submitProfileImage(mSessionId, mUserId, mCurrentChannelProgramId, imageUri,
                new Response.Listener<NetworkResponse>() {

                    @Override public void onResponse(NetworkResponse response) {

                        deleteFile();
                        EventBus
                                .getDefault()
                                .post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.SUCCESS, mUserId));
                    }
                }, new ApiErrorListener() {

                    // Posts FAILURE without calling the base timeout handling.
                    @Override protected void handleTimeOut(ApiErrorResponse response) {
                        EventBus
                                .getDefault()
                                .post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.FAILURE, mUserId));
                    }

                    @Override protected void handleServerError(ApiErrorResponse response) {
                        // The base handling runs first, then FAILURE is posted.
                        super.handleServerError(response);

                        EventBus
                                .getDefault()
                                .post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.FAILURE, mUserId));
                    }
                });
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }


    private void deleteFile() {
        Util.deleteIfTemp(Uri.parse(mPhotoUri));
    }
}
