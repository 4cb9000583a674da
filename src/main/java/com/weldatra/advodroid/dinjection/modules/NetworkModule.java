/*
 * Dagger module for remote access. It builds the API service clients, each from the ServiceInfo
 * passed in at construction. It also builds the job manager handler, which needs the Context as
 * well. Every binding is @Singleton, so each service is created once per component and shared by
 * every class that injects it.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {
    Context mContext;
    ServiceInfo mServiceInfo;

    /**
     * The context and service info are held for the module's whole life and read each time a
     * provider method runs. Changing them after the component is built has no effect on services
     * that were already created.
     */
    public NetworkModule(Context context, ServiceInfo serviceInfo) {
        this.mContext = context;
        this.mServiceInfo = serviceInfo;
    }


    @Singleton
    @Provides
    ApiJobManagerHandler provideApiJobManagetHandler(JobCacheManager jobCacheManager) {
        // The bound value is whatever init returns, not the new handler itself. If init returns
        // null, the factory's non-null check fails.
        return new ApiJobManagerHandler().init(mContext, jobCacheManager);
    }

    @Singleton
    @Provides
    UserActionService provideUserActionService() {
        return new UserActionService(mServiceInfo);
    }

    @Singleton
    @Provides
    AdminService provideAdminService() {
        return new AdminService(mServiceInfo);
    }

    @Singleton
    @Provides
    FeedActivityService provideFeedActivityService() {
        return new FeedActivityService(mServiceInfo);
    }

    @Singleton
    @Provides
    AuthenticationService provideAuthenticationService() {
        return new AuthenticationService(mServiceInfo);
    }

    @Singleton
    @Provides
    ContentService provideContentService() {
        return new ContentService(mServiceInfo);
    }

    @Singleton
    @Provides
    AssistantService provideAssistantService() {
        return new AssistantService(mServiceInfo);
    }
}
