/*
 * Keeps the set of tags for jobs that are currently uploading. The getter returns the mutable
 * HashSet itself, so callers add and remove tags in place; the set is not synchronized.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobCacheManager {

    private final JobRepository mJobRepository;
    private Set<String> currentUploadingJobsTags;

    @Inject
    public JobCacheManager(JobRepository jobRepository) {
        mJobRepository = jobRepository;
        currentUploadingJobsTags = new HashSet<>();
    }

    public Set<String> getCurrentUploadingJobsTags() {
        return currentUploadingJobsTags;
    }
}
