/*
 * Declares Room queries on the jobs table of UploadContentJobModel: delete one job by jobId, and
 * an observable LiveData list of every job, plus what BaseDao declares.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

@Dao
public abstract class JobsDao implements BaseDao<UploadContentJobModel>{

    @Query("delete from jobs where jobId =:id")
    public abstract void removeJob(final String id);

    @Query("select * from jobs")
    public abstract LiveData<List<UploadContentJobModel>> getAllJobsLiveData();
}
