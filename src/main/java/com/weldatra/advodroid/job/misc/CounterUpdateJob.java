/*
 * Queues a persisted, network-dependent job that refreshes program membership data through
 * FeedFetcherHelper, and cancels rather than retrying when onRun throws.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.job.Priority;

public class CounterUpdateJob extends Job {
    public CounterUpdateJob() {
        // singleInstanceBy keeps at most one waiting instance with this id, so repeated counter
        // updates added before one runs collapse into one.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .singleInstanceBy("counter_update_action"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        FeedFetcherHelper feedFetcherHelper = new FeedFetcherHelper(getApplicationContext(), null);
        feedFetcherHelper.getProgramMembership();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // An error occurred in onRun; cancel instead of retrying.
        return RetryConstraint.CANCEL;
    }
}
