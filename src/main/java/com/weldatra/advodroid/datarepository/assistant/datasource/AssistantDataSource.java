/*
 * Single entry point over two stores. Remote calls are handed to RemoteAssistantDataSource
 * unchanged, and bootstrap data is saved, read or observed through the assistantBootstrapDao of
 * ApplicationDataBase. These methods add no threading; AssistantDataRepository chooses the
 * schedulers.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import javax.inject.Inject;

public class AssistantDataSource {

    private final RemoteAssistantDataSource remoteAssistantDataSource;
    private final ApplicationDataBase database;

    @Inject
    public AssistantDataSource(ApplicationDataBase database, RemoteAssistantDataSource remoteAssistantDataSource) {
        this.remoteAssistantDataSource = remoteAssistantDataSource;
        this.database = database;
    }

    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String userId) {
        return remoteAssistantDataSource.fetchAssistantBootstrap(userId);
    }

    public Single<AssistantMessageResponse> search(String query, String endpoint) {
        return remoteAssistantDataSource.search(query, endpoint);
    }

    public Single<AssistantMessageResponse> searchWithEndpoint(String endpoint) {
        return remoteAssistantDataSource.searchWithEndpoint(endpoint);
    }

    public Single<AssistantMessageResponse> getSearchHistory() {
        return remoteAssistantDataSource.getSearchHistory();
    }

    /**
     * Runs the write on the caller's thread; AssistantDataRepository wraps it in a Completable on
     * an io thread.
     */
    public void seveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse) {
        database.assistantBootstrapDao().saveBootstrapData(assistantBootStrapResponse);
    }

    /**
     * The returned LiveData comes from the DAO; this class applies no threading or mapping to it.
     */
    public LiveData<AssistantBootStrap> getBootstrapLiveDataForType(String bootstrapType) {
        return database.assistantBootstrapDao().getBootstrapLiveData(bootstrapType);
    }

    /**
     * Blocking read on the caller's thread, so callers need to be off the main thread, as the
     * repository's io scheduler ensures.
     */
    public AssistantBootStrap getBootstrapDataForType(String bootstrapType) {
        return database.assistantBootstrapDao().getBootstrapData(bootstrapType);
    }
}
