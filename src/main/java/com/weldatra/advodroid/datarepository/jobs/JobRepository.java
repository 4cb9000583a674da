/*
 * Contract for reading upload jobs as observable LiveData and for adding or removing a job as
 * deferred Completables, where removal takes both the job id and a file path.
 */
package com.weldatra.advodroid.datarepository.jobs;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.Completable;

import java.util.List;

public interface JobRepository {
    LiveData<List<UploadContentJobModel>> getJobsLiveData();

    Completable putJob(final UploadContentJobModel uploadContentJobModel);

    Completable removeJob(final String jobId, final String jobPath);
}
