/*
 * Sends a bookmark or unbookmark of a content card to the server as a persisted background job
 * that needs the network, and reports the outcome on the default EventBus. The constructor stores
 * all request data in serializable fields. onAdded refreshes the custom tab views when the job is
 * queued. onRun injects the service and repository, then calls the add or delete reaction endpoint
 * that mBookmarkStatus selects. On a server error the feed item's stored bookmark flag is set back
 * through the repository and a failure event is posted.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiFailureListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BookmarkContentJob extends Job {
    /**
     * Transient, so it is not kept when the job is persisted; onRun injects it again before use.
     */
    @Inject
    transient UserActionService mUserActionService;

    @Inject
    transient FeedRepository mFeedRepository;

    private String mSessionId;
    private String mFeedId;
    private String mCardId;
    /**
     * True asks for a bookmark and false removes one; on a server error the opposite value is
     * written back to the repository.
     */
    private boolean mBookmarkStatus;
    private String mCurrentChannelProgramId;
    private String mFeed;
    private String mPosition;
    private String mLocation;
    private String mProfile;
    private String mChannelId;

    public BookmarkContentJob(String mCurrentChannelProgramId, String sessionId, String feedId, String cardId, boolean bookmarkStatus, String feed,
                              String position, String location, String profile, String channelId) {
        // Jobs that share the content_bookmark_action group run one at a time, so quick toggles on
        // cards reach the server in queue order.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .groupBy("content_bookmark_action"));
        this.mCurrentChannelProgramId = mCurrentChannelProgramId;
        mBookmarkStatus = bookmarkStatus;
        mSessionId = sessionId;
        mFeedId = feedId;
        mCardId = cardId;
        mFeed = feed;
        mPosition = position;
        mLocation = location;
        mProfile = profile;
        mChannelId = channelId;
    }

    @Override
    public void onAdded() {
        // Runs when the job is queued, before any network call, so the custom tab remote views are
        // updated before the request is sent.
        CustomTabBroadcastReceiver.updateCustomTabRemoteViews(mFeedId, mChannelId, mPosition, mLocation, mProfile);
    }

    @Override
    public void onRun() throws Throwable {
        // Injection happens here rather than in the constructor because the transient service and
        // repository are empty after the job is restored from storage.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        if (mBookmarkStatus) {
            mUserActionService.addReactionToContent(
                    mSessionId,
                    mCardId,
                    mCurrentChannelProgramId,
                    "bookmark",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, ApplicationConstants.BookmarkType.BOOKMARKED));
                        }
                    },
                    new ApiFailureListener() {
                        @Override
                        protected void handleServerError(ApiErrorResponse response) {
                            super.handleServerError(response);
                            // Writes back the opposite of the requested status. For example, a
                            // failed bookmark (true) stores false, and the event reports
                            // UNBOOKMARKED to match.
                            updateBookmarkContentDB(!mBookmarkStatus);
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.FAILURE, ApplicationConstants.BookmarkType.UNBOOKMARKED));
                        }
                    }
            );
        } else {
            mUserActionService.deleteReactionFromContent(
                    mSessionId,
                    mCardId,
                    mCurrentChannelProgramId,
                    "bookmark",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, ApplicationConstants.BookmarkType.UNBOOKMARKED));
                        }
                    },
                    new ApiFailureListener() {
                        @Override
                        protected void handleServerError(ApiErrorResponse response) {
                            super.handleServerError(response);
                            // The same rollback applies to removal: the request was false, so true
                            // is stored and the failure event reports BOOKMARKED.
                            updateBookmarkContentDB(!mBookmarkStatus);
                            EventBus.getDefault().post(new BookmarkContentEvent(mCardId, ApplicationConstants.Status.FAILURE, ApplicationConstants.BookmarkType.BOOKMARKED));
                        }
                    }
            );
        }
    }

    /**
     * Stores the given bookmark status for the feed item in the DB.
     * Used to restore the original status when the API call fails.
     */
    private void updateBookmarkContentDB(boolean bookmarkStatus) {
        // The status is keyed only by the feed id; the card id used in the API request is not
        // passed here.
        mFeedRepository.setBookmarkStatus(mFeedId, bookmarkStatus).subscribe();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
