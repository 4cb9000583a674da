/*
 * Thin wrapper over the jobs DAO of ApplicationDataBase: reads return the DAO's LiveData list, and
 * writes call insert or removeJob directly on the calling thread, so callers such as
 * JobDataRepository move them off the main thread.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataSource {

    private final ApplicationDataBase mDataBase;

    @Inject
    public JobDataSource(final ApplicationDataBase dataBase) {
        mDataBase = dataBase;
    }

    public LiveData<List<UploadContentJobModel>> getJobsLiveData() {
        return mDataBase.jobsDao().getAllJobsLiveData();
    }

    public void putJob(final UploadContentJobModel uploadContentJobModel) {
        mDataBase.jobsDao().insert(uploadContentJobModel);
    }

    public void removeJob(final String jobId) {
        mDataBase.jobsDao().removeJob(jobId);
    }

}
