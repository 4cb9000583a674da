/*
 * Runs a high-priority job that needs network to put a video online and submit it as content to a
 * set of channels. onRun first stores the job in JobRepository unless mCached is set. With no link
 * URL it checks the file, asks ContentService for an upload URL, compresses files above the size
 * limit, uploads through UserActionService and then submits. With a link URL it goes straight to
 * submitPost. Each step is an asynchronous Volley or resizer callback that starts the next, so the
 * file path blocks onRun on a one-count latch that each success or error path counts down, while
 * trackProgress reports every stage on EventBus.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.CancelReason;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.Jobqueue.SCRJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.UrlUtil;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pyxis.uzuki.live.mediaresizer.MediaResizer;
import pyxis.uzuki.live.mediaresizer.data.ResizeOption;
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption;
import pyxis.uzuki.live.mediaresizer.model.MediaType;
import pyxis.uzuki.live.mediaresizer.model.ScanRequest;
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType;

import rx.Observable;

import timber.log.Timber;

public class UploadVideoJob extends SCRJob {

	public static final String TAG = "UploadVideoJob";
	/**
	 * Compared as megabytes from FileUtil.getFileSizeInMB with a strict greater-than, so a file of
	 * exactly 5 is uploaded uncompressed.
	 */
	private final int MAX_NOT_COMPRESSED_FILE_SIZE = 5;

	private String mLinkUrl;
	private List<String> mChannelIds;
	private String mTitle;
	private String mDescription;
	/**
	 * Local file path of the video; replaced by mCompressedUri once compression succeeds, so later
	 * upload, events and removal all use the compressed file.
	 */
	private String mContentUri;
	private String mCompressedUri;
	private File mFile;
	private String mJobTag;
	/**
	 * When true, onRun skips writing the job record to JobRepository.
	 */
	private boolean mCached;
	private ApiRequest submitRequest;

	/**
	 * Released by the terminal callback of each upload path so the waiting onRun can return.
	 */
	private CountDownLatch latch;
	/**
	 * These transient fields stay out of Java serialization and are filled by the component inject
	 * call at the start of every onRun.
	 */
	@Inject
	transient UserActionService mUserActionService;
	@Inject
	transient ContentService mContentService;
	@Inject
	transient CacheManager mCacheManager;
	@Inject
	transient JobRepository mJobRepository;
	private Request uploadVideoRequest;

	public UploadVideoJob(List<String> channelIds, String title, String description,
							String contentUri, String linkUrl, String jobTag, boolean isVideoDownloaded) {
		// The job tag is also the key used to store and remove this job's record in JobRepository.
		super(new Params(Priority.HIGH).requireNetwork().addTags(jobTag));
		this.mLinkUrl = linkUrl;
		// Resolved to a plain file path because it is later opened with new File.
		this.mContentUri = FileUtil.resolveFilePath(contentUri);
		this.mChannelIds = channelIds;
		this.mTitle = title;
		this.mDescription = description;
		this.mJobTag = jobTag;
		this.mCached = isVideoDownloaded;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() {
		// Must run before anything below touches the injected services or repository.
		WeldaTraApplication.get(getApplicationContext()).component().inject(this);
		if (!mCached) {
			// cache job
			UploadContentJobModel job = new UploadContentJobModel(mChannelIds, mTitle, mDescription, mLinkUrl, mContentUri, mJobTag);
			// Records the original path and current link URL; subscribe starts the write without
			// waiting for it.
			mJobRepository.putJob(job).subscribe();
		}
		// upload video
		if (StringUtils.isEmpty(mLinkUrl)) {
			mFile = new File(mContentUri);
			// check file is still available
			if (!mFile.exists()) {
				// The source video is gone, so the stored record is dropped (with a null path) and
				// the job ends without posting any event.
				mJobRepository.removeJob(mJobTag, null).subscribe();
				return;
			}
			latch = new CountDownLatch(1);
			if (StringUtils.isEmpty(mLinkUrl)) {
				trackProgress(ApplicationConstants.VideoSubmissionState.GETTING_LINK,
						getApplicationContext().getString(R.string.submission_state_getting_link));
				// request video upload_url
				mContentService.getVideoUploadUrl(StateManager.getSessionId(getApplicationContext()),
						StateManager.getProfileId(getApplicationContext()),
						StateManager.getCurrentProgramId(getApplicationContext()),
						mFile.getName(),
						new Response.Listener<VideoUploadUrlResponse>() {
							@Override
							public void onResponse(VideoUploadUrlResponse videoUploadUrlResponse) {
								// The returned URL becomes both the upload target and the link
								// later sent in submitPost.
								mLinkUrl = videoUploadUrlResponse.getUrl();
								compressVideo(mFile);
							}
						}, new ApiErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								super.onErrorResponse(error);
								Timber.d("Job %s error : %s", mJobTag, error.getMessage());
								trackProgress(ApplicationConstants.VideoSubmissionState.GETTING_LINK, error);
								latch.countDown();
							}
						});
			} else {
				// compress (if file > 5 mb) and upload video
				compressVideo(mFile);
			}
			try {
				// Holds onRun open while the callback chain (link, compress, upload, submit) runs
				// on other threads.
				latch.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			latch = new CountDownLatch(1);
			// The link already exists, so only the submit request is sent; this branch does not
			// wait on the latch.
			submitPost();
		}
	}

	private void compressVideo(final File file) {
		Timber.d("COMPRESSING VIDEO");
		if (FileUtil.getFileSizeInMB(file) > MAX_NOT_COMPRESSED_FILE_SIZE) {
			trackProgress(ApplicationConstants.VideoSubmissionState.COMPRESSION_VIDEO,
					getApplicationContext().getString(R.string.submission_state_compression_video));
			// The name splits on dots with empty pieces dropped: "clip.mp4" gives
			// "/clip_compressed.mp4", "a.b.c" gives "/a_compressed.b". A name with no dot makes
			// split[1] throw, and the catch falls back to a timestamp name ending in
			// "_compressed.mp4".
			String[] split = StringUtils.split(file.getName(), ".");
			try {
				mCompressedUri = Util.createVideoTempFile(getApplicationContext(), "/" + split[0] + "_compressed." + split[1]).getPath();
			} catch (Exception ex) {
				ex.printStackTrace();
				mCompressedUri = Util.createVideoTempFile(getApplicationContext(), "/" + System.currentTimeMillis() +
						"_compressed.mp4").getPath();
			}

			// Targets the AS960 resolution type with 3,000,000 bps video and 128,000 bps mono
			// audio.
			VideoResizeOption option = new VideoResizeOption.Builder()
					.setVideoResolutionType(VideoResolutionType.AS960)
					.setVideoBitrate(3000000)
					.setAudioBitrate(128000)
					.setAudioChannel(1)
					.setScanRequest(ScanRequest.TRUE)
					.build();
			final UploadVideoJob job = this;
			MediaResizer.process(new ResizeOption.Builder()
					// set video options
					.setMediaType(MediaType.VIDEO)
					.setVideoResizeOption(option)
					// source file
					.setTargetPath(mContentUri)
					.setOutputPath(mCompressedUri)
					.setCallback((resultCode, outputPath) -> {
						// result code 1 means compression success
						if (resultCode == 1) {
							// delete temp original file if doesn't belong gallery
							FileUtil.deleteIfTempFile(job.mContentUri);
							// update target path
							job.mContentUri = mCompressedUri;
							// cache job with the compressed file path
							job.mJobRepository.putJob(new UploadContentJobModel(job.mChannelIds, job.mTitle, job.mDescription,
									job.mLinkUrl, job.mContentUri, job.mJobTag)).subscribe();

							Timber.i("Compression success. file : %s", mCompressedUri);
						} else {
							// delete failed compressed output
							Timber.i("Temp compressed file deleted : " + (new File(mCompressedUri).delete()) + ". Compression faild");
						}
						// Runs after success or failure; on failure mContentUri still points at
						// the original file, so the uncompressed video is uploaded.
						uploadVideo();
					}).build());
		} else {
			uploadVideo();
		}
	}

	private void uploadVideo() {
		Timber.d("UPLOADING VIDEO");
		trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO,
				getApplicationContext().getString(R.string.uploading_in_progress_message));
		final UploadVideoJob job = this;
		uploadVideoRequest = mUserActionService.uploadVideo(mLinkUrl, new File(mContentUri),
				(uploaded, total, progress) -> {
					// Cancellation is checked on each progress tick: pending requests are
					// cancelled, onRun is released, and the exception leaves the progress
					// callback.
					if (job.isCancelled()) {
						job.onCancel(CancelReason.CANCELLED_WHILE_RUNNING, null);
						job.latch.countDown();
						throw new RuntimeException();
					}
					EventBus.getDefault().post(new UploadingContentEvent(total, uploaded, job.mTitle, job.mContentUri,
							job.mJobTag, ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO));
					// For example, 2,500,000 of 10,000,000 bytes logs 25.
					Timber.d("Video upload progress: %d", (int) (((float) uploaded / (float) total) * 100));
				},
				response -> {
					// Only status 200 moves on to submitting; any other status is reported as an
					// ApiErrorResponse, which also removes the stored job.
					if (response.statusCode == 200) {
						job.submitPost();
					} else {
						job.trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO,
								new ApiErrorResponse(response.toString(), response.statusCode));
						job.latch.countDown();
					}
				}, new ApiErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						super.onErrorResponse(error);
						trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO, error);
						Timber.d("Job " + mJobTag + " error : " + error.getMessage());
						latch.countDown();
					}
				});
	}

	private void submitPost() {
		Timber.d("SUBMITTING VIDEO");
		trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING,
				getApplicationContext().getString(R.string.submission_state_submitting));
		final UploadVideoJob job = this;
		// Title and description are URL-encoded; session and program IDs come from StateManager at
		// call time.
		submitRequest = mUserActionService.submitVideoContent(StateManager.getSessionId(getApplicationContext()),
				StateManager.getCurrentProgramId(getApplicationContext()),
				UrlUtil.encodeURLString(mTitle, TAG), UrlUtil.encodeURLString(mDescription, TAG), mChannelIds,
				mLinkUrl,
				submitContentResponse -> {
					Timber.d("Submitting video for jod " + job.mJobTag + " response");
					// Maps each channel ID to its cached name synchronously, so the completion
					// message can list them joined by a comma and newline.
					List<String> channelNameList = Observable.from(job.mChannelIds)
							.map(channelId -> job.mCacheManager.getChannelName(channelId))
							.toList()
							.toBlocking()
							.first();

					job.trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING,
							String.format(job.getApplicationContext().getString(R.string.uploading_completed_message),
									StringUtils.join(channelNameList, ",\n")));
					EventBus.getDefault().post(new UploadingContentEvent(true, job.mJobTag));
					EventBus.getDefault().post(new SubmitContentEvent(new SubmitContentModel(job.mChannelIds, SubmitContentType.VIDEO,
							job.mTitle, job.mDescription, job.mLinkUrl, "", "", ""), SubmitContentEvent.Status.SUCCESS));

					// Submission is done, so the stored record is removed along with the current
					// content path.
					job.mJobRepository.removeJob(job.mJobTag, job.mContentUri).subscribe();
					job.latch.countDown();
				},
				new ApiErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						super.onErrorResponse(error);
						Timber.d("Submitting video for jod %s error : %s", mJobTag, error.getMessage());
						trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING, error);
						latch.countDown();
					}
				});
	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		return null;
	}

	@Override
	protected void onCancel(int cancelReason, Throwable throwable) {
		if (uploadVideoRequest != null) {
			uploadVideoRequest.cancel();
		}
		if (submitRequest != null) {
			submitRequest.cancel();
			submitRequest = null;
		}
		Timber.d("Job %s canceled", mJobTag);
	}

	/**
	 * Picks the event by the type of response. An ApiErrorResponse posts the
	 * parameters-verification message with the flag false and removes the stored job. Any other
	 * Exception posts the generic upload error with the flag true and keeps the record. Anything
	 * else is a progress message, posted as its toString text.
	 */
	private void trackProgress(ApplicationConstants.VideoSubmissionState state, Object response) {
		if (response instanceof ApiErrorResponse) {
			EventBus.getDefault().post(new UploadingContentEvent(true,
					getApplicationContext().getString(R.string.parameters_verification),
					false, mJobTag, this.mLinkUrl, this.mContentUri, this.mTitle, this.mDescription, this.mChannelIds, state));
			mJobRepository.removeJob(mJobTag, mContentUri).subscribe();
		} else if (response instanceof Exception) {
			EventBus.getDefault().post(new UploadingContentEvent(true,
					getApplicationContext().getString(R.string.uploading_error_message),
					true, mJobTag, this.mLinkUrl, this.mContentUri, this.mTitle, this.mDescription, this.mChannelIds, state));
		} else {
			EventBus.getDefault().post(new UploadingContentEvent(false, response.toString(), mJobTag, mTitle, mContentUri, state));
		}
	}

}
