/*
 * Wraps the job queue's JobManager so that each video upload job added to the queue has a tag
 * recorded in a shared collection of in-flight upload tags, and that tag is dropped after each
 * run, letting other code check active uploads through JobCacheManager. The static
 * configureJobManager builds the Configuration the constructor expects, with consumer limits and
 * logging sent through Timber. Callers build that configuration first and pass it in.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;

import timber.log.Timber;

public class ApiJobManager extends JobManager {

    /**
     * Owned outside this class; the callback below only adds to and removes from its upload-tag
     * collection.
     */
    private final JobCacheManager mJobCacheManager;

    public ApiJobManager(Configuration config, JobCacheManager jobCacheManager) {
        super(config);
        this.mJobCacheManager = jobCacheManager;
        // Tracks the tags of video uploads that are currently queued or running.
        this.addCallback(new JobManagerCallback() {
            @Override
            public void onJobAdded(Job job) {
                Timber.d("onJobAdded %s", job.getId());
                if(job instanceof UploadVideoJob && job.getTags() != null) {
                    // Only the first tag returned by the tag set's iterator is recorded, so each
                    // upload job is identified by one tag; a non-null but empty tag set would make
                    // next() throw here.
                    mJobCacheManager.getCurrentUploadingJobsTags().add(job.getTags().iterator().next());
                }
            }

            @Override
            public void onJobRun(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                String errorMessage = throwable != null ? throwable.getMessage() : null;
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s", job.getId(), byCancelRequest, errorMessage);
            }

            @Override
            public void onDone(Job job) {
                Timber.d("onDone %s", job.getId());
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                if(job instanceof UploadVideoJob && job.getTags() != null) {
                    // Runs after every run attempt whatever the resultCode, so the tag is removed
                    // whether the upload succeeded, failed or will be retried; it removes the same
                    // first tag that onJobAdded recorded.
                    mJobCacheManager.getCurrentUploadingJobsTags().remove(job.getTags().iterator().next());
                }
            }
        });
    }

    /**
     * Builds the job manager configuration, with logging routed to Timber.
     *
     * @return - Configuration
     */
    public static Configuration configureJobManager(Context context) {
        // With loadFactor 1 the queue wants one consumer per waiting job, bounded by the min and
        // max. For example, 3 ready jobs give 3 consumers, 8 give 5, and with none at least 1
        // stays alive; idle consumers above the minimum exit after the 120-second keep-alive.
        return new Configuration.Builder(context)
                .minConsumerCount(1)// always keep at least one consumer alive
                .maxConsumerCount(5)// up to 5 consumers at a time
                .loadFactor(1)      // 1 job per consumer
                .consumerKeepAlive(120)// wait 2 minute
                .queueFactory(new DefaultQueueFactory())
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        return false;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Timber.e(t, text, args);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void v(String text, Object... args) {
                        Timber.v(text, args);
                    }
                })
                .build();
    }
}
