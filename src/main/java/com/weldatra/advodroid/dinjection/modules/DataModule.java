/*
 * Dagger module for local data. It builds the Room database and binds each repository interface to
 * its concrete data class. Every binding here is @Singleton, so the component makes each object
 * once and gives the same instance to every consumer. The concrete repositories are supplied by
 * the graph and returned unchanged. FeedsActionRepository is served by the same object as
 * FeedRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    private final Application mApp;

    public DataModule(Application mApp) {
        this.mApp = mApp;
    }

    @Singleton
    @Provides
    ApplicationDataBase provideApplicationDB() {
        return Room.databaseBuilder(mApp, ApplicationDataBase.class, "room.db").fallbackToDestructiveMigration().build();
    }

    @Singleton @Provides
    FeedRepository provideFeedRepository(FeedDataRepository feedRepository) {
        return feedRepository;
    }

    @Singleton @Provides
    ProfileRepository provideProfileRepository(ProfileDataRepository profileRepository) {
        return profileRepository;
    }
    @Singleton @Provides
    ChannelRepository provideChannelRepository(ChannelDataRepository channelRepository) {
        return channelRepository;
    }

    @Singleton @Provides
    JobRepository provideJobRepository(JobDataRepository jobRepository) {
        return jobRepository;
    }

    @Singleton @Provides
    FeedsActionRepository provideFeedsActionRepository(FeedRepository feedsRepository) {
        return feedsRepository;
    }

    @Singleton @Provides
    AssistantRepository provideAssisntantRepository(AssistantDataRepository repository) {
        return repository;
    }
}
