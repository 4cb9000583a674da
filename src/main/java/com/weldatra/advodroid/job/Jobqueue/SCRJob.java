/*
 * Abstract Job base that only passes its Params up to the job queue's Job constructor.
 */
package com.weldatra.advodroid.job.Jobqueue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;

public abstract class SCRJob extends Job {
    protected SCRJob(Params params) {
        super(params);
    }
}
