/*
 * Repository for the assistant that starts every data source call on an RxJava io thread and
 * delivers results on the Android main thread. Remote calls (search, endpoint search, bootstrap
 * fetch, search history) pass straight through to AssistantDataSource. Stored bootstrap rows are
 * read, written or observed through that same source, and BootstrapItemsMapper turns a stored
 * bootstrap into message models. getSearchHistory joins both paths, merging remote history with
 * mapped stored items for the default search type.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.processor.BootstrapItemsMapper;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity.BootstrapTypesEnum;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantDataRepository implements AssistantRepository {

    private final AssistantDataSource assistantDataSource;
    /**
     * Built in the constructor rather than injected, so each repository owns its own mapper.
     */
    private final BootstrapItemsMapper bootstrapItemsMaper;

    @Inject
    public AssistantDataRepository(AssistantDataSource assistantDataSource) {
        this.assistantDataSource = assistantDataSource;
        this.bootstrapItemsMaper = new BootstrapItemsMapper();
    }

    @Override
    public Single<AssistantMessageResponse> search(String query, String endpoint) {
        // subscribeOn makes the request start on an io thread when subscribed; observeOn delivers
        // the response or error on the main thread, so callers may touch views directly.
        return assistantDataSource.search(query, endpoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String userId) {
        return assistantDataSource.fetchAssistantBootstrap(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantMessageResponse> searchWithEndpoint(String endpoint) {
        return assistantDataSource.searchWithEndpoint(endpoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantMessageResponse> getSearchHistory(BootstrapTypesEnum bte) {
        if (bte == BootstrapTypesEnum.SEARCH_DEFAULT) {
            // Stored bootstrap items are placed ahead of the remote search history
            return assistantDataSource.getSearchHistory()
                    .zipWith(Single.<List<AssistantMessageModel>>create(e -> e.onSuccess(bootstrapItemsMaper.map(assistantDataSource.getBootstrapDataForType(bte.getType()), bte))), (r, b) -> {
                        if (b != null) {
                            r.messageItems.addAll(0, b);
                        }
                        return r;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Other types skip the network and return only the mapped stored items in a fresh
            // response; the database read runs on the io thread.
            return Single.<AssistantMessageResponse>create(e -> {
                AssistantMessageResponse response = new AssistantMessageResponse();
                response.messageItems = bootstrapItemsMaper.map(assistantDataSource.getBootstrapDataForType(bte.getType()), bte);
                e.onSuccess(response);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnError(Timber::d);
        }
    }


    @Override
    public Completable saveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse) {
        // fromAction is lazy: nothing is written until a subscriber arrives, and the write then
        // runs on an io thread. doOnError logs at error level but still passes the error on.
        return Completable.fromAction(() -> assistantDataSource.seveBootstrapData(assistantBootStrapResponse))
                .doOnError(Timber::e).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public LiveData<AssistantBootStrap> getBootstrapLiveData(String bootstrapType) {
        // No scheduler is applied here; the LiveData from the data source is returned as is.
        return assistantDataSource.getBootstrapLiveDataForType(bootstrapType);
    }

    @Override
    public Single<AssistantBootStrap> getBootstrapData(String bootstrapType) {
        // Under RxJava 2, a null row passed to onSuccess reaches the subscriber as a
        // NullPointerException, which doOnError logs at debug level.
        return Single.<AssistantBootStrap>create(e -> e.onSuccess(assistantDataSource.getBootstrapDataForType(bootstrapType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(Timber::d);
    }

    @Override
    public LiveData<List<AssistantMessageModel>> getAssistantMessageModels(BootstrapTypesEnum bte) {
        // The mapping runs on the main thread each time the stored bootstrap for this type changes
        // while it is observed.
        return Transformations.map(getBootstrapLiveData(bte.getType()), (b) -> bootstrapItemsMaper.map(b, bte));
    }
}
