/*
 * Gives callers access to the upload job store. The live job list is passed straight through from
 * JobDataSource. Each write is wrapped in a Completable that runs on the RxJava io scheduler and
 * reports completion on the Android main thread. Removing a job also hands its path to
 * FileUtil.deleteIfTempFile.
 */
package com.weldatra.advodroid.datarepository.jobs;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataRepository implements JobRepository {

    private final JobDataSource mJobDataSource;

    @Inject
    public JobDataRepository(final JobDataSource jobDataSource) {
        mJobDataSource = jobDataSource;
    }

    @Override
    public LiveData<List<UploadContentJobModel>> getJobsLiveData() {
        return mJobDataSource.getJobsLiveData();
    }

    @Override
    public Completable putJob(final UploadContentJobModel uploadContentJobModel) {
        // fromAction defers the insert until subscription, so nothing is written if the returned
        // Completable is never subscribed.
        return Completable.fromAction(() -> mJobDataSource.putJob(uploadContentJobModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removeJob(final String jobId, final String jobPath) {
        return Completable.fromAction(() -> {
            mJobDataSource.removeJob(jobId);
            // Runs only after the database removal returns, so if removeJob throws the Completable
            // errors and the file call is skipped.
            FileUtil.deleteIfTempFile(jobPath);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
