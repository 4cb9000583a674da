/*
 * Fills four service fields of an existing UploadVideoJob: the constructor keeps one Provider per
 * service, and injectMembers asks each Provider for a value and passes it to a static setter that
 * assigns the matching field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoJob_MembersInjector implements MembersInjector<UploadVideoJob> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them again; whether
     * the same object comes back depends on the Provider.
     */
    private Provider<CacheManager> mCacheManagerProvider;
    private Provider<ContentService> mContentServiceProvider;
    private Provider<JobRepository> mJobRepositoryProvider;
    private Provider<UserActionService> mUserActionServiceProvider;

    public UploadVideoJob_MembersInjector(
        Provider<CacheManager> mCacheManagerProvider,
        Provider<ContentService> mContentServiceProvider,
        Provider<JobRepository> mJobRepositoryProvider,
        Provider<UserActionService> mUserActionServiceProvider) {
        this.mCacheManagerProvider = mCacheManagerProvider;
        this.mContentServiceProvider = mContentServiceProvider;
        this.mJobRepositoryProvider = mJobRepositoryProvider;
        this.mUserActionServiceProvider = mUserActionServiceProvider;
    }


    @Override
    public void injectMembers(UploadVideoJob instance) {
        // Fields are set one by one in this order, so if a get() throws, the earlier fields stay
        // assigned and the later ones keep their old values.
        injectMUserActionService(instance, mUserActionServiceProvider.get());
        injectMContentService(instance, mContentServiceProvider.get());
        injectMCacheManager(instance, mCacheManagerProvider.get());
        injectMJobRepository(instance, mJobRepositoryProvider.get());

    }

    /**
     * Each static setter lets a caller assign one field from a value it already holds, with no
     * Provider involved.
     */
    public static void injectMUserActionService(UploadVideoJob instance, UserActionService mUserActionService) {
        instance.mUserActionService = mUserActionService;
    }

    public static void injectMContentService(UploadVideoJob instance, ContentService mContentService) {
        instance.mContentService = mContentService;
    }

    public static void injectMCacheManager(UploadVideoJob instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectMJobRepository(UploadVideoJob instance, JobRepository mJobRepository) {
        instance.mJobRepository = mJobRepository;
    }
}
