/*
 * Contract for assistant data. Remote searches and the bootstrap fetch are Singles, saving
 * bootstrap data is a Completable, and stored bootstrap data or its mapped message models come as
 * Singles or LiveData.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity.BootstrapTypesEnum;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AssistantRepository {

    Single<AssistantMessageResponse> search(String query, String endpoint);

    Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String userId);

    Single<AssistantMessageResponse> searchWithEndpoint(String endpoint);

    /**
     * The enum decides whether remote search history is merged in or only stored items are
     * returned; in AssistantDataRepository, only SEARCH_DEFAULT merges remote history.
     */
    Single<AssistantMessageResponse> getSearchHistory(BootstrapTypesEnum typesEnum);

    Completable saveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse);

    LiveData<AssistantBootStrap> getBootstrapLiveData(String bootstrapType);

    Single<AssistantBootStrap> getBootstrapData(String bootstrapType);

    /**
     * Emits the mapped models again whenever the stored bootstrap changes.
     */
    LiveData<List<AssistantMessageModel>> getAssistantMessageModels(BootstrapTypesEnum typesEnum);
}
