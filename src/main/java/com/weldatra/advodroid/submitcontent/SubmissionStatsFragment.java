/*
 * Drives the Submit tab from two data sources. updateStatsInfo sends a stats request and a
 * submission-summary request, finishing any earlier one first. It runs on resume, on
 * swipe-to-refresh, after a successful SubmitContentEvent, and when an upload event is finished.
 * The job repository's LiveData feeds showInterruptedUploads. It turns each stored job that is
 * neither running nor already listed into an UploadingContentEvent and passes it to the same
 * handler that EventBus upload events reach. The adapter's upload cards call back here to cancel,
 * retry or remove an upload. EventBus registration and the LiveData observer are tied to the
 * view's lifecycle.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModel;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Submit tab: the user's submission stats, buttons to post a photo / link / video / note, the uploads in
 * progress and the user's recent submissions (published, pending, scheduled, archived).
 */
public class SubmissionStatsFragment extends BaseFragment implements BottomNavigationTab, UploadingContentCardClickHandler {

    @Inject
    ContentService mContentService;

    @Inject
    CacheManager mCacheManager;

    @Inject
    EventQueue mEventQueue;

    @Inject
    JobRepository mJobRepository;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    /**
     * The binding, data model and adapter are created in onCreateView and are null before it runs.
     */
    SubmissionContainerViewModel mViewBinder;
    SubmissionContainerDataModel mDataModel;
    SubmitPostAdapter mRecentActivityAdapter;

    private SubmissionStatsDataModel mStatsDataModel;
    private SubmissionStatsClickHandler mClickHandler;
    /**
     * Both requests are kept so a new refresh, or onDestroyView, can finish the ones still in
     * flight.
     */
    private ApiRequest mStatsRequest;
    private ApiRequest mSummaryRequest;

    public static SubmissionStatsFragment createFragment() {
        return new SubmissionStatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_submission_container, container, false);

        mDataModel = new SubmissionContainerDataModel();
        mStatsDataModel = new SubmissionStatsDataModel();
        // The click handler also gets the permission result in onRequestPermissionsResult.
        mClickHandler = new SubmissionStatsClickHandler(getActivity(), this, mCacheManager, mEventQueue);
        BaseArticleCardClickHandler cardClickHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()), "submission", StateManager.getProfileId(getActivity()),
                mCompositeDisposable);
        // The adapter gets this fragment as its upload-card handler, so the cancel, retry and
        // remove callbacks land here.
        mRecentActivityAdapter = new SubmitPostAdapter(cardClickHandler, mClickHandler,
                mApiJobManagerHandler.getApiJobManager(), this);

        mViewBinder.submissionData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinder.setData(mDataModel);
        mViewBinder.setStatsdata(mStatsDataModel);
        mViewBinder.setClickHandler(mClickHandler);
        mViewBinder.setResentActivityAdapter(mRecentActivityAdapter);

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // Pull-to-refresh sends both requests again.
        mViewBinder.swipeContainer.setOnRefreshListener(this::updateStatsInfo);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed.
        mJobRepository.getJobsLiveData().observe(getViewLifecycleOwner(), this::showInterruptedUploads);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab refreshes each time it resumes.
        updateStatsInfo();
    }

    public void updateStatsInfo() {
        // Returns early when the fragment is detached or its view does not exist yet.
        if (!isAdded() || mViewBinder == null) {
            return;
        }
        // The data model's refreshing flag is cleared by the stats response; the summary response
        // clears the swipe container directly.
        mDataModel.setRefreshing(true);
        String sessionId = StateManager.getSessionId(getActivity());
        String programId = StateManager.getCurrentProgramId(getActivity());

        // Finishing the earlier request before replacing it keeps two quick refreshes from both
        // delivering.
        ApiRequest.finishApiRequest(mStatsRequest);
        mStatsRequest = mContentService.getSubmissionStats(sessionId, StateManager.getProfileId(getActivity()), programId,
                response -> {
                    mDataModel.setRefreshing(false);
                    // A null stats response clears the refreshing flag but keeps the previous
                    // stats.
                    if (response != null) {
                        mStatsDataModel.setStatsInfoItems(response);
                    }
                },
                new SubmissionStatsErrorListener(this));

        ApiRequest.finishApiRequest(mSummaryRequest);
        mSummaryRequest = mContentService.getUserSubmissionSummary(sessionId, programId,
                this::showSubmissionSummary,
                new SubmissionSummaryErrorListener(this));
    }

    private void showSubmissionSummary(SubmitSummaryResponse response) {
        mViewBinder.swipeContainer.setRefreshing(false);
        // A null or empty summary shows the global empty state, and none of the four lists is set.
        if (response == null || response.isSummaryResponseEmpty()) {
            mRecentActivityAdapter.showGlobalEmptyState();
            return;
        }
        mRecentActivityAdapter.setItems(response.getPublished(), ApplicationConstants.ShortListType.PUBLISHED);
        mRecentActivityAdapter.setItems(response.getPending(), ApplicationConstants.ShortListType.PENDING);
        mRecentActivityAdapter.setItems(response.getScheduled(), ApplicationConstants.ShortListType.SCHEDULED);
        mRecentActivityAdapter.setItems(response.getArchived(), ApplicationConstants.ShortListType.ARCHIVED);
    }

    /**
     * Video uploads kept in the jobs table that no job is working on were interrupted: they are listed
     * with the option to retry or remove them.
     */
    private void showInterruptedUploads(List<UploadContentJobModel> jobs) {
        if (jobs == null) {
            return;
        }
        // Tags of the uploads the job cache reports as running now.
        Set<String> runningJobs = mCacheManager.getJobCacheManager().getCurrentUploadingJobsTags();
        for (UploadContentJobModel job : jobs) {
            // For example, a stored job tagged "a" that is not running and has no card yet is
            // replayed as an event built with the uploading error message.
            if (!runningJobs.contains(job.tag) && !isUploadListed(job.tag)) {
                onEvent(new UploadingContentEvent(true, getString(R.string.uploading_error_message), true, job.tag,
                        job.linkUri, job.contentUri, job.title, job.description, job.channelIds,
                        ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO));
            }
        }
    }

    private boolean isUploadListed(String jobTag) {
        UploadContentShortListCardModel uploads = mRecentActivityAdapter.getUploadContentShortListCardModel();
        if (uploads != null) {
            // Any card whose job tag matches counts as already listed.
            for (UploadContentShortListCardDataModel model : uploads.mShortlistCardModels) {
                if (StringUtils.equals(model.getJobTag(), jobTag)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingContentEvent event) {
        // With no upload section yet, a finished event only refreshes and does not create the
        // section; any other event creates the section before the card is added.
        if (mRecentActivityAdapter.getUploadContentShortListCardModel() == null) {
            if (event.isFinished()) {
                updateStatsInfo();
                return;
            }
            mRecentActivityAdapter.addUploadContentShortList();
        }
        mRecentActivityAdapter.addUploadingContent(event);
        // A finished upload, once its card is updated, triggers a fresh load of stats and summary.
        if (event.isFinished()) {
            updateStatsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitContentEvent event) {
        // Only a SUCCESS status triggers a refresh.
        if (event.mStatus == SubmitContentEvent.Status.SUCCESS) {
            updateStatsInfo();
        }
    }

    @Override
    public void onCancelUploading(UploadContentShortListCardDataModel dataModel) {
        // Cancels queued jobs carrying this tag, then removes the stored job and its file path.
        // subscribe() starts the removal with no result handlers.
        mApiJobManagerHandler.getApiJobManager().cancelJobsInBackground(null, TagConstraint.ANY, dataModel.getJobTag());
        mJobRepository.removeJob(dataModel.getJobTag(), dataModel.getFilePath()).subscribe();
    }

    @Override
    public void onRetryUploading(UploadContentShortListCardDataModel dataModel) {
        // Queues a new UploadVideoJob with the card's channels, title, description, file, URL and
        // the same tag; the final true is passed as it is.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UploadVideoJob(dataModel.getChannelIds(),
                dataModel.getTitle(), dataModel.getDescription(), dataModel.getFilePath(), dataModel.getUrl(),
                dataModel.getJobTag(), true));
    }

    @Override
    public void onRemoveFromUplodingList(UploadContentShortListCardDataModel dataModel) {
        // Removes the stored job without cancelling any queued job.
        mJobRepository.removeJob(dataModel.getJobTag(), dataModel.getFilePath()).subscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only when results exist, so an empty array counts as denied. Any non-granted
        // entry then sets it to false; for example, [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            mClickHandler.onPermissionGranted();
        } else {
            // A denial is reported as a snackbar event over EventBus.
            EventBus.getDefault().post(new SnackBarNotificationEvent(getString(R.string.write_to_external_storage_denied)));
        }
    }

    @Override
    public void onSelectionChanged(int selectedAction) {
        // 1: the tab was tapped again while shown
        if (selectedAction == 1 && mRecentActivityAdapter != null) {
            mRecentActivityAdapter.setScrollToTop();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        ApiRequest.finishApiRequest(mStatsRequest);
        ApiRequest.finishApiRequest(mSummaryRequest);
        // Both in-flight requests are finished and the adapter's unprocessed jobs are cleared
        // before the view goes away.
        mRecentActivityAdapter.clearUnprocessedJobs();
        super.onDestroyView();
    }
}
